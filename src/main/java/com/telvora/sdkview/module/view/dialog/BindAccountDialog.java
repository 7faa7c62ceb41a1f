/*
 * Binds the account to a phone number through an SMS captcha. The resend button asks
 * SendSmsCaptchaPresenter to send a code, and on success the dialog starts a countdown in
 * AccountBindingHandler that blocks resending until it ends. Confirm passes the phone and captcha
 * to TaptapLoginSdk.bindAccount, whose result comes back through loginByThirdPartySuccess or
 * loginByThirdPartyFail. The text watchers keep confirm enabled only while both fields have text.
 * resendEnable, which a successful send clears and the countdown's end restores, gates the resend
 * button.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.SendSmsCaptchaPresenter;
import com.telvora.sdkview.module.third.TaptapLoginSdk;
import com.telvora.sdkview.module.view.ISendSmsCaptchaView;
import com.telvora.sdkview.module.view.IThirdPartyLoginView;
import com.telvora.sdkview.module.view.activity.SwitchAccountActivity;

import java.lang.ref.SoftReference;

public class BindAccountDialog extends BaseDialog implements ISendSmsCaptchaView,
        IThirdPartyLoginView {

    @BindView(R2.id.et_phone)
    EditText et_phone;
    @BindView(R2.id.bt_resend)
    Button bt_resend;
    @BindView(R2.id.bt_confirm)
    Button bt_confirm;
    @BindView(R2.id.et_captcha)
    EditText et_captcha;
    @BindView(R2.id.img_actionbar_close)
    ImageView img_close;
    @BindView(R2.id.img_captcha_clear)
    ImageView img_captcha_clear;
    @BindView(R2.id.img_actionbar_back)
    ImageView img_back;
    @BindView(R2.id.img_actionbar_logo)
    ImageView img_actionbar_logo;
    @BindView(R2.id.img_phone_clear)
    ImageView img_phone_clear;
    @BindView(R2.id.tv_actionbar_title)
    TextView tv_title;

    private static final int UPDATE_SEND_TIMER = 1000;
    private static final int UPDATE_TEXT_MESSAGE = 1;
    private AccountBindingHandler accountBindingHandler;
    private SendSmsCaptchaPresenter sendSmsCaptchaPresenter;

    /**
     * Seconds left before resend is allowed again; 0 means no countdown is running.
     */
    private int countdownSeconds;

    public BindAccountDialog(Activity mActivity, Bundle bundle) {
        super(mActivity, bundle);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361867);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The handler keeps only a soft reference to this dialog, and every countdown tick goes
        // through this single instance.
        accountBindingHandler = new AccountBindingHandler(this);
        sendSmsCaptchaPresenter = new SendSmsCaptchaPresenter();
    }

    @OnClick(R2.id.img_actionbar_back)
    public void onBack() {
        DialogManager.dismissDialog(this);
    }


    @OnClick(R2.id.img_actionbar_close)
    public void onClose() {
        ActionCallback.setCallback(20);
        ActionCallback.sendCallback();
        DialogManager.closeAllWindows();
    }

    @OnTextChanged(R2.id.et_phone)
    public void onPhoneChanged(CharSequence s, int start, int before, int count) {
        // Resets the background that sendSmsCaptchaFailure changes. Confirm needs both fields
        // filled, and resend also needs resendEnable, so typing a number during a countdown does
        // not re-enable resend.
        et_phone.setBackground(mActivity.getDrawable(2131099791));
        if (s.length() > 0) {
            img_phone_clear.setVisibility(View.VISIBLE);
            if (et_captcha.getText().toString().length() > 0) {
                bt_confirm.setEnabled(true);
            }
            if (resendEnable) {
                bt_resend.setEnabled(true);
            }
        } else {
            // Emptying the phone field disables both buttons, even while a countdown is running.
            bt_confirm.setEnabled(false);
            bt_resend.setEnabled(false);
            img_phone_clear.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(R2.id.et_captcha)
    public void onCaptchaChanged(CharSequence s, int start, int before, int count) {
        et_captcha.setBackground(mActivity.getDrawable(2131099791));
        if (s.length() > 0) {
            img_captcha_clear.setVisibility(View.VISIBLE);
            if (et_phone.getText().toString().length() > 0) {
                bt_confirm.setEnabled(true);
            }
        } else {
            bt_confirm.setEnabled(false);
            img_captcha_clear.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.img_captcha_clear)
    public void onClickClearCaptchaBtn() {
        et_captcha.setText("");
    }

    @OnClick(R2.id.img_phone_clear)
    public void onClickClearPhoneBtn() {
        et_phone.setText("");
    }

    @OnClick(R2.id.bt_resend)
    public void sendSmsCaptcha() {
        // Trimming means spaces around the typed number are not sent.
        String phoneNumber = et_phone.getText().toString().trim();
        sendSmsCaptchaPresenter.sendSmsCaptcha(mActivity, phoneNumber, this);
    }

    @OnClick(R2.id.bt_confirm)
    public void onBindAccount() {
        String phoneNumber = et_phone.getText().toString().trim();
        String loginCaptcha = et_captcha.getText().toString().trim();

        // The dialog passes itself as the IThirdPartyLoginView, so the bind result arrives in the
        // two loginByThirdParty methods.
        TaptapLoginSdk.getInstance(mActivity).bindAccount(phoneNumber, loginCaptcha, this);
    }

    @Override
    public void loginByThirdPartySuccess(KingSoftAccountData loginData) {
        // All windows close before the next screen opens. If the account data says the password
        // must be updated, NeedUpdatePwdDialog is shown; otherwise SwitchAccountActivity starts
        // with the passport id under the key account.
        DialogManager.closeAllWindows();

        if (loginData.isNeedUpPsw()) {
            new NeedUpdatePwdDialog(mActivity, null).show();
        } else {
            AndroidUtil.intent(mActivity, SwitchAccountActivity.class, "account",
                    KingSoftAccountData.getInstance().getPassportId());
        }
    }

    @Override
    public void loginByThirdPartyFail(int code, String msg) {
        ToastUtil.showToast(mActivity, msg);
    }

    /**
     * 验证码发送成功的回调
     */
    @Override
    public void sendSmsCaptchaSuccess() {
        ToastUtil.showToast(mActivity, "验证码发送成功");
        // The flag is cleared before the countdown starts, so onPhoneChanged cannot re-enable
        // resend while it runs.
        resendEnable = false;
        resetCaptcha();
    }

    /**
     * 验证码发送失败的回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    @Override
    public void sendSmsCaptchaFailure(int errorCode, String errorMsg) {
        // Gives the phone field a different background, which the next edit of the field resets.
        et_phone.setBackground(mActivity.getDrawable(2131099789));
        ToastUtil.showToast(mActivity, errorMsg, Toast.LENGTH_LONG);
    }

    /**
     * Starts a 60-second countdown only when none is running; otherwise the current count
     * continues. Removing pending ticks before sending one keeps a single chain of ticks, so a
     * second call does not make the count drop twice per second.
     */
    public void resetCaptcha() {
        if (countdownSeconds == 0) {
            countdownSeconds = 60;
        }
        accountBindingHandler.removeMessages(UPDATE_TEXT_MESSAGE);
        accountBindingHandler.sendEmptyMessage(UPDATE_TEXT_MESSAGE);
    }


    /**
     * Public and read by onPhoneChanged. The handler sets it back to true when the countdown ends.
     */
    public boolean resendEnable = true;

    private static class AccountBindingHandler extends Handler {
        /**
         * The soft reference lets the dialog be reclaimed while delayed ticks are still queued;
         * later ticks then stop at the null check.
         */
        private SoftReference<BindAccountDialog> softReference;

        public AccountBindingHandler(BindAccountDialog dialog) {
            softReference = new SoftReference<>(dialog);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (softReference == null || softReference.get() == null) {
                return;
            }
            int code = msg.what;
            if (code == UPDATE_TEXT_MESSAGE) {
                // Shows the current count before decrementing it. Starting from 60, the button
                // reads 60s down to 1s, one step per second, and the tick after 1s restores the
                // resend text and enables the button about 60 seconds after the send.
                if (softReference.get().countdownSeconds > 0) {
                    softReference.get().bt_resend.setText(softReference.get().countdownSeconds + "s");
                    softReference.get().bt_resend.setEnabled(false);
                    softReference.get().countdownSeconds--;
                    softReference.get().accountBindingHandler.sendEmptyMessageDelayed(UPDATE_TEXT_MESSAGE
                            , UPDATE_SEND_TIMER);
                } else {
                    softReference.get().resendEnable = true;
                    softReference.get().bt_resend.setText(softReference.get().mActivity.getString(2131427518));
                    softReference.get().bt_resend.setEnabled(true);
                }
            }
        }
    }
}
