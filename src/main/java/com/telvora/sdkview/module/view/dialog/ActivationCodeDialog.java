/*
 * Lets the user enter an activation code for an account. queryActivationStatus stores uid and
 * authInfo and asks ActivationPresenter for the status. The presenter answers through
 * ActivationSuccess or ActivationFail, which close all SDK windows, show this dialog, open
 * LoginFailTipsDialog or report a login failure. Typing in the field toggles the confirm button
 * and the clear icon. Confirm sends the stored uid and authInfo with the typed code, so
 * queryActivationStatus has to run first for those two values to be set.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.utils.StringUtil;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.ActivationPresenter;
import com.telvora.sdkview.module.view.IActivationView;

public class ActivationCodeDialog extends BaseDialog implements IActivationView {

    @BindView(R2.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R2.id.img_actionbar_back)
    ImageView img_back;
    @BindView(R2.id.img_actionbar_close)
    ImageView img_close;
    @BindView(R2.id.img_actionbar_logo)
    ImageView img_actionbar_logo;
    @BindView(R2.id.et_activationCode)
    EditText et_activationCode;
    @BindView(R2.id.img_clear)
    ImageView img_clear;
    @BindView(R2.id.bt_confirm)
    Button bt_confirm;
    /**
     * Filled only by queryActivationStatus and read by onClickConfirm; together with authInfo it
     * stays null until that call.
     */
    private String uid;
    private String authInfo;

    /**
     * Built with this dialog as its view, so the presenter's results come back through
     * ActivationSuccess and ActivationFail.
     */
    ActivationPresenter activationPresenter = new ActivationPresenter(this);

    public ActivationCodeDialog(Activity mActivity, Bundle bundle) {
        super(mActivity, bundle);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361864);
        // Binding has to follow setContentView, because the lookup searches the content that was
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

        tv_title.setText(2131427544);
        img_back.setVisibility(View.GONE);

        // The config flag picks a text title or the logo. When the flag is set, the logo hides and
        // the title replaces the text set above; otherwise the title hides.
        if (KingSoftConfig.getInstance().hideJinshanTitle) {
            img_actionbar_logo.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(mActivity.getString(2131427485));
        } else {
            img_actionbar_logo.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(R2.id.et_activationCode)
    public void onActivationCodeChanged(CharSequence s, int start, int before, int count) {
        // Each edit resets the field background. Confirm is enabled only while the text is
        // non-empty: typing one character enables it, and deleting that character disables it
        // again.
        et_activationCode.setBackground(mActivity.getDrawable(2131099791));

        if (s.length() > 0) {
            bt_confirm.setEnabled(true);
            img_clear.setVisibility(View.VISIBLE);
        } else {
            bt_confirm.setEnabled(false);
            img_clear.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.img_clear)
    public void onClickClearBtn() {
        et_activationCode.setText("");
    }

    @OnClick(R2.id.bt_confirm)
    public void onClickConfirm() {
        String code = et_activationCode.getText().toString();
        // This guard still matters even though the button is disabled for empty text, because the
        // check runs on the current field content at click time.
        if (StringUtil.isEmpty(code)) {
            ToastUtil.showToast(mActivity, 2131427486);
        } else {
            activationPresenter.exchangeActivationCode(uid, authInfo, code);
        }
    }

    @OnClick(R2.id.img_actionbar_close)
    public void onClickClose() {
        DialogManager.dismissDialog(this);
    }

    @Override
    public void ActivationSuccess() {
        DialogManager.closeAllWindows();
    }

    @Override
    public void ActivationFail(int code, String msg) {
        // Code 4000 shows this dialog again. Code 4001 opens LoginFailTipsDialog with the message
        // and code in its bundle. Any other code reports a passport login failure with code 2000
        // through KSCallbackWrapper and toasts the message.
        if (4000 == code) {
            show();
        } else if (4001 == code) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", msg);
            bundle.putInt("code", code);
            LoginFailTipsDialog loginFailTipsDialog = new LoginFailTipsDialog(mActivity, bundle);
            loginFailTipsDialog.show();
        } else {
            KSCallbackWrapper.getInstance().onLoginToPassportFail(String.valueOf(2000), String.valueOf(msg));
            ToastUtil.showToast(mActivity, msg);
        }
    }

    public void queryActivationStatus(String uid, String authInfo) {
        // Both values are stored before the request so that a later confirm click can send them
        // with the typed code.
        this.authInfo = authInfo;
        this.uid = uid;
        activationPresenter.requestActivationStatus(uid, authInfo);
    }

}
