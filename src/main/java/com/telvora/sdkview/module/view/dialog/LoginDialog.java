/*
 * Runs the SMS-code login screen, and first tries a silent login with the saved auth token when
 * auto-login is on and no account switch is pending; the content stays hidden while that request
 * runs. initData chooses the path: token login returns early, and manual entry reports that the
 * login page opened. initView shapes the screen from KingSoftConfig flags. The presenters answer
 * through the view callbacks: a captcha request may first ask which masked phone to use, and a
 * sent code opens SmsCaptchaLoginDialog. Login results lead to SwitchAccountActivity, a
 * password-update dialog, a bind dialog or frozen-account dialogs.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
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
import com.telvora.sdk.log.KLog;
import com.telvora.sdk.module.bean.PassportLoginBean;
import com.telvora.sdk.module.bean.SwitchOtherAccount;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.ReturnCode;
import com.telvora.sdk.network.entity.FuzzyMobile;
import com.telvora.sdk.report.KSReportLoginType;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.report.WhaleSDKEvent;
import com.telvora.sdk.report.WhaleSDKReporter;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.HtmlUtils;
import com.telvora.sdk.utils.SdkPreference;
import com.telvora.sdk.utils.StringUtil;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.listener.ChoosePhoneTypeListener;
import com.telvora.sdkview.module.presenter.SmsPassportLoginPresenter;
import com.telvora.sdkview.module.presenter.TokenLoginPresenter;
import com.telvora.sdkview.module.third.OneClickAuthSdk;
import com.telvora.sdkview.module.third.TaptapLoginSdk;
import com.telvora.sdkview.module.view.ISmsPassportLoginView;
import com.telvora.sdkview.module.view.IThirdPartyLoginView;
import com.telvora.sdkview.module.view.ITokenLoginView;
import com.telvora.sdkview.module.view.activity.SwitchAccountActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 手机号登录界面
 */
public class LoginDialog extends BaseDialog implements ISmsPassportLoginView, IThirdPartyLoginView, ITokenLoginView {
    /**
     * Created in initData; the next button and the phone-choice callback both send captcha
     * requests through it.
     */
    SmsPassportLoginPresenter smsPassportLoginPresenter;
    /**
     * Used only for the silent token login that initData starts.
     */
    TokenLoginPresenter tokenLoginPresenter;


    /**
     * Root content view; initData hides it during token login, and autoLoginFail or setVisible
     * shows it again.
     */
    @BindView(R2.id.ks_relative_all)
    RelativeLayout relativeLayout_all;
    @BindView(R2.id.tv_actionbar_title)
    TextView tv_title;


    @BindView(R2.id.img_actionbar_back)
    ImageView img_back;
    @BindView(R2.id.img_actionbar_close)
    ImageView img_close;

    @BindView(R2.id.img_actionbar_logo)
    ImageView img_actionbar_logo;

    @BindView(R2.id.et_account)
    EditText et_account;

    @BindView(R2.id.bt_next)
    Button bt_next;

    @BindView(R2.id.rl_other_login)
    RelativeLayout rl_other_login;

    @BindView(R2.id.tv_agreement)
    TextView tv_agreement;

    @BindView(R2.id.cb_agreement)
    CheckBox cb_agreement;

    @BindView(R2.id.rl_user_agreement)
    RelativeLayout rl_user_agreement;
    @BindView(R2.id.tv_account_pwd_login)
    TextView tv_account_pwd_login;
    @BindView(R2.id.tv_oneclick_login)
    TextView tv_oneClick_login;

    @BindView(R2.id.img_clear)
    ImageView img_clear;
    @BindView(R2.id.bt_taptap_login)
    Button bt_taptap_login;

    private int smsInterval = 60;//获取验证码间隔时间，秒
    private String TAG = getClass().getSimpleName();
    /**
     * Stays empty until the user picks a phone in chooseFuzzyMobile; after that it stays set for
     * this dialog, and getCaptchaSuccess passes it on whenever it is non-empty.
     */
    private String smsType = "";//发送短信类型
    PassportLoginBean loginBean;

    public LoginDialog(Activity context, Bundle bundle) {
        super(context, bundle);

    }


    @Override
    protected void setLayout() {
        setContentView(2131361874);
        // Binding has to follow setContentView, because the views it looks up must already be in
        // the window.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        smsPassportLoginPresenter = new SmsPassportLoginPresenter();
        tokenLoginPresenter = new TokenLoginPresenter();
        loginBean = new PassportLoginBean();

        Log.i(TAG, "auto login " + SdkPreference.getAutoLogin());
        Log.i(TAG, "isSwitchOtherAccount " + SwitchOtherAccount.isIsSwitchOtherAccount());
        // Both conditions are needed: with a saved token but the switch-other-account flag set,
        // the code falls through to manual phone entry.
        if (SdkPreference.getAutoLogin() && (!SwitchOtherAccount.isIsSwitchOtherAccount())) {
            if (StringUtil.isNotEmpty(SdkPreference.getAuthToken())) {
                tokenLoginPresenter.loginByToken(this);
                // INVISIBLE hides the form but keeps its layout space; returning here skips the
                // page-open reports, and autoLoginFail reports SMS login begin if the token is
                // rejected.
                relativeLayout_all.setVisibility(View.INVISIBLE);
                return;
            }
        }
        //无token时或需要用户自己输入手机号是上报开始登陆
        KSReporter.getInstance().ksOpenLoginPage();
        KSReporter.getInstance().ksSmsLoginBegin();
    }

    @Override
    protected void initView() {
        super.initView();
        // autoLoginSuccess changes this type to AUTO before it reports token success.
        KSReporter.getInstance().setLoginType(KSReportLoginType.SMS);

        // When the configured login types include accountPassword, the field also accepts email or
        // username, and the other-login row is shown.
        if (KingSoftConfig.getInstance().getLoginType().contains("accountPassword")) {
            rl_other_login.setVisibility(View.VISIBLE);
            et_account.setHint("手机/邮箱/用户名");
        } else {
            rl_other_login.setVisibility(View.GONE);
            et_account.setHint("请输入手机号码");
        }


        // With this flag the logo is swapped for a text title, the password-login link appears,
        // and the agreement row is hidden with its box pre-checked, so the agreement checks in
        // onGetCaptchaClick and onClickTaptapLogin pass.
        if (KingSoftConfig.getInstance().hideJinshanTitle) {
            img_actionbar_logo.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("验证码登录");

            tv_account_pwd_login.setVisibility(View.VISIBLE);
            rl_user_agreement.setVisibility(View.GONE);
            cb_agreement.setChecked(true);
        } else {
            img_actionbar_logo.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
        }

        // The one-click link stays only if the config lists oneClick and the one-click SDK
        // finished init; if either is missing, it is hidden.
        if (!KingSoftConfig.getInstance().getLoginType().contains("oneClick") || !KSGameSdk.getInstance().oneClickInitSuccess) {
            tv_oneClick_login.setVisibility(View.GONE);
        }

        // Hiding the agreement also pre-checks it; otherwise the hidden, unchecked box would block
        // both captcha and TapTap login.
        if (KingSoftConfig.getInstance().hideAgreement) {
            rl_user_agreement.setVisibility(View.GONE);
            cb_agreement.setChecked(true);
        }


        // The back arrow shows only when the caller put an "account" string in the bundle; onBack
        // then returns to that caller.
        if (mBundle == null || mBundle.getString("account") == null) {
            img_back.setVisibility(View.GONE);
        }

        // Context.getColor needs API 23; older devices use the Resources variant. The same color
        // fills both format arguments of the agreement HTML.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv_agreement.setText(Html.fromHtml(String.format(HtmlUtils.jinshanTerm, mActivity.getColor(2130968754), mActivity.getColor(2130968754))));
        } else {
            tv_agreement.setText(Html.fromHtml(String.format(HtmlUtils.jinshanTerm, mActivity.getResources().getColor(2130968754), mActivity.getResources().getColor(2130968754))));
        }
        // LinkMovementMethod makes the links in the agreement HTML respond to taps.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Only checking the box is tracked; unchecking sends no event.
        cb_agreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGPrivacyMobileChecked.eventId, WhaleSDKEvent.XGPrivacyMobileChecked.eventDesc);
            }
        });

        // The TapTap button appears only when that SDK is initialised and the config lists taptap.
        bt_taptap_login.setVisibility((TaptapLoginSdk.getInstance(mActivity).isInit() && KingSoftConfig.getInstance().getLoginType().contains("taptap")) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R2.id.bt_next})
    public void onGetCaptchaClick() {
        // Agreement gate. The button is enabled by any non-empty text, so input of only spaces
        // reaches the presenter as an empty string after trim.
        if (!cb_agreement.isChecked()) {
            ToastUtil.showToast(mActivity, mActivity.getString(2131427461));
            return;
        }
        String account = et_account.getText().toString().trim();
        KSReporter.getInstance().ksRequestLoginSmsBegin();
        WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGLoginMobileSendCaptcha.eventId, WhaleSDKEvent.XGLoginMobileSendCaptcha.eventDesc);
        // This dialog is passed as the view, so the presenter reports back through the
        // ISmsPassportLoginView methods below.
        smsPassportLoginPresenter.getSmsLoginCaptcha(account, this);
    }

    @OnClick({R2.id.tv_oneclick_login})
    public void onClickOneClickLogin() {
        OneClickAuthSdk.getInstance(mActivity).login(this);
    }
    @OnClick({R2.id.tv_account_pwd_login})
    public void onAccountPwdLoginClick() {
        // The password dialog opens on top, and this dialog is not dismissed.
        new AccountLoginDialog(mActivity, null).show();
    }

    @OnClick({R2.id.bt_taptap_login})
    public void onClickTaptapLogin() {
        if (!cb_agreement.isChecked()) {
            ToastUtil.showToast(mActivity, mActivity.getString(2131427461));
            return;
        }
        TaptapLoginSdk.getInstance(mActivity).login(this);
    }

    @OnClick(R2.id.img_actionbar_close)
    public void onCLose() {
        // Every window closes first. Callback code 20 with extra "cancelled" is recorded only when
        // no uid is stored, and sendCallback runs in both cases.
        DialogManager.closeAllWindows();
        if (KingSoftAccountData.getInstance().getUid() == null) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("extra", "cancelled");
            ActionCallback.setCallback(20, paramsMap);
        }
        KSReporter.getInstance().ksSmsLoginCancel();
        ActionCallback.sendCallback();
    }

    @OnClick(R2.id.img_actionbar_back)
    public void onBack() {
        // Clearing the switch flag lets a later LoginDialog try token login again.
        DialogManager.dismissDialog(this);
        SwitchOtherAccount.setIsSwitchOtherAccount(false);
    }

    @OnClick(R2.id.img_clear)
    public void onClickClearBtn() {
        et_account.setText("");
    }

    @OnTextChanged({R2.id.et_account})
    public void onPassportIdChanged(CharSequence information, int start, int before, int count) {
        // Each text change puts back this background and replaces the one getCaptchaFail sets.
        int resId = 2131099791;
        et_account.setBackground(mActivity.getDrawable(resId));
        // The argument holds the whole current text, so its length shows whether the field is
        // empty; this enables next and shows the clear icon together.
        if (information.length() > 0) {
            bt_next.setEnabled(true);
            img_clear.setVisibility(View.VISIBLE);
        } else {
            bt_next.setEnabled(false);
            img_clear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCaptchaSuccess(String fuzzyMobile) {
        // The code dialog receives the masked mobile, the account read again from the field at
        // callback time, and smsType only if a phone was chosen.
        Bundle bundle = new Bundle();
        bundle.putString("fuzzyMobile", fuzzyMobile);
        bundle.putString("passportId", et_account.getText().toString().trim());
        KLog.i("getCaptchaSuccess smsType = " + smsType);
        if (StringUtil.isNotEmpty(smsType)) {
            bundle.putString("smsType", smsType);
        }

        KSReporter.getInstance().ksRequestLoginSmsSuccess();
        //弹出短信验证码窗口
        new SmsCaptchaLoginDialog(mActivity, bundle).show();

    }

    @Override
    public void getCaptchaFail(int code, String msg) {
        KSReporter.getInstance().ksRequestLoginSmsFail(code, msg);
        int resId = 2131099789;
        et_account.setBackground(mActivity.getDrawable(resId));
        ToastUtil.showToast(mActivity, msg);
    }

    @Override
    public void smsCaptchaLoginSuccess(String passportId) {

    }

    @Override
    public void smsCaptchaLoginFail(KingSoftAccountData message) {
    }


    @Override
    public void loginByThirdPartySuccess(KingSoftAccountData data) {
        // All windows close before either follow-up screen opens; a password update takes priority
        // over entering the game.
        DialogManager.closeAllWindows();
        if (KingSoftAccountData.getInstance().isNeedUpPsw()) {
            new NeedUpdatePwdDialog(mActivity, null).show();
        } else {
            AndroidUtil.intent(mActivity, SwitchAccountActivity.class, "account", KingSoftAccountData.getInstance().getPassportId());
        }
    }

    @Override
    public void loginByThirdPartyFail(int code, String message) {
        // A missing passport leads to the bind-account dialog; any other code just shows the
        // message.
        if (code == ReturnCode.PASSPORT_NOT_EXIST) {
            new BindAccountDialog(mActivity, null).show();
        } else {
            ToastUtil.showToast(mActivity, message);
        }
    }


    @Override
    public void chooseFuzzyMobile(List<FuzzyMobile> fuzzyMobileList) {
        // An entry flagged as bind phone goes under bindPhone, even if it is also current. For
        // example, [bind A, current B] gives bindPhone=A and currentPhone=B, and a later entry of
        // the same kind overwrites an earlier one.
        final Bundle bundle = new Bundle();
        for (FuzzyMobile fuzzyMobile : fuzzyMobileList) {
            if (fuzzyMobile.isBindPhone()) {
                bundle.putString("bindPhone", fuzzyMobile.getFuzzyMobile());
            } else if (fuzzyMobile.isCurrentPhone()) {
                bundle.putString("currentPhone", fuzzyMobile.getFuzzyMobile());
            }
        }
        ChoosePhoneDialog choosePhoneDialog = new ChoosePhoneDialog(mActivity, bundle);
        // On a choice the chooser closes and the captcha is requested again with the chosen phone
        // type; the type is also kept so getCaptchaSuccess can pass it on.
        choosePhoneDialog.setOnClickPhoneTypeListener(new ChoosePhoneTypeListener() {
            @Override
            public void onClickPhoneType(String phoneType) {
                //关闭选择手机号窗口
                DialogManager.dismissDialog(choosePhoneDialog);
                String passportId = et_account.getText().toString().trim();
                smsPassportLoginPresenter.getSmsLoginCaptcha(passportId, phoneType, LoginDialog.this);
                LoginDialog.this.smsType = phoneType;
            }
        });
        choosePhoneDialog.show();
    }

    /**
     * Account type 3 is keyed by expId, which is also saved as the quick-login account. Other
     * types use passportId. Windows are closed before the next screen opens, so a new dialog stays.
     */
    @Override
    public void autoLoginSuccess() {
        // The login type switches to AUTO before the success report, so the report counts as an
        // automatic login.
        KSReporter.getInstance().setLoginType(KSReportLoginType.AUTO);
        KSReporter.getInstance().ksLoginByTokenSuccess();

        DialogManager.closeAllWindows();
        if (KingSoftAccountData.getInstance().isNeedUpPsw()) {
            new NeedUpdatePwdDialog(mActivity, null).show();
        } else if (KingSoftAccountData.getInstance().getAccountType() == 3) {
            String expId = KingSoftAccountData.getInstance().getExpId();
            SdkPreference.setQuickLoginAccount(expId);
            AndroidUtil.intent(mActivity, SwitchAccountActivity.class, "account", expId);
        } else {
            AndroidUtil.intent(mActivity, SwitchAccountActivity.class, "account", KingSoftAccountData.getInstance().getPassportId());
        }
    }

    @Override
    public void autoLoginFail(KingSoftAccountData message) {
        if (message == null) {
            return;
        }
        int errCode = message.getCode();
        // Account closure shows a dialog with the cancel URL, a ban shows one with the tips phone,
        // and other codes show a long toast.
        if (errCode == ReturnCode.ACCOUNT_FROZEN_FOR_CLOSE) {//注销
            AccountFrozenForCloseDialog.showDialog(mActivity, message.getAccountCancelUrl());
        } else if (errCode == ReturnCode.ACCOUNT_FROZEN_For_Disable)//封禁
        {
            AccountFrozenForDisabledDialog.showDialog(mActivity, message.getTipsPhone());
        } else {
            ToastUtil.showToast(mActivity, message.getMsg(), Toast.LENGTH_LONG);
        }
        // The stored token is cleared for every non-null failure, so the next open goes straight
        // to manual entry. The form is then shown, and token failure and SMS login begin are
        // reported.
        SdkPreference.clearToken();
        relativeLayout_all.setVisibility(View.VISIBLE);
        KSReporter.getInstance().ksLoginByTokenFail(message.getCode(), message.getMsg());
        KSReporter.getInstance().ksSmsLoginBegin();
    }

    /**
     * Lets a caller show or hide the root content, the same toggle the token-login path uses.
     */
    public void setVisible() {
        relativeLayout_all.setVisibility(View.VISIBLE);
    }

    public void setInVisible() {
        relativeLayout_all.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
