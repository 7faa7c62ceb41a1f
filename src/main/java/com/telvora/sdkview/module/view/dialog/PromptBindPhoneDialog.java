/*
 * Prompts the user to bind a phone number, reading the redirect URL, optional message text and an
 * error code from the bundle, then offering four exits. Confirm opens a web page for binding; its
 * success closes every SDK window, logs out and shows login again, while cancel returns to login
 * without logging out. The other controls open account-password login, close everything with
 * callback code 20, or dismiss only this dialog.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.callback.ChangePasswordListener;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.view.activity.XgChangePasswordWebActivity;

/**
 * 提示绑定手机弹窗
 */
public class PromptBindPhoneDialog extends BaseDialog {

    @BindView(R2.id.tv_account_pwd_login)
    TextView tv_account_pwd_login;

    @BindView(R2.id.tv_register_new_account)
    TextView tv_register_new_account;

    @BindView(R2.id.tv_content)
    TextView tv_content;

    private String redirectBindPhoneUrl = "";
    private String content = "";
    private int errorCode = 0;
    public PromptBindPhoneDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361879);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        redirectBindPhoneUrl = mBundle.getString("redirectBindPhoneUrl");
        content = mBundle.getString("content");
        // Falls back to 0 when the bundle has no errorCode.
        errorCode = mBundle.getInt("errorCode",0);
    }

    @Override
    protected void initView() {
        super.initView();
        // Keeps the layout's own text when content is null or empty.
        if(!TextUtils.isEmpty(content)){
            tv_content.setText(content);
        }
    }

    /**
     * 点击绑定手机
     */
    @OnClick(R2.id.bt_confirm)
    public void onClickConfirm() {
        // The begin event is reported before the web page opens; the result event comes later from
        // the listener below.
        KSReporter.getInstance().trackXGMonitorEvent("ksWebBindPhoneBegin");
        XgChangePasswordWebActivity.show(redirectBindPhoneUrl, new ChangePasswordListener() {
            @Override
            public void onSuccess() {
                // After binding, all windows close, the SDK logs out with its current activity and
                // the login dialog is shown, so the user signs in again.
                DialogManager.closeAllWindows();
                KSGameSdk.getInstance().logout(KSGameSdk.getInstance().getActivity());
                KSGameSdk.getInstance().showLoginDialog();
                KSReporter.getInstance().trackXGMonitorEvent("ksWebBindPhoneResult");
            }

            @Override
            public void onCancel() {
                DialogManager.closeAllWindows();
                KSGameSdk.getInstance().showLoginDialog();
                // Cancel reports the same result event with an extra "2" argument and skips the
                // logout that success performs.
                KSReporter.getInstance().trackXGMonitorEvent("ksWebBindPhoneResult","2");
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * 点击账号密码登录
     */
    @OnClick(R2.id.tv_account_pwd_login)
    public void onClickAccountPwdLogin() {
        // Opens account login with no bundle and does not dismiss this dialog.
        new AccountLoginDialog(mActivity, null).show();
    }

    /**
     * 点击X关闭
     */
    @OnClick(R2.id.img_actionbar_close)
    public void onClickClose() {
        // The code is set before windows close and sent afterwards, so the callback carries 20.
        ActionCallback.setCallback(20);
        DialogManager.closeAllWindows();
        ActionCallback.sendCallback();
    }

    /**
     * 点击返回按钮
     */
    @OnClick(R2.id.img_actionbar_back)
    public void onClickBack(){
        // Unlike close, back dismisses only this dialog and sends no callback.
        DialogManager.dismissDialog(PromptBindPhoneDialog.this);
    }
}
