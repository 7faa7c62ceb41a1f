/*
 * Shows the account-and-password login form and sends each login outcome (password, guest or
 * third-party) on to the next screen or dialog. setLayout inflates and binds the views, initData
 * creates the presenters and the request bean, and initView sets up the form. onLoginButtonClick
 * checks the input, copies it into SaveAccount and the bean, and passes it to
 * PassportLoginPresenter with this dialog as the callback view. The presenter answers through
 * loginByPasswordSuccess or loginByPasswordFailure, which close windows and open
 * SwitchAccountActivity or a follow-up dialog chosen by the returned code. relativeLayout_all is
 * found with findViewById in initView rather than bound, and stays null until then.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.telvora.sdk.module.bean.PassportLoginBean;
import com.telvora.sdk.module.bean.SaveAccount;
import com.telvora.sdk.module.bean.SwitchOtherAccount;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.ReturnCode;
import com.telvora.sdk.report.KSReportLoginType;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.report.WhaleSDKEvent;
import com.telvora.sdk.report.WhaleSDKReporter;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.HtmlUtils;
import com.telvora.sdk.utils.SdkPreference;
import com.telvora.sdk.utils.StringUtil;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.GuestLoginPresenter;
import com.telvora.sdkview.module.presenter.PassportLoginPresenter;
import com.telvora.sdkview.module.third.TaptapLoginSdk;
import com.telvora.sdkview.module.view.IGuestLoginView;
import com.telvora.sdkview.module.view.IPassportLoginView;
import com.telvora.sdkview.module.view.IThirdPartyLoginView;
import com.telvora.sdkview.module.view.activity.SwitchAccountActivity;
import com.telvora.sdkview.module.view.activity.XgChangePasswordWebActivity;

import java.net.URLEncoder;

public class AccountLoginDialog extends BaseDialog implements  IGuestLoginView, IPassportLoginView, IThirdPartyLoginView {

    @BindView(R.id._actionbar_title)
    TextView tv_title;
    @BindView(R.id._actionbar_back)
    ImageView img_back;
    @BindView(R.id._actionbar_exit)
    ImageView img_close;
    @BindView(R.id._actionbar_title_logo)
    ImageView img_actionbar_logo;
    @BindView(R.id.et_passport_account)
    EditText et_account;
    @BindView(R.id.et_passport_pwd)
    EditText et_password;
    @BindView(R.id.bt_passport_login)
    Button bt_login;
    @BindView(R.id.img_account_clear) ImageView img_clear;
    @BindView(R.id.img_password_hidden_switch)
    ImageView img_switch_hidden;
    @BindView(R.id.ks_passport_forget_pwd)
    TextView ks_passport_forget_pwd;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    /**
     * Not bound with the other fields; initView fills it with findViewById, and onStart,
     * loginByPasswordFailure and guestLoginFailure dereference it.
     */
    RelativeLayout relativeLayout_all;
    @BindView(R.id.rl_user_agreement)
    RelativeLayout rl_user_agreement;
    @BindView(R.id.bt_taptap_login) Button bt_taptap_login;

    /**
     * One request bean serves every attempt; onLoginButtonClick overwrites its account and
     * password before each presenter call.
     */
    PassportLoginBean passportLoginBean;

    private GuestLoginPresenter guestLoginPresenter;

    /**
     * True while the password is masked; switchPasswordHidden flips it together with the
     * transformation method and the eye icon, so the three stay in step.
     */
    private boolean isHidden = true;

    private PassportLoginPresenter passportLoginPresenter;

    public AccountLoginDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.ks_passport_account_login);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set on the window.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        passportLoginPresenter = new PassportLoginPresenter();
        guestLoginPresenter = new GuestLoginPresenter();
        passportLoginBean = new PassportLoginBean();
    }


    @Override
    protected void initView() {
        KSReporter.getInstance().setLoginType(KSReportLoginType.ACCOUNT);
        KSReporter.getInstance().ksAccountLoginBegin();
        WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGLoginJinshan.eventId, WhaleSDKEvent.XGLoginJinshan.eventDesc);

        img_back.setVisibility(View.VISIBLE);
        // setFilters replaces any filters declared in the layout, and the same filter instance is
        // shared by both fields.
        et_account.setFilters(new InputFilter[]{filter});
        et_password.setFilters(new InputFilter[]{filter});
        img_actionbar_logo.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(mActivity.getString(R.string.ks_account_login));

        // Either config flag hides the agreement row and pre-checks the box, so the agreement gate
        // in both login handlers passes without user action.
        if (KingSoftConfig.getInstance().hideJinshanTitle) {
            rl_user_agreement.setVisibility(View.GONE);
            cb_agreement.setChecked(true);
        }
        // 隐藏协议Tips
        if (KingSoftConfig.getInstance().hideAgreement) {
            rl_user_agreement.setVisibility(View.GONE);
            cb_agreement.setChecked(true);
        }

        relativeLayout_all = findViewById(R.id.rl_passport_all);
        // Context.getColor exists only from API 23, so older releases use Resources.getColor; the
        // format string takes the same color twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv_agreement.setText(Html.fromHtml(String.format(HtmlUtils.jinshanTerm, mActivity.getColor(R.color.ks_share),
                    mActivity.getColor(R.color.ks_share))));
        } else {
            tv_agreement.setText(Html.fromHtml(String.format(HtmlUtils.jinshanTerm,
                    mActivity.getResources().getColor(R.color.ks_share),
                    mActivity.getResources().getColor(R.color.ks_share))));
        }
        // Without a LinkMovementMethod the links in the HTML agreement text would not respond to
        // taps.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Only checking the box is reported; unchecking sends nothing.
        cb_agreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGPrivacyJinshanChecked.eventId, WhaleSDKEvent.XGPrivacyJinshanChecked.eventDesc);
            }

        });
        // The third-party button needs both an initialized SDK and "taptap" in the configured
        // login types; if either is missing it is GONE.
        bt_taptap_login.setVisibility(TaptapLoginSdk.getInstance(mActivity).isInit() && KingSoftConfig.getInstance().getLoginType().contains("taptap") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The form is shown when auto-login is off or an account switch is in progress; otherwise
        // its visibility is left as is until a failure callback reveals it.
        if (!SdkPreference.getAutoLogin() || SwitchOtherAccount.isIsSwitchOtherAccount()){
            relativeLayout_all.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Reports a cancel and dismisses only this dialog, unlike onClose, which closes every window
     * and sends the pending callback.
     */
    @OnClick(R.id._actionbar_back) public void onBack() {
        onBackPressed();
        KSReporter.getInstance().ksAccountLoginCancel();
        DialogManager.dismissDialog(this);
    }

    @OnClick(R.id._actionbar_exit) public void onClose() {
        // With no logged-in uid, callback code 20 is set before sendCallback delivers it; with a
        // uid, whatever code is already pending is sent.
        if (KingSoftAccountData.getInstance().getUid() == null){
          ActionCallback.setCallback(20);
        }
        DialogManager.closeAllWindows();
        KSReporter.getInstance().ksAccountLoginCancel();
        ActionCallback.sendCallback();
    }

    @OnTextChanged(R.id.et_passport_account) public void onAccountChanged(CharSequence s, int start,
            int before, int count) {
        // Any edit clears the red error backgrounds that loginByPasswordFailure puts on both
        // fields.
        et_account.setBackground(mActivity.getDrawable(R.drawable.ks_passport_edit_input_normal));
        et_password.setBackground(mActivity.getDrawable(R.drawable.ks_passport_edit_input_normal));
        // The button is enabled only once both fields are non-empty: typing "a" with an empty
        // password leaves it as it was, and clearing the account disables it. onPasswordChanged
        // mirrors this rule.
        if (s.length() > 0) {
            img_clear.setVisibility(View.VISIBLE);

            if (et_password.getText().toString().length() > 0) {
                bt_login.setEnabled(true);
            }
        } else {
            bt_login.setEnabled(false);
            img_clear.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(R.id.et_passport_pwd) public void onPasswordChanged(CharSequence s, int start,
            int before, int count) {
        et_account.setBackground(mActivity.getDrawable(R.drawable.ks_passport_edit_input_normal));
        et_password.setBackground(mActivity.getDrawable(R.drawable.ks_passport_edit_input_normal));
        if (s.length() > 0) {
            img_switch_hidden.setVisibility(View.VISIBLE);
            if (et_account.getText().toString().length() > 0) {
                bt_login.setEnabled(true);
            }
        } else {
            bt_login.setEnabled(false);
            img_switch_hidden.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.bt_passport_login) public void onLoginButtonClick() {
        // The agreement is checked before anything is reported or sent.
        if (!cb_agreement.isChecked()){
            ToastUtil.showToast(mActivity,mActivity.getString(R.string.ks_check_agreement));
            return;
        }
        KSReporter.getInstance().ksVerifyAccountPwsBegin();
        String account = et_account.getText().toString().trim();
        // Both values are trimmed, so " pw " is sent as "pw" and an all-space password counts as
        // empty.
        String password = et_password.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)){
            ToastUtil.showToast(mActivity, R.string.ks_empty_error_point, Toast.LENGTH_LONG);
            KSReporter.getInstance().ksVerifyAccountPwsFail(9999,mActivity.getString(R.string.ks_empty_error_point));
            return;
        }
        // A failed format check returns without a toast from this method; only the report with
        // code 9999 is made.
        if (!StringUtil.isAccountRegular(mActivity, account)) {
            KSReporter.getInstance().ksVerifyAccountPwsFail(9999,mActivity.getString(R.string.ks_account_pwd_format_error));
            return;
        }

        // Credentials are kept in SaveAccount as well as in the bean; the captcha branch of
        // loginByPasswordFailure later clears the saved password.
        SaveAccount.setName(account);
        SaveAccount.setPwd(password);
        passportLoginBean.setAccount(account);
        passportLoginBean.setPwd(password);
        WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGLoginJinshanSubmit.eventId, WhaleSDKEvent.XGLoginJinshanSubmit.eventDesc);
        // The outcome comes back through loginByPasswordSuccess or loginByPasswordFailure on this
        // dialog.
        passportLoginPresenter.loginByPassword(passportLoginBean,this);
    }

    @OnClick(R.id.img_account_clear) public void onClickClearBtn() {
        et_account.setText("");
    }

    @OnClick(R.id.img_password_hidden_switch) public void switchPasswordHidden() {
        if (isHidden) {// 显示
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            img_switch_hidden.setImageResource(R.drawable.ks_passport_password_show);
            isHidden = false;
        } else {
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            img_switch_hidden.setImageResource(R.drawable.ks_passport_password_hidden);
            isHidden = true;
        }
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text.
        et_password.setSelection(et_password.getText().toString().length());
    }


    @OnClick(R.id.ks_passport_forget_pwd) public void onForgotPwdButtonClick() {
        XgChangePasswordWebActivity.show(XgChangePasswordWebActivity.getForgetPasswordUrl());
    }

    @OnClick(R.id.bt_taptap_login)
    public void onClickTaptapLogin(){
        // Same agreement gate as password login, checked before the SDK is called.
        if (!cb_agreement.isChecked()){
            ToastUtil.showToast(mActivity,mActivity.getString(R.string.ks_check_agreement));
            return;
        }
        //写正常的taptap登陆流程
        TaptapLoginSdk.getInstance(mActivity).login(this);
    }

    @Override
    public void loginByPasswordSuccess(String obj, String name, String memo) {

        // Accounts flagged for a password update get NeedUpdatePwdDialog. All others go to
        // SwitchAccountActivity with the response string. Windows close first, so the new dialog
        // stays.
        DialogManager.closeAllWindows();
        if (KingSoftAccountData.getInstance().isNeedUpPsw()){
            new NeedUpdatePwdDialog(mActivity,null).show();
        }else {
            AndroidUtil.intent(mActivity, SwitchAccountActivity.class, "account", obj);
        }
        // These reports are sent on both branches, after navigation has started.
        KSReporter.getInstance().ksVerifyAccountPwsSuccess();
        KSReporter.getInstance().ksAccountLoginSuccess();
        WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGLoginJinshanSuccess.eventId, WhaleSDKEvent.XGLoginJinshanSuccess.eventDesc);
    }

    @Override
    public void loginByPasswordFailure(KingSoftAccountData kingSoftAccountData) {
        // Shows the form again in case onStart left it hidden during auto-login.
        relativeLayout_all.setVisibility(View.VISIBLE);
        int error = kingSoftAccountData.getCode();
        String msg = kingSoftAccountData.getMsg();

        // Codes are tested in order; only the final branch marks the fields red, shows msg and
        // tracks a failure event.
        if (error== ReturnCode.CAPTCHA_VERIFY_ERROR){
            // The saved password is cleared, and the captcha image goes to CaptchaLoginDialog as
            // Base64 with type 1; msg is also shown as a toast.
            SaveAccount.setPwd("");
            Bundle b = new Bundle();
            b.putString("captchaBase64",kingSoftAccountData.getCaptchaBase64());
            b.putInt("type",1);
            new CaptchaLoginDialog(mActivity,b).show();

            ToastUtil.showToast(mActivity,msg,Toast.LENGTH_LONG);
        }else if(error== ReturnCode.NEED_SMS_VERIFICATION){
            KSReporter.getInstance().trackXGMonitorEvent("ksRiskSmsVerify","0","","logintype","/v6/login");
            showSmsVerificationDialog(kingSoftAccountData);

        }else if (error==ReturnCode.NEED_BIND_PHONE_TO_LOGIN){
            showBindPhoneDialog(kingSoftAccountData);

        }else if (error == ReturnCode.ACCOUNT_FROZEN_FOR_CLOSE){
            AccountFrozenForCloseDialog.showDialog(mActivity,kingSoftAccountData.getAccountCancelUrl());

        }else if (error == ReturnCode.ACCOUNT_FROZEN_For_Disable){
            AccountFrozenForDisabledDialog.showDialog(mActivity,kingSoftAccountData.getTipsPhone());
        }else{
            et_account.setBackground(mActivity.getDrawable(R.drawable.ks_passport_edit_input_red));
            et_password.setBackground(mActivity.getDrawable(R.drawable.ks_passport_edit_input_red));
            ToastUtil.showToast(mActivity,msg,Toast.LENGTH_LONG);
            if (error == ReturnCode.PASSPORT_PASSWORD_WRONG){
                WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGLoginJinshanFailAccPwdErr.eventId, WhaleSDKEvent.XGLoginJinshanFailAccPwdErr.eventDesc);
            }else{
                WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGLoginJinshanFail.eventId, WhaleSDKEvent.XGLoginJinshanFail.eventDesc);

            }
        }
        // Every branch ends with this failure report, carrying the server code and message.
        KSReporter.getInstance().ksVerifyAccountPwsFail(error,msg);
    }
    private void showBindPhoneDialog(KingSoftAccountData kingSoftAccountData) {
        try{

            Bundle b = new Bundle();
            // The sign-in URL is encoded as UTF-8 and joined to the bind-phone URL with & as the
            // redirect-url parameter.
            b.putString("redirectBindPhoneUrl",kingSoftAccountData.getRedirectBindPhoneUrl()+"&redirect-url="+URLEncoder.encode(KingSoftConfig.getInstance().signInUrl,"utf-8"));
            b.putString("content",kingSoftAccountData.getMsg());
            b.putInt("errorCode",kingSoftAccountData.getCode());
            new PromptBindPhoneDialog(mActivity,b).show();
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showSmsVerificationDialog(KingSoftAccountData kingSoftAccountData) {
        Bundle b = new Bundle();
        b.putString("fuzzyMobile",kingSoftAccountData.getFuzzyMobile());
        // When the response has no passport id, the trimmed account typed in the form is used
        // instead.
        if (TextUtils.isEmpty(kingSoftAccountData.getPassportId())){
            b.putString("passportId",et_account.getText().toString().trim());
        }else{
            b.putString("passportId",kingSoftAccountData.getPassportId());
        }
        b.putBoolean("enableResend", false);
        new SmsCaptchaLoginDialog(mActivity,b).show();
    }


    @Override
    public void guestLoginSuccess(String obj, String name, String memo) {
        KSReporter.getInstance().setLoginType(KSReportLoginType.GUEST);
        // The guest id from the shared account data is saved as the quick-login account and passed
        // to SwitchAccountActivity, then auto-login is switched on; windows close only after the
        // activity is started.
        String expId = KingSoftAccountData.getInstance().getExpId();
        SdkPreference.setQuickLoginAccount(expId);
        AndroidUtil.intent(mActivity, SwitchAccountActivity.class,"account",expId);
        SdkPreference.setAutoLogin(true);

        DialogManager.closeAllWindows();
    }

    @Override
    public void guestLoginFailure(int obj, String name, String memo) {
        // The name argument carries the message shown in the toast.
        ToastUtil.showToast(mActivity,name,Toast.LENGTH_LONG);
        relativeLayout_all.setVisibility(View.VISIBLE);
    }


    /*
    thirdparty login success
    */
    @Override
    public void loginByThirdPartySuccess(KingSoftAccountData data){
        DialogManager.closeAllWindows();
        // The data parameter is not read; the singleton account data decides the branch and
        // supplies the passport id.
        if (KingSoftAccountData.getInstance().isNeedUpPsw()){
            new NeedUpdatePwdDialog(mActivity,null).show();
        }else{
            AndroidUtil.intent(mActivity,SwitchAccountActivity.class,"account",KingSoftAccountData.getInstance().getPassportId());
        }
    }

    @Override
    public void loginByThirdPartyFail(int code,String msg){
        // 关联账号
        if (code == 207){
            new BindAccountDialog(mActivity,null).show();
        }else{
            // Any code other than 207 just shows msg as a toast.
            ToastUtil.showToast(mActivity,msg);
        }
    }


}
