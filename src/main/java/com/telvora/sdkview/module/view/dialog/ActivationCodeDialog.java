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
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.ActivationPresenter;
import com.telvora.sdkview.module.view.IActivationView;

/**
 * Dialog that takes an activation code for the account passed to queryActivationStatus. The
 * presenter's verdict comes back through IActivationView.
 */
public class ActivationCodeDialog extends BaseDialog implements IActivationView {

    @BindView(1308)
    TextView tv_title;
    @BindView(1117)
    ImageView img_back;
    @BindView(1118)
    ImageView img_close;
    @BindView(1119)
    ImageView img_actionbar_logo;
    @BindView(1095)
    EditText et_activationCode;
    @BindView(1123)
    ImageView img_clear;
    @BindView(1058)
    Button bt_confirm;
    private String uid;
    private String authInfo;

    /**
     * The presenter is given this dialog as its view, so its results arrive at ActivationSuccess
     * and ActivationFail.
     */
    ActivationPresenter activationPresenter = new ActivationPresenter(this);

    public ActivationCodeDialog(Activity mActivity, Bundle bundle) {
        super(mActivity, bundle);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361864);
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

        // The logo and the title text are never both shown: exactly one of them is visible.
        if (KingSoftConfig.getInstance().hideJinshanTitle) {
            img_actionbar_logo.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(mActivity.getString(2131427485));
        } else {
            img_actionbar_logo.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
        }
    }

    /**
     * Fires on every edit, including the clear button's setText(""). Confirm is enabled only while
     * the field holds text.
     */
    @OnTextChanged(1095)
    public void onActivationCodeChanged(CharSequence s, int start, int before, int count) {
        et_activationCode.setBackground(mActivity.getDrawable(2131099791));

        if (s.length() > 0) {
            bt_confirm.setEnabled(true);
            img_clear.setVisibility(View.VISIBLE);
        } else {
            bt_confirm.setEnabled(false);
            img_clear.setVisibility(View.GONE);
        }
    }

    @OnClick(1123)
    public void onClickClearBtn() {
        et_activationCode.setText("");
    }

    @OnClick(1058)
    public void onClickConfirm() {
        String code = et_activationCode.getText().toString();
        // A second check on empty input. The code is sent as typed, without trimming.
        if (StringUtil.isEmpty(code)) {
            ToastUtil.showToast(mActivity, 2131427486);
        } else {
            // uid and authInfo stay null until queryActivationStatus has stored them.
            activationPresenter.exchangeActivationCode(uid, authInfo, code);
        }
    }

    @OnClick(1118)
    public void onClickClose() {
        DialogManager.dismissDialog(this);
    }

    @Override
    public void ActivationSuccess() {
        DialogManager.closeAllWindows();
    }

    /**
     * Code 4000 shows this dialog so a code can be entered. Code 4001 hands the message and code
     * to LoginFailTipsDialog. Any other code reports a passport login failure as 2000 and toasts
     * the message.
     */
    @Override
    public void ActivationFail(int code, String msg) {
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
        // The credentials are stored before the request because onClickConfirm reuses them for the
        // exchange.
        this.authInfo = authInfo;
        this.uid = uid;
        activationPresenter.requestActivationStatus(uid, authInfo);
    }

}
