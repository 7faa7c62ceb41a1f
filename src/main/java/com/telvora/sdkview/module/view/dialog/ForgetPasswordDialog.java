/*
 * Shows the forgot-password screen. The user types an account, must have the agreement box
 * checked, and taps next to ask the presenter to send a reset message. setLayout inflates and
 * binds the views, so it has to run before initView, which reads them. initData creates the
 * presenter and the single request bean that every attempt reuses. The presenter answers through
 * sendForgetPasswordSmsSuccess, which opens ResetPasswordDialog with the account details, or
 * through sendForgetPasswordSmsFail, which marks the field as an error until the next edit.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.bean.ForgetpwdBean;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.report.KSReportLoginType;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.utils.HtmlUtils;
import com.telvora.sdk.utils.StringUtil;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.ForgetPasswordPresenter;
import com.telvora.sdkview.module.view.IForgetPasswordView;

public class ForgetPasswordDialog extends BaseDialog implements IForgetPasswordView {
    /**
     * Built in initData with this dialog as its view, so its results come back through the two
     * send callbacks at the end of the class.
     */
    private ForgetPasswordPresenter mForgetPasswordPresenter;
    /**
     * One bean lasts for the dialog's lifetime, and each valid submit overwrites its passport id
     * before sending.
     */
    private ForgetpwdBean           mForgetpwdBean;

    public ForgetPasswordDialog(Activity context, Bundle bundle) {
        super(context, bundle);
    }

    @BindView(R2.id.leftImageView)
    ImageView leftImageView;
    @BindView(R2.id.rightImageView)
    ImageView rightImageView;
    @BindView(R2.id.ks_actionbar_title)
    TextView  ks_actionbar_title;
    @BindView(R2.id.bt_next)
    Button    bt_next;
    @BindView(R2.id.tv_agreement)
    TextView  tv_agreement;
    @BindView(R2.id.rl_user_agreement)
    RelativeLayout rl_user_agreement;

    @BindView(R2.id.et_account)
    EditText et_account;
    @BindView(R2.id.img_clear)
    ImageView img_clear;
    @BindView(R2.id.img_actionbar_logo)
    ImageView img_actionbar_logo;
    @BindView(R2.id.cb_agreement)
    CheckBox  cb_agreement;

    @Override
    protected void setLayout() {
        setContentView(R.layout.ks_dialog_forget_password);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; every bound field below is null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        mForgetPasswordPresenter = new ForgetPasswordPresenter(this);
        mForgetpwdBean = new ForgetpwdBean();

    }

    @Override
    protected void initView() {
        super.initView();
        KSReporter.getInstance().setLoginType(KSReportLoginType.FORGOT_PWD);
        KSReporter.getInstance().ksForgotPwdBegin();

        img_actionbar_logo.setVisibility(View.GONE);
        ks_actionbar_title.setVisibility(View.VISIBLE);
        ks_actionbar_title.setText(mActivity.getString(R.string. title_activity_forgetpassword));
        // If either config flag is set, the agreement row is hidden and the box is checked anyway,
        // so the agreement test in confirmForgotPassword cannot block a user who never sees it.
        if (KingSoftConfig.getInstance().hideJinshanTitle || KingSoftConfig.getInstance().hideAgreement) {
            rl_user_agreement.setVisibility(View.GONE);
            //为隐藏的协议设置为选中状态
            cb_agreement.setChecked(true);
        }else {
            rl_user_agreement.setVisibility(View.VISIBLE);
            // Context.getColor exists only from API 23, so older devices use the Resources form;
            // both branches fill the template's two placeholders with the same color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv_agreement.setText(Html.fromHtml(String.format(HtmlUtils.jinshanTerm, mActivity.getColor(R.color.sdk_888888), mActivity.getColor(R.color.sdk_888888))));
            } else {
                tv_agreement.setText(Html.fromHtml(String.format(HtmlUtils.jinshanTerm, mActivity.getResources().getColor(R.color.sdk_888888),mActivity.getResources().getColor(R.color.sdk_888888))));
            }
            // Without LinkMovementMethod, links in the formatted HTML would be drawn but would not
            // respond to taps.
            tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        }


    }

    /**
     * The back arrow reports a cancel and hands only this dialog to DialogManager, unlike onClose,
     * which closes every window.
     */
    @OnClick(R2.id.leftImageView)
    public void onBack() {
        KSReporter.getInstance().ksForgotPwdCancel();
        DialogManager.dismissDialog(this);

    }

    /**
     * The close icon closes all windows and then finishes the flow through ActionCallback;
     * callback value 20 is set only when KingSoftAccountData holds no uid, and it is set before
     * sendCallback is called.
     */
    @OnClick(R2.id.rightImageView)
    public void onClose() {
        DialogManager.closeAllWindows();

        if (KingSoftAccountData.getInstance().getUid() == null) {
            ActionCallback.setCallback(20);
        }

        KSReporter.getInstance().ksForgotPwdCancel();
        ActionCallback.sendCallback();
    }

    @OnTextChanged(R2.id.et_account)
    public void onAccountChanged(CharSequence s, int start, int before, int count) {
        // Each edit restores the normal box shape, undoing the error shape that
        // sendForgetPasswordSmsFail applies.
        et_account.setBackground(mActivity.getDrawable(R.drawable.kingsoft_edittext_input_box_shape));
        // Next and the clear icon follow the raw length, so a field holding one space gives length
        // 1 and enables next; confirmForgotPassword then trims it to empty and shows the input
        // hint instead of sending.
        if (s.length() > 0) {
            bt_next.setEnabled(true);
            img_clear.setVisibility(View.VISIBLE);

        } else {
            bt_next.setEnabled(false);
            img_clear.setVisibility(View.GONE);
        }

    }

    @OnClick(R2.id.img_clear)
    public void onClickClearBtn() {
        // Setting empty text fires onAccountChanged with length 0, which disables next and hides
        // this icon.
        et_account.setText("");
    }

    @OnClick(R2.id.bt_next)
    public void confirmForgotPassword() {

        // The agreement test comes first, so while the box is unchecked nothing is reported to
        // KSReporter.
        if (!cb_agreement.isChecked()) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.ks_sdk_mianze_toast));
            return;
        }
        String account = et_account.getText().toString().trim();
        // The send-begin event is reported before validation, so each validation failure below is
        // paired with a send-fail event using code 9999.
        KSReporter.getInstance().ksForgotPwdSendSmsBegin();
        if (TextUtils.isEmpty(account)) {
            String toastText = mActivity.getString(R.string.ks_sdk_forget_passwd_hint_input_account);
            ToastUtil.showToast(mActivity, toastText, Toast.LENGTH_LONG);
            KSReporter.getInstance().ksForgotPwdSendSmsFail(9999, toastText);
        } else if (!StringUtil.isAccountRegular(mActivity, account)) {
            KSReporter.getInstance().ksForgotPwdSendSmsFail(9999, mActivity.getString(R.string.ks_sdk_forget_passwd_hint_wrong_account));
        } else {
            // Only a non-empty, trimmed account that passes the account check reaches the
            // presenter.
            mForgetpwdBean.setPassportId(account);
            mForgetPasswordPresenter.sendForgetPasswordSms(mActivity, mForgetpwdBean);
        }
    }

    /**
     * Values come from the bean the presenter returns, not from mForgetpwdBean, and the four
     * Bundle keys are what ResetPasswordDialog receives; this dialog is not dismissed here.
     */
    @Override
    public void sendForgetPasswordSmsSuccess(int code, ForgetpwdBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("passportId", bean.getPassportId());
        bundle.putString("email", bean.getEmail());
        bundle.putString("phone", bean.getPhoneNumber());
        bundle.putString("passportDisplay", bean.getPassportDisplay());
        new ResetPasswordDialog(mActivity, bundle).show();
        KSReporter.getInstance().ksForgotPwdSendSmsSuccess();
    }

    @Override
    public void sendForgetPasswordSmsFail(int code, String message) {
        // The error shape stays until the next text change, when onAccountChanged resets it.
        et_account.setBackground(mActivity.getDrawable(R.drawable.kingsoft_edittext_input_box_shape_error));
        ToastUtil.showToast(mActivity, message, Toast.LENGTH_LONG);
        KSReporter.getInstance().ksForgotPwdSendSmsFail(code, message);
    }
}
