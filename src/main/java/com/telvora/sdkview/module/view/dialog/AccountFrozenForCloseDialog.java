/*
 * Shows a full-screen dialog that opens a caller-given URL in an external browser on confirm and
 * then closes; cancel only closes. showDialog stores the URL in a bundle and shows the dialog.
 * initView runs from onCreate: it sets the layout, binds both buttons with ButterKnife and reads
 * the URL back.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.utils.IntentUtils;
import com.telvora.sdkview.R;
import com.telvora.sdkview.R2;

public class AccountFrozenForCloseDialog extends Dialog {
    private final Activity mActivity;
    protected Bundle mBundle;
    private String cancelUrl;
    private static final String EXTRA_CANCEL_URL= "cancel_Url";

    public AccountFrozenForCloseDialog(Activity activity, Bundle bundle){
        super(activity,R.style.FullScreenDialogBg);
        mActivity = activity;
        // A null bundle is replaced by an empty one, so initView always has a bundle to read from.
        if(bundle!=null){
            mBundle = bundle;
        }else {
            mBundle = new Bundle();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public static void showDialog(Activity activity, String cancelUrl){
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CANCEL_URL,cancelUrl);
        AccountFrozenForCloseDialog dialog = new AccountFrozenForCloseDialog(activity,bundle);
        dialog.show();
    }

    protected void initView() {
        setContentView(R.layout.telvora_account_frozen_for_close);
        ButterKnife.bind(this);
        // The URL is read in initView, not in the constructor, so the field is set only once
        // show() creates the dialog. A missing key gives an empty string.
        cancelUrl = mBundle.getString(EXTRA_CANCEL_URL,"");
    }

    @OnClick(R2.id.dialog_confirm)
    public void onConfirm(){
        IntentUtils.startThirdBrowser(mActivity,cancelUrl);
        // The dialog closes right after the browser is asked to open the URL, so confirm can be
        // used only once per dialog.
        dismiss();
    }

    @OnClick(R2.id.dialog_cancel)
    public void onCancel(){
        dismiss();
    }
}
