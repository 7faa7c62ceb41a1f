/*
 * Dialog for attaching a phone number to the account named by the "account" bundle entry, in two
 * steps: request an SMS captcha, then submit phone plus captcha. Button and text events go to
 * PhoneBindingPresenter, which answers through the IPhoneBindingView callbacks below. Those
 * callbacks update the views, show toasts, send reporter events and close windows. The text
 * listeners keep confirm enabled only while both fields hold text. A Handler runs the one-second
 * resend countdown, whose state is shared through resendCountdown and resendEnable. initView
 * relies on the fields bound in setLayout.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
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
import com.telvora.sdk.module.bean.PhoneBindingBean;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.PhoneBindingPresenter;
import com.telvora.sdkview.module.view.IPhoneBindingView;

import java.lang.ref.SoftReference;

public class BindPhoneDialog extends BaseDialog implements IPhoneBindingView {

    /**
     * The message `what` value that drives the countdown; it is the only value the handler acts
     * on.
     */
    private static final int UPDATE_TEXT_MESSAGE = 1;
    /**
     * Delay in milliseconds between countdown ticks.
     */
    private static final int UPDATE_SEND_TIMER = 1000;
    private PhoneBindingPresenter mPhoneBindingPresenter;
    private PhoneBindingBean mPhoneBindingBean;
    private PhoneBindingHandler phoneBindingHandler;
    private String passportId;
    @BindView(R2.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R2.id.ks_relative_all)
    RelativeLayout relativeLayout_all;
    @BindView(R2.id.img_actionbar_back)
    ImageView img_back;
    @BindView(R2.id.img_actionbar_close)
    ImageView img_close;
    @BindView(R2.id.img_actionbar_logo)
    ImageView img_actionbar_logo;
    @BindView(R2.id.et_phone)
    EditText et_phone;
    @BindView(R2.id.bt_resend)
    Button bt_resend;
    @BindView(R2.id.et_captcha)
    EditText et_captcha;
    @BindView(R2.id.bt_confirm)
    Button bt_confirm;
    @BindView(R2.id.img_phone_clear)
    ImageView img_phone_clear;
    @BindView(R2.id.img_captcha_clear)
    ImageView img_captcha_clear;
    /**
     * Seconds left before resend is allowed again. The handler decrements it to 0, and only
     * resetCaptcha restores it to 60, and only when it is exactly 0.
     */
    private int resendCountdown = 60;
    /**
     * Set to false by a successful captcha send and back to true when the countdown reaches 0;
     * while false, phone edits do not re-enable the resend button.
     */
    public boolean resendEnable = true;

    public BindPhoneDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
    }

    @Override
    protected void setLayout() {
        setContentView(2131361868);
        // ButterKnife.bind(this) resolves views from the dialog's decor view through
        // BindPhoneDialog_ViewBinding, so it must follow setContentView or the required-view
        // lookups throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // A no-argument Handler attaches to the calling thread's looper, so countdown ticks run on
        // the thread that calls initData.
        phoneBindingHandler = new PhoneBindingHandler(this);
        mPhoneBindingPresenter = new PhoneBindingPresenter(this);
        mPhoneBindingBean = new PhoneBindingBean();
        // The account id is read once here and reused for every send and bind request made by this
        // dialog.
        passportId = mBundle.getString("account");//通过 bundle 传递过来的参数
    }

    @Override
    protected void initView() {
        super.initView();
        KSReporter.getInstance().ksBindPhoneBegin();
        tv_title.setText("绑定手机");
        img_actionbar_logo.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        et_phone.setFilters(new InputFilter[]{filter});
        et_captcha.setFilters(new InputFilter[]{filter});
        relativeLayout_all = (RelativeLayout) findViewById(2131165509);
    }

    @OnClick({R2.id.img_actionbar_back})
    public void onBack() {
        // Back dismisses only this dialog, while close sends the pending callback and closes every
        // window through DialogManager.
        KSReporter.getInstance().ksBindPhoneCancel();
        DialogManager.dismissDialog(this);
    }

    @OnClick({R2.id.img_actionbar_close})
    public void onClose() {
        ActionCallback.sendCallback();
        DialogManager.closeAllWindows();
        KSReporter.getInstance().ksBindPhoneCancel();
    }

    @OnTextChanged({R2.id.et_phone})
    public void onPhoneChanged(CharSequence s, int start, int before, int count) {
        // Any edit replaces the background that sendSmsCaptchaFailure may have set.
        et_phone.setBackground(mActivity.getDrawable(2131099791));
        // Confirm needs both fields non-empty. Example: with captcha "1234", clearing the phone
        // disables confirm and resend; typing "1" re-enables confirm, and re-enables resend only
        // if no countdown is running.
        if (s.length() > 0) {
            img_phone_clear.setVisibility(View.VISIBLE);
            String input = et_captcha.getText().toString();
            if (input.length() > 0) {
                bt_confirm.setEnabled(true);
            }
            if (resendEnable) {
                bt_resend.setEnabled(true);
            }
        } else {
            bt_confirm.setEnabled(false);
            bt_resend.setEnabled(false);
            img_phone_clear.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the phone handler, this one never touches the resend button, so captcha edits cannot
     * shorten the countdown.
     */
    @OnTextChanged({R2.id.et_captcha})
    public void onCaptchaChanged(CharSequence s, int start, int before, int count) {
        et_captcha.setBackground(mActivity.getDrawable(2131099791));
        if (s.length() > 0) {
            img_captcha_clear.setVisibility(View.VISIBLE);
            String input = et_phone.getText().toString();
            if (input.length() > 0) {
                bt_confirm.setEnabled(true);
            }
        } else {
            bt_confirm.setEnabled(false);
            img_captcha_clear.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.img_captcha_clear})
    public void onClickClearCaptchaBtn() {
        // Setting empty text fires onCaptchaChanged with length 0, which disables confirm and
        // hides this clear icon.
        et_captcha.setText("");
    }

    @OnClick({R2.id.img_phone_clear})
    public void onClickClearPhoneBtn() {
        et_phone.setText("");
    }


    @OnClick({R2.id.bt_resend})
    public void sendSmsCaptcha() {

        // The phone is only trimmed here; an empty value is prevented only by the resend button
        // being disabled while the field is empty.
        String phone = et_phone.getText().toString().trim();
        mPhoneBindingBean.setPassportId(passportId);
        mPhoneBindingBean.setPhone(phone);
        mPhoneBindingPresenter.doSendMsg(mActivity, mPhoneBindingBean);
    }


    @OnClick({R2.id.bt_confirm})
    public void onBindAccount() {
        String phone = et_phone.getText().toString().trim();
        String captcha = et_captcha.getText().toString().trim();
        mPhoneBindingBean.setPassportId(passportId);
        mPhoneBindingBean.setCaptcha(captcha);
        mPhoneBindingBean.setPhone(phone);
        // The token is read when the user submits, not when the dialog opens.
        mPhoneBindingBean.setToken(KingSoftAccountData.getInstance().getToken());
        mPhoneBindingPresenter.doPhoneBinding(mActivity, mPhoneBindingBean);
    }


    @Override
    public void bindPhoneSuccess(int code, String message) {
        KingSoftAccountData.getInstance().setHasBindedPhone(true);
        // If ID verification is still required, the verification dialog opens and this dialog's
        // content is hidden rather than dismissed; otherwise the result callback is sent and all
        // windows close.
        if (KingSoftAccountData.getInstance().isNeedVerifyIdCard()) {
            new AccountAuthenticationDialog(KSGameSdk.getInstance().getActivity(), null).show();
            relativeLayout_all.setVisibility(View.INVISIBLE);
        } else {
            ActionCallback.setCallback(16, null);
            ActionCallback.sendCallback();
            DialogManager.closeAllWindows();
        }
        KSReporter.getInstance().ksBindPhoneSuccess();
    }

    @Override
    public void bindPhoneFailure(int code, String message) {
        // A bind failure marks the captcha field; a send failure marks the phone field instead.
        et_captcha.setBackground(mActivity.getDrawable(2131099789));
        ToastUtil.showToast(mActivity, message, Toast.LENGTH_LONG);
        KSReporter.getInstance().ksBindPhoneFail(code, message);
    }

    @Override
    public void sendSmsCaptchaSuccess(int code, String message) {
        // The flag is cleared before the countdown starts, so onPhoneChanged cannot re-enable
        // resend while the countdown runs.
        resendEnable = false;
        resetCaptcha();
    }

    @Override
    public void sendSmsCaptchaFailure(int code, String message) {
        et_phone.setBackground(mActivity.getDrawable(2131099789));
        ToastUtil.showToast(mActivity, message, Toast.LENGTH_LONG);
    }


    // Counts the resend button down once per second until it can be used again.
    private static class PhoneBindingHandler extends Handler {

        /**
         * The handler is static and holds the dialog only softly, so queued delayed messages do
         * not keep it strongly reachable; once the reference is cleared, ticks do nothing.
         */
        private SoftReference<BindPhoneDialog> softReference;

        public PhoneBindingHandler(BindPhoneDialog dialog) {
            softReference = new SoftReference<BindPhoneDialog>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (softReference != null
                    && softReference.get() != null) {
                switch (msg.what) {
                    case UPDATE_TEXT_MESSAGE:
                        // Trace from 60: the first tick shows "60s" and leaves 59, and so on; the
                        // tick showing "1s" leaves 0. The next tick restores the label and enables
                        // the button, about 60 seconds after the start.
                        if (softReference.get().resendCountdown > 0) {
                            softReference.get().bt_resend.setText(softReference.get().resendCountdown + "s");
                            softReference.get().bt_resend.setEnabled(false);
                            softReference.get().resendCountdown--;
                            // Each tick schedules the next one through the dialog's handler field,
                            // so one chain continues until the count reaches 0.
                            softReference.get().phoneBindingHandler.sendEmptyMessageDelayed(UPDATE_TEXT_MESSAGE, UPDATE_SEND_TIMER);
                        } else {
                            softReference.get().resendEnable = true;
                            softReference.get().bt_resend.setText(softReference.get().mActivity.getString(2131427518));
                            softReference.get().bt_resend.setEnabled(true);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void resetCaptcha() {
        // A value stopped mid-count is kept. For example, a countdown frozen at 25 by onStop
        // resumes from 25 on the next successful send.
        if (resendCountdown == 0) {
            resendCountdown = 60;
        }
        // Pending ticks are removed before the immediate tick is sent; otherwise two chains would
        // run and decrement twice per second.
        phoneBindingHandler.removeMessages(UPDATE_TEXT_MESSAGE);
        phoneBindingHandler.sendEmptyMessage(UPDATE_TEXT_MESSAGE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping pending ticks freezes the countdown at its current value; requests still
        // running are dropped too.
        phoneBindingHandler.removeCallbacksAndMessages(null);
        mPhoneBindingPresenter.clear();
    }

}
