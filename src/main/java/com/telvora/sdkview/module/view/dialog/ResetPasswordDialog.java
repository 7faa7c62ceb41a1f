/*
 * Lets the user reset a forgotten password with an SMS code. initView fills a ForgetpwdBean from
 * the bundle's passportId, email and phone, shows the account in a tip, and at once starts a
 * 60-second lockout on the resend button. Resend and confirm hand the bean to
 * ChangePasswordPresenter, which answers through the IChangePasswordView callbacks. A successful
 * resend swaps in the returned bean and restarts the countdown, and a successful reset closes all
 * windows and opens account switching for the passport. Text watchers on both inputs enable
 * confirm only while both fields hold text.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.module.bean.ForgetpwdBean;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.ReturnCode;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.RUtil;
import com.telvora.sdk.utils.StringUtil;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.ChangePasswordPresenter;
import com.telvora.sdkview.module.view.IChangePasswordView;
import com.telvora.sdkview.module.view.activity.SwitchAccountActivity;

import java.lang.ref.SoftReference;

public class ResetPasswordDialog extends BaseDialog implements IChangePasswordView {
    /**
     * The only message type the countdown handler acts on; other messages are ignored.
     */
    private static final int UPDATE_TEXT_MESSAGE = 0x00001;
    /**
     * Tick interval in milliseconds, used as the delay between countdown messages.
     */
    private static final int UPDATE_SEND_TIMER = 1000;
    @BindView(R2.id.img_clear)
    ImageView img_clear;
    @BindView(R2.id.img_switch_hidden)
    ImageView img_switch_hidden;
    @BindView(R2.id.img_actionbar_close)
    ImageView img_close;
    @BindView(R2.id.img_actionbar_back)
    ImageView img_back;
    @BindView(R2.id.et_password)
    EditText et_password;
    @BindView(R2.id.et_captcha)
    EditText et_captcha;
    @BindView(R2.id.bt_confirm)
    Button bt_confirm;
    @BindView(R2.id.bt_resend)
    Button bt_resend;
    @BindView(R2.id.img_actionbar_logo)
    ImageView img_actionbar_logo;
    @BindView(R2.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R2.id.tv_tips)
    TextView tv_tips;
    /**
     * Carries the account ids, code and new password to the presenter;
     * sendForgetPasswordSmsSuccess may replace it with the presenter's bean, and later reads then
     * see the replacement.
     */
    private ForgetpwdBean mForgetpwdBean = new ForgetpwdBean();
    private ChangePasswordPresenter changePasswordPresenter;
    private ForgetPasswordHandler forgetPasswordHandler;
    /**
     * Seconds shown on resend; the handler decrements it each tick, and resetCaptcha refills it
     * only once it has reached zero.
     */
    private int countdownSeconds = 60;
    /**
     * True while the password is masked; switchPasswordHidden flips it along with the icon.
     */
    private boolean isHidden = true;

    public ResetPasswordDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361881);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        img_actionbar_logo.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(mActivity.getString(2131427559));
        forgetPasswordHandler = new ForgetPasswordHandler(this);
        // The countdown starts as soon as the view is built, so resend stays disabled for its
        // first 60 seconds.
        forgetPasswordHandler.sendEmptyMessage(UPDATE_TEXT_MESSAGE);

        //创建P层对象
        changePasswordPresenter = new ChangePasswordPresenter(this);
        // passportId goes into both the bean and the tip text.
        if (!TextUtils.isEmpty(mBundle.getString("passportId"))) {
            mForgetpwdBean.setPassportId(mBundle.getString("passportId"));
            String tips = mActivity.getString(2131427497);
            tv_tips.setText(String.format(tips, mBundle.getString("passportId")));
        }
        if (!TextUtils.isEmpty(mBundle.getString("email"))) {
            mForgetpwdBean.setEmail(mBundle.getString("email"));
        }
        if (!TextUtils.isEmpty(mBundle.getString("phone"))) {
            mForgetpwdBean.setPhoneNumber(mBundle.getString("phone"));
        }
        // When passportDisplay is present, it overwrites the tip built from passportId, because
        // both write the same format into tv_tips.
        if (!TextUtils.isEmpty(mBundle.getString("passportDisplay"))) {
            String tips = mActivity.getString(2131427497);
            tv_tips.setText(String.format(tips, mBundle.getString("passportDisplay")));
        }
    }

    /**
     * 点击返回按钮
     */
    @OnClick(R2.id.img_actionbar_back)
    public void onBack() {
        DialogManager.dismissDialog(ResetPasswordDialog.this);
    }

    /**
     * 点击关闭按钮
     */
    @OnClick(R2.id.img_actionbar_close)
    public void onClose() {
        DialogManager.closeAllWindows();
        // The callback sent below carries 20 only when KingSoftAccountData holds no uid.
        if (KingSoftAccountData.getInstance().getUid() == null) {
            ActionCallback.setCallback(20);
        }
        KSReporter.getInstance().ksForgotPwdCancel();
        ActionCallback.sendCallback();
    }

    /**
     * 点击发送验证码按钮
     */
    @OnClick(R2.id.bt_resend)
    public void sendSmsCaptcha() {
        //发送忘记密码的请求
        changePasswordPresenter.sendForgetPasswordSms(mActivity, mForgetpwdBean);
    }

    /**
     * 点击确认按钮
     */
    @OnClick(R2.id.bt_confirm)
    public void confirmResetPassword() {
        // Both inputs are trimmed, so surrounding spaces never reach the presenter.
        String captcha = et_captcha.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        KSReporter.getInstance().ksForgotPwdVerifySmsPswBegin();
        // A password that fails StringUtil's rule gets the error background and a failure report
        // with code 9999, and no request is sent; the captcha is not checked here.
        if (!StringUtil.isPasswordRegular(mActivity, password)) {
            et_password.setBackground(mActivity.getDrawable(2131099789));
            KSReporter.getInstance().ksForgotPwdVerifySmsPswFail(9999, "密码格式不正确");
            return;
        }

        // The bean is updated only after validation passes, so a rejected password never
        // overwrites the stored one.
        mForgetpwdBean.setVerifCode(captcha);
        mForgetpwdBean.setPwd(password);

        changePasswordPresenter.changePassword(mActivity, mForgetpwdBean);
    }

    /**
     * EditText输入框文本改变时的监听
     */
    @OnTextChanged(R2.id.et_captcha)
    public void onCaptchaChanged(CharSequence text, int start, int count, int after) {
        // Any edit clears the error backgrounds set by confirmResetPassword or resetPasswordFail.
        et_captcha.setBackground(mActivity.getDrawable(2131099791));
        et_password.setBackground(mActivity.getDrawable(2131099791));
        // Confirm turns on only when both fields are non-empty, and emptying either one turns it
        // off.
        if (text.length() > 0) {
            img_clear.setVisibility(View.VISIBLE);
            if (et_password.getText().toString().length() > 0) {
                bt_confirm.setEnabled(true);
            }
        } else {
            bt_confirm.setEnabled(false);
            img_clear.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(R2.id.et_password)
    public void onPasswordChanged(CharSequence text, int start, int count, int after) {
        et_captcha.setBackground(mActivity.getDrawable(2131099791));
        et_password.setBackground(mActivity.getDrawable(2131099791));
        if (text.length() > 0) {
            img_switch_hidden.setVisibility(View.VISIBLE);
            if (et_captcha.getText().toString().length() > 0) {
                bt_confirm.setEnabled(true);
            }
        } else {
            bt_confirm.setEnabled(false);
            img_switch_hidden.setVisibility(View.GONE);
        }
    }

    /**
     * 点击验证码输入框清空按钮
     */
    @OnClick(R2.id.img_clear)
    public void onClickClearBtn() {
        // Clearing the text fires onCaptchaChanged with length 0, which disables confirm and hides
        // this icon.
        et_captcha.setText("");
    }

    /**
     * 密码"可视"按钮的显隐
     */
    @OnClick(R2.id.img_switch_hidden)
    public void switchPasswordHidden() {
        // HideReturnsTransformationMethod shows the password as typed;
        // PasswordTransformationMethod masks it again.
        if (isHidden) {
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            img_switch_hidden.setImageResource(2131623961);
            isHidden = false;
        } else {
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            img_switch_hidden.setImageResource(2131623946);
            isHidden = true;
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        et_password.setSelection(et_password.getText().toString().length());
    }

    @Override
    public void sendForgetPasswordSmsSuccess(int code, ForgetpwdBean mForgetpwdBean) {
        // The presenter's bean replaces the local one, and updateResetPassword reads its
        // passportDisplay.
        this.mForgetpwdBean = mForgetpwdBean;
        updateResetPassword();
    }

    @Override
    public void sendForgetPasswordSmsFail(int code, String msg) {
        // A send failure toasts the message and sends the pending action callback; the countdown
        // is not restarted.
        ToastUtil.showToast(mActivity, msg, Toast.LENGTH_LONG);
        ActionCallback.sendCallback();
    }

    @Override
    public void resetPasswordSuccess(int code, String msg) {
        DialogManager.closeAllWindows();
        // Windows close first, then SwitchAccountActivity receives the passport id as its account
        // extra.
        AndroidUtil.intent(mActivity, SwitchAccountActivity.class, "account", mForgetpwdBean.getPassportId());
        KSReporter.getInstance().ksForgotPwdVerifySmsPswSuccess();
        KSReporter.getInstance().ksForgotPwdSuccess();
    }

    @Override
    public void resetPasswordFail(int code, String msg) {
        // Only CODE_WRONG marks the captcha field red; other failures just toast and report.
        if (code == ReturnCode.CODE_WRONG) {
            et_captcha.setBackground(mActivity.getDrawable(2131099789));
        }
        ToastUtil.showToast(mActivity, msg, Toast.LENGTH_LONG);
        KSReporter.getInstance().ksForgotPwdVerifySmsPswFail(code, msg);
    }

    private void updateResetPassword() {
        String passportDisplay = mForgetpwdBean.getPassportDisplay();
        String tips = mActivity.getString(2131427497);
        tv_tips.setText(String.format(tips, passportDisplay));

        resetCaptcha();
    }

    /**
     * 重置验证码倒计时
     */
    public void resetCaptcha() {
        // Refills to 60 only after the earlier count has finished. A resend during a running count
        // does not double the ticks, because each tick removes pending messages before scheduling
        // the next.
        if (countdownSeconds == 0) {
            countdownSeconds = 60;
        }
        forgetPasswordHandler.sendEmptyMessage(UPDATE_TEXT_MESSAGE);
    }

    /**
     * 接收和修改按钮倒计时显示的内容
     */
    private static class ForgetPasswordHandler extends Handler {

        /**
         * Holds the dialog softly, so this handler alone does not keep it alive; ticks that arrive
         * after the reference is cleared are dropped by the null check.
         */
        private SoftReference<ResetPasswordDialog> softReference;

        public ForgetPasswordHandler(ResetPasswordDialog dialog) {
            softReference = new SoftReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (softReference != null && softReference.get() != null) {
                if (msg.what == UPDATE_TEXT_MESSAGE) {
                    // Trace: at 60 the button shows 60s and the count drops to 59; one second
                    // later it shows 59s, down to 1s. The tick that finds 0 re-enables the button
                    // with the resend label.
                    if (softReference.get().countdownSeconds > 0) {//倒计时结束前
                        // Removing pending ticks first keeps exactly one countdown message queued,
                        // even when resetCaptcha posts an extra one.
                        softReference.get().forgetPasswordHandler.removeMessages(UPDATE_TEXT_MESSAGE);
                        softReference.get().bt_resend.setText(softReference.get().countdownSeconds + "s");
                        softReference.get().bt_resend.setEnabled(false);
                        softReference.get().countdownSeconds--;
                        softReference.get().forgetPasswordHandler.sendEmptyMessageDelayed(UPDATE_TEXT_MESSAGE, UPDATE_SEND_TIMER);
                    } else {//倒计时结束后
                        // The resend label is looked up by name through RUtil instead of by a
                        // fixed id.
                        softReference.get().bt_resend.setText(softReference.get().mActivity.getString(RUtil.getString(softReference.get().mActivity, "ks_message_resend")));
                        softReference.get().bt_resend.setEnabled(true);
                    }
                }
            }
        }
    }
}
