/*
 * Base class for the SDK's activities. onCreate runs initViews and then initData; each start
 * applies hardware acceleration, and each resume applies the fullscreen UI flag and then calls
 * choiceView. Destroy hides the loading dialog and unregisters from DialogManager. Subclasses must
 * supply initViews; the other hooks are optional.
 */
package com.telvora.sdkview.module.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.utils.DialogUtil;
import com.telvora.sdkview.R;

public abstract class BaseActivity extends Activity implements IBaseView{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        final int FLAG_HARDWARE_ACCELERATED = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        getWindow().setFlags(FLAG_HARDWARE_ACCELERATED, FLAG_HARDWARE_ACCELERATED); //开启硬件加速
        Log.i(getClass().getSimpleName(), "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        final int FLAG_FULLSCREEN = View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Applied on every resume, just before choiceView runs.
        getWindow().getDecorView().setSystemUiVisibility(FLAG_FULLSCREEN);
        Log.i(getClass().getSimpleName(), "onResume");

        choiceView();
    }


    protected abstract void initViews();

    protected void choiceView() {
    }

    protected void initData() {

    }

    /**
     * 从 Intent中取得字符串
     * @param name
     */
    protected String getBundle(String name) {
        // Returns an empty string when the intent has no extras at all. If extras exist but lack
        // the key, getString returns null instead.
        Bundle bundles = getIntent().getExtras();
        if (bundles != null) {
            return bundles.getString(name);
        }
        return "";
    }

    public void showLoading() {
        // The loading dialog is tied to this activity and cannot be cancelled by the user.
        DialogUtil.showLoading(this, getString(R.string.ksc_text_loading), false);
    }

    @Override
    public void finishRefresh() {

    }

    public void hideLoading() {
        DialogUtil.hideLoading(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(getClass().getSimpleName(), "onDestroy");
        // The loading dialog is dismissed here so it does not outlive the activity, and
        // DialogManager drops it.
        hideLoading();
        DialogManager.removeActivity(this);
    }

    public InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only a source that is exactly one space is dropped; returning null keeps the input
            // as typed. A paste such as "a b" still passes, because the whole source is compared.
            if (source.equals(" ")) return "";
            return null;
        }
    };
}
