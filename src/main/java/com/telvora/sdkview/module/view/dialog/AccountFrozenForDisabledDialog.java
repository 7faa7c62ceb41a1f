/*
 * Shows a full-screen dialog whose message is a string resource filled in with a phone number.
 * Confirm places a call to that number through IntentUtils and closes; cancel only closes.
 * showDialog puts the number in a bundle and shows the dialog. initView runs from onCreate: it
 * sets the layout, binds the buttons and formats the message.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.utils.IntentUtils;
import com.telvora.sdkview.R;
import com.telvora.sdkview.R2;

public class AccountFrozenForDisabledDialog extends Dialog {
    private final Activity mActivity;
    protected Bundle mBundle;
    private String phoneNumber;
    private static final String EXTRA_PHONE_NUMBER = "phone_number";

    public AccountFrozenForDisabledDialog(Activity activity, Bundle mBundle){
        super(activity,R.style.FullScreenDialogBg);
        mActivity = activity;
        // A null bundle becomes an empty one, so the phone-number lookup in initView has a bundle
        // to read.
        if(mBundle!=null){
            this.mBundle = mBundle;
        }else {
            this.mBundle = new Bundle();
        }
    }

    public static void showDialog(Activity activity,String number){
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PHONE_NUMBER,number);
        AccountFrozenForDisabledDialog dialog = new AccountFrozenForDisabledDialog(activity,bundle);
        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        setContentView(R.layout.telvora_account_frozen_for_disabled);
        ButterKnife.bind(this);

        // The message view is looked up directly because this class has no bound view fields.
        TextView tvMessage = (TextView) findViewById(R.id.dialog_message);
        // The number read here fills in the message resource and is later passed to makeCall, so
        // the text and the call always use the same value.
        phoneNumber = mBundle.getString(EXTRA_PHONE_NUMBER,"");
        String message = mActivity.getString(R.string.telvora_account_frozen_advertising,phoneNumber);
        tvMessage.setText(message);
    }

    @OnClick(R2.id.dialog_confirm)
    public void onConfirm(){
        IntentUtils.makeCall(mActivity,phoneNumber);
        dismiss();
    }

    @OnClick(R2.id.dialog_cancel)
    public void close(){
        dismiss();
    }
}
