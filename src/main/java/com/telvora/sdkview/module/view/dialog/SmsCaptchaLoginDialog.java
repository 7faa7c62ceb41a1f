/*
 * Runs the SMS verification step of a passport login: once the code input is complete, the code is
 * sent through SmsPassportLoginPresenter, and this view is passed along so results come back
 * through the success and failure callbacks below. Each send of a code, including the one assumed
 * when data loads, posts a message to CountDownHandler. The handler runs a one-second countdown on
 * the resend link and makes the link clickable again when the countdown ends. The passport id,
 * masked mobile, SMS type and resend flag come from the bundle once and are reused for every
 * request.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.module.bean.PassportLoginBean;
import com.telvora.sdk.module.bean.SwitchOtherAccount;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.ReturnCode;
import com.telvora.sdk.network.entity.FuzzyMobile;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.report.WhaleSDKEvent;
import com.telvora.sdk.report.WhaleSDKReporter;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.SmsPassportLoginPresenter;
import com.telvora.sdkview.module.presenter.TokenLoginPresenter;
import com.telvora.sdkview.module.view.ISmsPassportLoginView;
import com.telvora.sdkview.module.view.activity.SwitchAccountActivity;
import com.telvora.sdkview.module.widget.VerificationCodeViewJava;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class SmsCaptchaLoginDialog extends BaseDialog implements ISmsPassportLoginView {
    @BindView(R2.id.relativeLayout_all)
    RelativeLayout relativeLayout_all;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.img_back)
    ImageView img_back;
    @BindView(R2.id.img_close)
    ImageView img_close;
    @BindView(R2.id.img_actionbar_logo)
    ImageView img_actionbar_logo;

    @BindView(R2.id.tv_sendSmsResult)
    TextView tv_sendSmsResult;
    @BindView(R2.id.tv_getCaptcha)
    TextView tv_getCaptcha;
    @BindView(R2.id.sms_captcha_input)
    VerificationCodeViewJava smsCaptchaInput;

    SmsPassportLoginPresenter smsPassportLoginPresenter;
    TokenLoginPresenter tokenLoginPresenter;
    /**
     * One bean reused for every submit; smsLogin overwrites its account, captcha and smsType each
     * time.
     */
    PassportLoginBean loginBean;

    /**
     * Set once in initHandler and shared by every countdown message; onStop empties its queue.
     */
    Handler handler;
    private static final int COUNT_DOWN = 0x2;
    private static final int GET_CAPTCHA_SUCCESS = 0x1;
    private static final int FINISH_COUNT_DOWN = 0x3;
    private static final int GET_CAPTCHA_FAIL = 0x4;

    /**
     * Seconds left on the resend countdown; changed only inside CountDownHandler, which resets it
     * to 60 and decrements it in place.
     */
    private int smsInterval = 60;
    private String TAG = getClass().getSimpleName();
    public SpannableString countDownSpanString;
    public String countDownString;

    /**
     * Filled from the bundle in initData; a missing key leaves null, which onGetCaptchaClick
     * treats the same as an empty passport id.
     */
    private String smsType = "";
    private String passportId = "";
    private String fuzzyMobile = "";
    /**
     * Defaults to true when the bundle has no enableResend key; false makes the resend link
     * invisible but keeps its space in the layout.
     */
    private boolean enableResend = true;

    public SmsCaptchaLoginDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
    }


    @Override
    protected void setLayout() {
        setContentView(R.layout.ks_sdk_dialog_sms_captcha_login_large);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // content just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The handler must exist before countDownGetCaptchaSuccess below posts to it.
        initHandler();
        smsPassportLoginPresenter = new SmsPassportLoginPresenter();
        tokenLoginPresenter = new TokenLoginPresenter();
        loginBean = new PassportLoginBean();
        passportId = mBundle.getString("passportId");
        fuzzyMobile = mBundle.getString("fuzzyMobile");
        smsType = mBundle.getString("smsType");
        enableResend = mBundle.getBoolean("enableResend", true);
        // Starts the countdown straight away with the bundle's masked mobile, without any send
        // request from this dialog.
        countDownGetCaptchaSuccess(fuzzyMobile);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title.setText(mActivity.getString(R.string.ks_login_sms_verify));
        img_actionbar_logo.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);

        tv_getCaptcha.setVisibility(enableResend ? View.VISIBLE : View.INVISIBLE);
        smsCaptchaInput.AddSmsInputCompleteListener(new VerificationCodeViewJava.OnSmsInputCompleteListener() {
            @Override
            public void onSmsInputCompleted(String strContained) {
                // A complete code submits the login directly.
                smsLogin(strContained);
            }
        });
    }

    @Override
    public void chooseFuzzyMobile(List<FuzzyMobile> fuzzyMobileList) {
    }

    public void smsLogin(String captcha) {
        loginBean.account = passportId;
        loginBean.captcha = captcha;
        loginBean.smsType = smsType;
        KSReporter.getInstance().ksVerifyLoginSmsBegin();
        WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGLoginMobileCaptchaSubmit.eventId,
                WhaleSDKEvent.XGLoginMobileCaptchaSubmit.eventDesc);
        // The bean carries the bundle's passport id and SMS type plus the typed code.
        smsPassportLoginPresenter.loginBySms(loginBean, this);
    }

    @OnClick(R2.id.tv_getCaptcha)
    public void onGetCaptchaClick() {
        // An empty or null passport id shows an error toast and sends no request.
        if(TextUtils.isEmpty(passportId)){
            ToastUtil.showToast(mActivity, R.string.ks_sdk_error_phone, Toast.LENGTH_LONG);
            return;
        }
        KSReporter.getInstance().ksRequestLoginSmsBegin();
        WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGLoginMobileSendCaptcha.eventId,
                WhaleSDKEvent.XGLoginMobileSendCaptcha.eventDesc);
        smsPassportLoginPresenter.getSmsLoginCaptcha(passportId, smsType, this);
    }

    @OnClick({R2.id.img_close})
    public void onCLose() {
        // A cancelled result (code 20) is queued only when no uid is stored, so a user who is
        // already logged in is not reported as cancelled; sendCallback then delivers whatever is
        // queued.
        DialogManager.closeAllWindows();
        if(KingSoftAccountData.getInstance().getUid() == null){
            HashMap<String, String> map = new HashMap<>();
            map.put("extra", "cancelled");
            ActionCallback.setCallback(20, map);
        }
        KSReporter.getInstance().ksSmsLoginCancel();
        ActionCallback.sendCallback();
    }

    @OnClick({R2.id.img_back})
    public void onBack() {
        // Dismisses only this dialog and clears the switch-other-account flag.
        DialogManager.dismissDialog(this);
        SwitchOtherAccount.setIsSwitchOtherAccount(false);
    }

    //sms支持回调
    @Override
    public void getCaptchaSuccess(String callBack) {
        KSReporter.getInstance().ksRequestLoginSmsSuccess();
        // Uses the masked mobile from the bundle, not the callback argument, in the sent-to
        // message.
        countDownGetCaptchaSuccess(fuzzyMobile);
    }

    private void countDownGetCaptchaSuccess(String fuzzyMobile) {
        //显示下发验证码到对应手机后发送信息
        Message msg = new Message();
        // Posting the message instead of touching the views puts the restart in the same message
        // order as the countdown ticks.
        msg.what = GET_CAPTCHA_SUCCESS;
        msg.obj = fuzzyMobile;
        handler.sendMessage(msg);
    }

    @Override
    public void getCaptchaFail(int errorCode, String errorMessage) {
        KSReporter.getInstance().ksRequestLoginSmsFail(errorCode, errorMessage);
        // The countdown is left as it was; only the error text is shown.
        ToastUtil.showToast(mActivity, errorMessage, Toast.LENGTH_LONG);
    }

    @Override
    public void smsCaptchaLoginSuccess(String mobile) {
        KSReporter.getInstance().ksVerifyLoginSmsSuccess();
        KSReporter.getInstance().ksSmsLoginSuccess();
        WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGLoginMobileCaptchaSuccess.eventId,
                WhaleSDKEvent.XGLoginMobileCaptchaSuccess.eventDesc);
        // When a password update is required, NeedUpdatePwdDialog is shown instead of the account
        // switch screen. Windows close first, so the new dialog stays.
        DialogManager.closeAllWindows();
        if (KingSoftAccountData.getInstance().isNeedUpPsw()) {
            new NeedUpdatePwdDialog(mActivity, null).show();
        } else {
            AndroidUtil.intent(mActivity, SwitchAccountActivity.class, "account", mobile);
        }
        // Result code 15 is queued after the next screen is opened; it is not sent here.
        ActionCallback.setCallback(15, null);
    }

    @Override
    public void smsCaptchaLoginFail(KingSoftAccountData resultData) {
        // A null result returns with nothing shown or reported.
        if (resultData == null) {
            return;
        }
        int code = resultData.getCode();
        // Two frozen-account codes open their own dialogs, one with the cancel URL and one with
        // the tips phone; any other code shows the server message.
        if (code == ReturnCode.ACCOUNT_FROZEN_FOR_CLOSE) {
            AccountFrozenForCloseDialog.showDialog(mActivity, resultData.getAccountCancelUrl());
        } else if (code == ReturnCode.ACCOUNT_FROZEN_For_Disable) {
            AccountFrozenForDisabledDialog.showDialog(mActivity, resultData.getTipsPhone());
        } else {
            ToastUtil.showToast(mActivity, resultData.getMsg(), Toast.LENGTH_LONG);
        }
        // Reported for every non-null failure, whichever branch ran.
        KSReporter.getInstance().ksVerifyLoginSmsFail(code, resultData.getMsg());
        WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGLoginMobileCaptchaFail.eventId,
                WhaleSDKEvent.XGLoginMobileCaptchaFail.eventDesc);
    }

    private void initHandler() {
        handler = new CountDownHandler(this);
    }

    /**
     * Holds the dialog only weakly, so queued delayed messages do not keep a closed dialog
     * reachable; messages are dropped once it is collected.
     */
    public static class CountDownHandler extends Handler{
        final WeakReference<SmsCaptchaLoginDialog> smsCaptchaLoginActivityWeakReference;
        public CountDownHandler(SmsCaptchaLoginDialog smsCaptchaLoginActivity) {
            this.smsCaptchaLoginActivityWeakReference = new WeakReference<>(smsCaptchaLoginActivity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SmsCaptchaLoginDialog smsCaptchaLoginActivity = smsCaptchaLoginActivityWeakReference.get();
            if(smsCaptchaLoginActivity == null){
                return;
            }
            switch (msg.what) {
                case COUNT_DOWN:
                    smsCaptchaLoginActivity.smsInterval--;
                    smsCaptchaLoginActivity.countDownString = String.format("%ds后可重发", smsCaptchaLoginActivity.smsInterval);
                    smsCaptchaLoginActivity.countDownSpanString = new SpannableString(smsCaptchaLoginActivity.countDownString);
                    // Colors only the text before "后", which is the number and its "s": for
                    // "59s后可重发", indexOf returns 3, so characters 0 to 2, "59s", get the main
                    // color.
                    smsCaptchaLoginActivity.countDownSpanString.setSpan(new ForegroundColorSpan(smsCaptchaLoginActivity.mActivity.getResources().getColor(R.color.ks_main_color)),
                            0, smsCaptchaLoginActivity.countDownString.indexOf("后"), 0);
                    smsCaptchaLoginActivity.tv_getCaptcha.setText(smsCaptchaLoginActivity.countDownSpanString);
                    // When the value just drawn is 1 or lower, the next second restores the link
                    // instead of ticking, so the labels run from 59 down to 1.
                    if (smsCaptchaLoginActivity.smsInterval <= 1) {
                        sendEmptyMessageDelayed(FINISH_COUNT_DOWN, 1000L);
                    } else {
                        //发送每秒消息
                        sendEmptyMessageDelayed(COUNT_DOWN, 1000L);
                    }
                    break;
                case GET_CAPTCHA_SUCCESS:
                    // Reset then decrement makes the first label read 59s, and the first
                    // COUNT_DOWN one second later shows 58s.
                    smsCaptchaLoginActivity.smsInterval = 60;
                    smsCaptchaLoginActivity.smsInterval--;
                    smsCaptchaLoginActivity.tv_sendSmsResult.setVisibility(View.VISIBLE);
                    // msg.obj is the masked mobile passed to countDownGetCaptchaSuccess.
                    smsCaptchaLoginActivity.tv_sendSmsResult.setText(String.format(smsCaptchaLoginActivity.mActivity.getString(R.string.ks_account_form_captcha_sent), msg.obj));
                    smsCaptchaLoginActivity.countDownString = String.format("%ds后可重发", smsCaptchaLoginActivity.smsInterval);
                    smsCaptchaLoginActivity.countDownSpanString = new SpannableString(smsCaptchaLoginActivity.countDownString);
                    smsCaptchaLoginActivity.countDownSpanString.setSpan(new ForegroundColorSpan(smsCaptchaLoginActivity.mActivity.getResources().getColor(R.color.ks_main_color)),
                            0, smsCaptchaLoginActivity.countDownString.indexOf("后"), 0);
                    smsCaptchaLoginActivity.tv_getCaptcha.setText(smsCaptchaLoginActivity.countDownSpanString);
                    smsCaptchaLoginActivity.tv_getCaptcha.setClickable(false);
                    // Pending ticks and finish messages from an earlier countdown are removed
                    // first, so a resend mid-countdown leaves a single chain running.
                    removeMessages(COUNT_DOWN);
                    removeMessages(FINISH_COUNT_DOWN);
                    sendEmptyMessageDelayed(COUNT_DOWN, 1000L);
                    break;
                case GET_CAPTCHA_FAIL:
                    smsCaptchaLoginActivity.tv_sendSmsResult.setVisibility(View.GONE);
                    break;
                case FINISH_COUNT_DOWN:
                    smsCaptchaLoginActivity.tv_getCaptcha.setText(smsCaptchaLoginActivity.mActivity.getString(R.string.ks_get_captcha));
                    smsCaptchaLoginActivity.tv_getCaptcha.setClickable(true);
                    break;
            }
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // After the queue is cleared, FINISH_COUNT_DOWN is posted so that, when it runs, the link
        // is left with its idle text and clickable instead of frozen mid-count.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(FINISH_COUNT_DOWN);
    }
}
