/*
 * Shows a notice that includes a caller-supplied phone number and offers to call it. startActivity
 * stores the number as an Intent extra. initView reads it and formats it into a string resource
 * shown in a TextView. Confirm hands the number to IntentUtils.makeCall and finishes, while cancel
 * only finishes.
 */
package com.telvora.sdkview.module.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.utils.IntentUtils;
import com.telvora.sdkview.R2;

public class AccountFrozenForDisabledActivity extends Activity {

    /**
     * The same key is used by startActivity to write the number and by initView to read it.
     */
    private static final String EXTRA_PHONE_NUMBER = "phone_number";
    private String phoneNumber;

    public static void startActivity(Activity activity, String phoneNumber) {
        Intent intent = new Intent(activity, AccountFrozenForDisabledActivity.class);
        intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        setContentView(2131361862);
        ButterKnife.bind(this);
        // This text view is looked up directly instead of through ButterKnife, so the binding
        // class never references it.
        TextView tvContext = findViewById(2131165653);

        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER);
        // getString with a format argument puts phoneNumber into the resource text before it is
        // shown.
        tvContext.setText(getString(2131427477, phoneNumber));
    }

    @OnClick(R2.id.btn_cancel)
    public void close() {
        finish();
    }

    @OnClick(R2.id.btn_confirm)
    public void onConfirm() {
        IntentUtils.makeCall(this, phoneNumber);
        finish();
    }
}
