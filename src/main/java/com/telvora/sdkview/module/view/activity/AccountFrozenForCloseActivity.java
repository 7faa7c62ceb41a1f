/*
 * Shows a notice whose confirm button opens a caller-supplied URL in an external browser.
 * startActivity stores the URL as an Intent extra, and initView reads it back into cancelUrl. Both
 * buttons finish the activity.
 */
package com.telvora.sdkview.module.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.utils.IntentUtils;
import com.telvora.sdkview.R2;

public class AccountFrozenForCloseActivity extends Activity {

    /**
     * The same key is used by startActivity to write the URL and by initView to read it; if they
     * differ, cancelUrl is null.
     */
    private static final String EXTRA_CANCEL_URL = "cancel_Url";
    private String cancelUrl;

    public static void startActivity(Activity activity, String cancelUrl) {
        Intent intent = new Intent(activity, AccountFrozenForCloseActivity.class);
        intent.putExtra(EXTRA_CANCEL_URL, cancelUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up both buttons
        // inside it.
        setContentView(2131361861);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        cancelUrl = intent.getStringExtra(EXTRA_CANCEL_URL);
    }

    @OnClick(R2.id.btn_cancel)
    public void onCancel() {
        finish();
    }

    @OnClick(R2.id.btn_confirm)
    public void onConfirm() {
        IntentUtils.startThirdBrowser(this, cancelUrl);
        finish();
    }
}
