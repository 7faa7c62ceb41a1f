/*
 * Base class for the SDK's full-screen dialogs. onCreate registers the dialog with DialogManager,
 * makes it non-cancelable, then runs setLayout and initData. Each start applies fullscreen and
 * hardware acceleration and then calls initView. Loading indicators are attached to the host
 * activity and hidden on stop.
 */
package com.telvora.sdkview.module.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.utils.DialogUtil;
import com.telvora.sdkview.R;

public abstract class BaseDialog extends Dialog implements IBaseView {

    protected Activity mActivity;
    protected Bundle mBundle;

    /**
     * Only this constructor assigns mActivity and mBundle, and it never leaves mBundle null.
     * Subclasses that read either field must go through it.
     */
    public BaseDialog(Activity activity, Bundle bundle) {
        super(activity, R.style.ksc_base_dialog_style);
        this.mActivity = activity;
        if (bundle != null) {
            this.mBundle = bundle;
        } else {
            this.mBundle = new Bundle();
        }

    }

    protected BaseDialog(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BaseDialog(Activity activity, int theme) {
        super(activity, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before layout. With setCancelable(false), the back key and outside
        // taps do not dismiss the dialog.
        DialogManager.addDialog(this);
        setCancelable(false);
        setLayout();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        final int FLAG_HARDWARE_ACCELERATED = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        getWindow().setFlags(FLAG_HARDWARE_ACCELERATED, FLAG_HARDWARE_ACCELERATED); //开启硬件加速

        // initView runs here, after setLayout from onCreate, and runs again each time the dialog
        // restarts.
        initView();
    }

    protected abstract void setLayout();

    protected void initData() {

    }

    protected void initView() {

    }

    @Override
    public void showLoading() {
        // The loading dialog is attached to the host activity rather than to this dialog, and
        // cannot be cancelled.
        DialogUtil.showLoading(mActivity, mActivity.getString(R.string.ksc_text_loading), false);
    }

    @Override
    public void hideLoading() {
        DialogUtil.hideLoading(mActivity);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hiding on stop keeps a loading dialog from staying up after this dialog leaves the
        // screen.
        hideLoading();
    }

    public InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only a source that is exactly one space is dropped; returning null keeps the input,
            // and multi-character pastes pass.
            if (source.equals(" ")) return "";
            return null;
        }
    };
}
