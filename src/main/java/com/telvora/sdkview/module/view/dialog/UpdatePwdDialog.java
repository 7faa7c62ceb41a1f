/*
 * Lets the user set a new password with an SMS code. It shows where the code was sent, starts a
 * 60-second resend countdown at once, and on confirm sends the typed code and password through
 * ChangePasswordPresenter. One ForgetpwdBean, built in initData from the bundle's phone values and
 * the stored auth token, serves both the resend and the change request. ForgetPasswordHandler
 * ticks the resend text once per second. A successful change opens SwitchAccountActivity for the
 * current passport id and closes all SDK windows, while failures only show their message.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.bean.ForgetpwdBean;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.SdkPreference;
import com.telvora.sdk.utils.StringUtil;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.ChangePasswordPresenter;
import com.telvora.sdkview.module.view.IChangePasswordView;
import com.telvora.sdkview.module.view.activity.SwitchAccountActivity;

import java.lang.ref.SoftReference;

public class UpdatePwdDialog extends BaseDialog implements IChangePasswordView {
    private ChangePasswordPresenter changePasswordPresenter;
    private static final int UPDATE_TEXT_MESSAGE = 0X001;
    /**
     * Delay in milliseconds between countdown messages, not a message code.
     */
    private static final int UPDATE_SEND_TIMER = 1000;
    private ForgetPasswordHandler forgetPasswordHandler;
    /**
     * Seconds still to show on the resend text; 0 means the countdown is over, and the next
     * resetCaptcha starts a fresh 60.
     */
    private int secondsLeft = 60;
    /**
     * Code and password are written into this bean only on confirm.
     */
    private ForgetpwdBean mForgetpwdBean;

    @BindView(R2.id.ks_input_captcha_edit)
    EditText ks_input_captcha_edit;
    @BindView(R2.id.ks_input_password_edit)
    EditText ks_input_password_edit;
    @BindView(R2.id.ks_text_explain_result)
    TextView ks_text_explain_result;
    @BindView(R2.id.ks_text_resend)
    TextView ks_text_resend;
    @BindView(R2.id.tv_title)
    TextView ks_actionbar_title;

    @BindView(R2.id.img_back)
    ImageView leftImageView;
    @BindView(R2.id.img_close)
    ImageView rightImageView;

    public UpdatePwdDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.ks_sdk_dialog_update_pwd_large);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The handler must exist before updateResetPassword posts to it at the end of this method.
        forgetPasswordHandler = new ForgetPasswordHandler(this);
        changePasswordPresenter = new ChangePasswordPresenter(this);
        String account = mBundle.getString("phone");
        String passportDisplay = mBundle.getString("phoneDisplay");
        mForgetpwdBean = new ForgetpwdBean();
        mForgetpwdBean.setPhoneNumber(account);
        mForgetpwdBean.setToken(SdkPreference.getAuthToken());
        mForgetpwdBean.setPassportDisplay(passportDisplay);

        updateResetPassword();
    }

    @Override
    protected void initView() {
        super.initView();
        leftImageView.setVisibility(View.GONE);
        // With the forced weak-password change set in config, the close icon is hidden, so onClose
        // cannot be reached from it.
        if(KingSoftConfig.getInstance().forceUpWeakPsw){
            rightImageView.setVisibility(View.GONE);
        }
        setHintSize();
    }

    public void setHintSize() {
        String normalHint = mActivity.getString(R.string.ks_account_form_password_placeholder);
        String bigHint = mActivity.getString(R.string.ks_sdk_change_pwd_hint);
        // Two spaces join the parts: with a 4-character normal hint and a 10-character big hint
        // the text is 16 long, the first style covers 0 to 4, and the second covers 4 to 16,
        // spaces included.
        SpannableString sp = new SpannableString(normalHint+"  "+bigHint);
        sp.setSpan(new TextAppearanceSpan(mActivity, R.style.edit_normal_hint_size), 0,
                normalHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextAppearanceSpan(mActivity, R.style.edit_mobile_hint_size), normalHint.length(),
                normalHint.length() + bigHint.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ks_input_password_edit.setHint(sp);
    }

    @OnClick({R2.id.img_close})
    public void onClose() {
        // Skips the change and goes straight to the account switch screen for the current passport
        // id.
        DialogManager.closeAllWindows();
        AndroidUtil.intent(mActivity, SwitchAccountActivity.class, "account",
                KingSoftAccountData.getInstance().getPassportId());
    }

    @OnClick({R2.id.ks_text_resend})
    public void onResendClick() {
        changePasswordPresenter.sendForgetPasswordSms(mActivity, mForgetpwdBean);
    }

    @OnClick({R2.id.ks_action_resetpwd})
    public void onResetPwdConfirm() {
        // Both inputs are trimmed, so surrounding spaces are never part of the sent password.
        String captcha = ks_input_captcha_edit.getText().toString().trim();
        String password = ks_input_password_edit.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            String err = mActivity.getString(R.string.ks_account_form_captcha_error);
            ToastUtil.showToast(mActivity, err, Toast.LENGTH_LONG);
            return;
        }
        // A password rejected by StringUtil stops here without a message from this method.
        if (!StringUtil.isPasswordRegular(mActivity, password)) {
            return;
        }
        mForgetpwdBean.setVerifCode(captcha);
        mForgetpwdBean.setPwd(password);
        changePasswordPresenter.changePassword(mActivity, mForgetpwdBean);
    }

    @Override
    public void sendForgetPasswordSmsSuccess(int code, ForgetpwdBean forgetpwdBean) {
        // Forcing 0 makes resetCaptcha restart from a full 60, even if a countdown was still
        // running.
        secondsLeft = 0;
        resetCaptcha();
    }

    @Override
    public void sendForgetPasswordSmsFail(int code, String msg) {
        ToastUtil.showToast(mActivity, msg, Toast.LENGTH_LONG);
    }

    @Override
    public void resetPasswordSuccess(int code, String msg) {
        AndroidUtil.intent(mActivity, SwitchAccountActivity.class, "account",
                KingSoftAccountData.getInstance().getPassportId());
        DialogManager.closeAllWindows();
    }

    @Override
    public void resetPasswordFail(int code, String msg) {
        ToastUtil.showToast(mActivity, msg, Toast.LENGTH_LONG);
    }

    private void updateResetPassword() {
        String passportDisplay = mForgetpwdBean.getPassportDisplay();
        ks_text_explain_result.setText(String.format(mActivity.getString(R.string.ks_account_form_captcha_sent_change_pwd), passportDisplay));
        resetCaptcha();
    }

    public void resetCaptcha() {
        // Only a finished countdown is refilled; a call at, say, 30 just posts another message,
        // and the handler continues from 30.
        if (secondsLeft == 0) {
            secondsLeft = 60;
        }
        forgetPasswordHandler.sendEmptyMessage(UPDATE_TEXT_MESSAGE);
    }

    private static class ForgetPasswordHandler extends Handler {
        private SoftReference<UpdatePwdDialog> softReference;

        public ForgetPasswordHandler(UpdatePwdDialog resetPasswordActivity) {
            softReference = new SoftReference<>(resetPasswordActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is held only softly; once it is gone, messages are ignored.
            if (softReference == null || softReference.get() == null) {
                return;
            }
            switch (msg.what) {
                case UPDATE_TEXT_MESSAGE:
                    if (softReference.get().secondsLeft > 0) {
                        // Pending ticks are removed before the next is scheduled, so extra posts
                        // from resetCaptcha merge into one chain.
                        softReference.get().forgetPasswordHandler.removeMessages(UPDATE_TEXT_MESSAGE);
                        // Shows the value and then decrements: from 60 the text reads 60s down to
                        // 1s, and the message after 1s finds 0 and re-enables the resend text.
                        softReference.get().ks_text_resend.setText(softReference.get().secondsLeft + "s");
                        softReference.get().ks_text_resend.setEnabled(false);
                        softReference.get().secondsLeft = softReference.get().secondsLeft - 1;
                        softReference.get().forgetPasswordHandler.sendEmptyMessageDelayed(UPDATE_TEXT_MESSAGE, UPDATE_SEND_TIMER);
                    } else {
                        softReference.get().ks_text_resend.setText(softReference.get().mActivity.getString(R.string.ks_get_captcha));
                        softReference.get().ks_text_resend.setEnabled(true);
                    }
                    break;
            }
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Only pending ticks are cleared; the resend text keeps whatever it last showed.
        forgetPasswordHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for every key consumes each key-down, so default key handling, the back
        // key included, does not run for this dialog.
        return true;
    }
}
