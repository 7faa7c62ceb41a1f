/*
 * Shows a login dialog that takes an account, a password and an image captcha, and hands them to
 * CaptchaLoginPresenter, which reports back through the IPassportCaptchaLoginView callbacks
 * implemented here. The screen is built through BaseDialog's setLayout, initData and initView
 * hooks, and initView relies on the views bound in setLayout. initView prefills saved credentials
 * and decodes the first captcha from the "captchaBase64" bundle entry. A login click stores the
 * trimmed input in SaveAccount and the shared PassportLoginBean before calling the presenter.
 * Success closes all windows and moves on, while failure picks a follow-up by return code. The
 * captcha Bitmap in bm_captcha is recycled whenever it is replaced and when the dialog stops.
 */
package com.telvora.sdkview.module.view.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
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
import com.telvora.sdk.module.bean.PassportBindingBean;
import com.telvora.sdk.module.bean.PassportLoginBean;
import com.telvora.sdk.module.bean.SaveAccount;
import com.telvora.sdk.module.bean.SwitchOtherAccount;
import com.telvora.sdk.module.bean.UpdateCaptchaBean;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.ReturnCode;
import com.telvora.sdk.report.KSReportLoginType;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.report.WhaleSDKEvent;
import com.telvora.sdk.report.WhaleSDKReporter;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.HtmlUtils;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R;
import com.telvora.sdkview.R2;
import com.telvora.sdkview.module.base.BaseDialog;
import com.telvora.sdkview.module.presenter.AccountBindingPresenter;
import com.telvora.sdkview.module.presenter.CaptchaLoginPresenter;
import com.telvora.sdkview.module.view.IPassportCaptchaLoginView;
import com.telvora.sdkview.module.view.activity.SwitchAccountActivity;

import java.net.URLEncoder;

public class CaptchaLoginDialog extends BaseDialog implements IPassportCaptchaLoginView {

    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.img_back)
    ImageView img_back;
    @BindView(R2.id.img_close)
    ImageView img_close;
    @BindView(R2.id.img_actionbar_logo)
    ImageView img_actionbar_logo;
    @BindView(R2.id.et_account)
    EditText et_account;
    /**
     * 密码输入框
     **/
    @BindView(R2.id.et_password)
    EditText et_password;
    @BindView(R2.id.et_captcha)
    EditText et_captcha;
    /**
     * 图形验证码的图片
     */
    @BindView(R2.id.login_img_captcha)
    ImageView login_img_captcha;
    /**
     * 显示和隐藏密码的按钮
     **/
    @BindView(R2.id.img_switch_hidden)
    ImageView img_switch_hidden;
    @BindView(R2.id.img_captcha_clear)
    ImageView img_captcha_clear;
    /**
     * 整体布局
     */
    @BindView(R2.id.relativeLayout_all)
    RelativeLayout relativeLayout_all;

    @BindView(R2.id.bt_login)
    Button bt_login;

    @BindView(R2.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R2.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R2.id.rl_user_agreement)
    RelativeLayout rl_user_agreement;


    private AccountBindingPresenter accountBindingPresenter;
    private CaptchaLoginPresenter captchaLoginPresenter;
    private String accountNumber = "";
    /**
     * Reused for every captcha refresh; each click on the image only overwrites its passport id
     * with the current account text.
     */
    private UpdateCaptchaBean updateCaptchaBean = new UpdateCaptchaBean(0, 0);
    /**
     * Created in initData and reused across attempts; each login click overwrites its account,
     * password and captcha before the request.
     */
    private PassportLoginBean passportLoginBean = null;
    private PassportBindingBean passportBindingBean = null;
    /**
     * Captcha image currently shown, kept so it can be recycled when a new captcha arrives or the
     * dialog stops; null right after recycling.
     */
    private Bitmap bm_captcha;

    /**
     * True while the password is masked. It starts masked and is flipped only by
     * switchPasswordHidden.
     */
    private boolean isHidden = true;

    /**
     * The bundle is expected to hold a "captchaBase64" string, which initView decodes into the
     * first captcha image.
     */
    public CaptchaLoginDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.ks_dialog_pwd_login);
        // ButterKnife.bind must follow setContentView because it looks the views up in the content
        // just set; every @BindView field stays null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        captchaLoginPresenter = new CaptchaLoginPresenter();
        passportLoginBean = new PassportLoginBean();
        passportBindingBean = new PassportBindingBean();
        accountNumber = SaveAccount.getName();

    }

    @Override
    protected void initView() {
        super.initView();
        KSReporter.getInstance().setLoginType(KSReportLoginType.ACCOUNT);
        // filter is not declared in this class, so it comes from the superclass; the same filter
        // is applied to the password field below.
        et_account.setFilters(new InputFilter[]{filter});
        // onLoginButtonClick saves the last attempted account and password to SaveAccount, so they
        // reappear here the next time the dialog opens, even after a failed login.
        if (!TextUtils.isEmpty(SaveAccount.getName())) {
            et_account.setText(SaveAccount.getName());
        }
        et_password.setFilters(new InputFilter[]{filter});
        if (!TextUtils.isEmpty(SaveAccount.getPwd())) {
            et_password.setText(SaveAccount.getPwd());
        }
        // The first captcha comes from the opening bundle; later images replace it through
        // updateCaptchaSuccess or updateLoginCaptcha.
        Bitmap bitmap = base64ToBitmap(mBundle.getString("captchaBase64"));
        bm_captcha = bitmap;
        login_img_captcha.setImageBitmap(bitmap);
        tv_title.setText(mActivity.getString(R.string.ks_keys_kingsoft_login));
        img_actionbar_logo.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        // Either config flag hides the agreement row and pre-checks the box, because
        // onLoginButtonClick refuses to go on while the box is unchecked.
        if (KingSoftConfig.getInstance().hideJinshanTitle) {
            rl_user_agreement.setVisibility(View.GONE);
            cb_agreement.setChecked(true);
        }
        if (KingSoftConfig.getInstance().hideAgreement) {
            rl_user_agreement.setVisibility(View.GONE);
            cb_agreement.setChecked(true);
        }
        // Context.getColor(int) exists only from API 23 (M), so older versions read the color
        // through Resources; the same color is passed for both format arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv_agreement.setText(Html.fromHtml(String.format(HtmlUtils.jinshanTerm, mActivity.getColor(R.color.ks_terms_color), mActivity.getColor(R.color.ks_terms_color))));
        } else {
            tv_agreement.setText(Html.fromHtml(String.format(HtmlUtils.jinshanTerm, mActivity.getResources().getColor(R.color.ks_terms_color), mActivity.getResources().getColor(R.color.ks_terms_color))));
        }
        // Without LinkMovementMethod the links in the HTML agreement text would not respond to
        // taps.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnTextChanged(R2.id.et_captcha)
    public void onCaptchaChanged(CharSequence text, int start, int before, int count) {
        // Resets any error background that loginByPasswordFailure set on this field. Login is
        // enabled only when both captcha and password have text, and clearing the captcha always
        // disables it. The account field is not checked, so an empty account can still be
        // submitted.
        et_captcha.setBackground(mActivity.getDrawable(R.drawable.ks_edit_text_selector));
        int isLength = text.length();
        if (isLength > 0) {
            img_captcha_clear.setVisibility(View.VISIBLE);
            if (et_password.getText().toString().length() > 0) {
                bt_login.setEnabled(true);
            }
        } else {
            bt_login.setEnabled(false);
            img_captcha_clear.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(R2.id.et_password)
    public void onPasswordChanged(CharSequence text, int start, int before, int count) {
        // Mirror of onCaptchaChanged for the password field; the show/hide toggle is visible only
        // while the field has text.
        et_password.setBackground(mActivity.getDrawable(R.drawable.ks_edit_text_selector));
        int isLength = text.length();
        if (isLength > 0) {
            img_switch_hidden.setVisibility(View.VISIBLE);
            if (et_captcha.getText().toString().length() > 0) {
                bt_login.setEnabled(true);
            }
        } else {
            bt_login.setEnabled(false);
            img_switch_hidden.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.img_captcha_clear)
    public void onClickClearBtn() {
        // Setting empty text fires onCaptchaChanged, which hides this clear button and disables
        // login.
        et_captcha.setText("");
    }

    //返回登录
    @OnClick(R2.id.img_back)
    public void onBack() {
        // Dismisses only this dialog, unlike onClose, which closes every window.
        DialogManager.dismissDialog(this);
        //  发送取消登录报数
        KSReporter.getInstance().ksAccountLoginCancel();
    }

    //关闭按钮
    @OnClick(R2.id.img_close)
    public void onClose() {
        // When no uid is stored, callback 20 is set before sendCallback runs; otherwise the
        // callback is sent without being set here.
        if (KingSoftAccountData.getInstance().getUid() == null) {
            ActionCallback.setCallback(20);
        }

        KSReporter.getInstance().ksAccountLoginCancel();
        ActionCallback.sendCallback();
        SwitchOtherAccount.setIsSwitchOtherAccount(false);
        DialogManager.closeAllWindows();

    }

    @OnClick(R2.id.bt_login)
    public void onLoginButtonClick() {

        // The agreement check comes first, so nothing is reported, saved or sent while the box is
        // unchecked.
        if (!cb_agreement.isChecked()) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.ks_pwd_login_no_check));
            return;
        }

        //数字上报：
        KSReporter.getInstance().ksVerifyAccountPwsBegin();

        // Inputs are trimmed, so " bob " is sent and saved as "bob". They are saved to SaveAccount
        // before the request, so a failed attempt still prefills them next time.
        String account = et_account.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String captcha = et_captcha.getText().toString().trim();
        SaveAccount.setName(account);
        SaveAccount.setPwd(password);
        passportLoginBean.setAccount(account);
        passportLoginBean.setPwd(password);
        passportLoginBean.setCaptcha(captcha);
        // The outcome arrives through loginByPasswordSuccess or loginByPasswordFailure.
        captchaLoginPresenter.loginByPassword(passportLoginBean, this);
    }

    @OnClick(R2.id.img_switch_hidden)
    public void switchPasswordHidden() {
        // Flips between plain and masked display and swaps the icon to match the new state.
        if (isHidden) {
            this.et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.img_switch_hidden.setImageResource(R.mipmap.pwd_login_switch_show);
            isHidden = false;
        } else {
            this.et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.img_switch_hidden.setImageResource(R.mipmap.pwd_login_switch_hidden);
            isHidden = true;
        }
        // Puts the cursor back at the end of the text after the display change.
        this.et_password.setSelection(this.et_password.getText().toString().length());
    }

    @OnClick(R2.id.rl_user_forget_password)
    public void onForgotPwdButtonClick() {
        Bundle bundle = new Bundle();
        // Passes the current trimmed account under "passport_id" to the forgot-password dialog.
        bundle.putString("passport_id", et_account.getText().toString().trim());
        new ForgetPasswordDialog(mActivity, bundle).show();
    }

    @OnClick(R2.id.login_img_captcha)
    public void onImgCaptchaButtonClick() {
        // Uses the account now in the field, not the one saved at the last login; the new image
        // comes back via updateCaptchaSuccess, or a message via updateCaptchaFail.
        String account = et_account.getText().toString().trim();
        updateCaptchaBean.setPassportId(account);
        captchaLoginPresenter.updateLoginCaptcha(updateCaptchaBean, this);
    }


    @Override
    public void loginByPasswordSuccess(String account, String pwd, String captcha) {
        // Either the password-update dialog or the switch-account screen follows, the latter given
        // the account under "account". Windows close first, so the new dialog stays.
        DialogManager.closeAllWindows();
        if (KingSoftAccountData.getInstance().isNeedUpPsw()) {
            new NeedUpdatePwdDialog(mActivity,null).show();
        } else {
            AndroidUtil.intent(mActivity, SwitchAccountActivity.class, "account", account);
        }
        // Success is reported only after the next screen has been started.
        KSReporter.getInstance().ksVerifyAccountPwsSuccess();
        KSReporter.getInstance().ksAccountLoginSuccess();
        //追加 密码登录链路上报
        WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGLoginJinshanSuccess.eventId,WhaleSDKEvent.XGLoginJinshanSuccess.eventDesc);

    }

    @Override
    public void loginByPasswordFailure(KingSoftAccountData kingSoftAccountData) {
        // Every failure shows the server message, makes the layout visible and reports the failure
        // before the code-specific step; codes not listed below get only those steps.
        int code = kingSoftAccountData.getCode();
        String msg = kingSoftAccountData.getMsg();
        String captchaBase64 = kingSoftAccountData.getCaptchaBase64();
        ToastUtil.showToast(mActivity, msg, Toast.LENGTH_LONG);
        relativeLayout_all.setVisibility(View.VISIBLE);
        KSReporter.getInstance().ksVerifyAccountPwsFail(code, msg);
        switch (code) {
            // These codes dismiss only this dialog and leave other windows open.
            case 22:
            case ReturnCode.CAPTURE_DEVICE_PASSPORT_NOT_FOUND:
            case ReturnCode.CAPTCHA_CODE_EXPIRED:
                DialogManager.dismissDialog(this);
                break;
            // A verify error marks the password field and a mismatch marks the captcha field. Both
            // swap in the new captcha carried in the failure response, and typing in the marked
            // field restores its normal background.
            case ReturnCode.CAPTCHA_VERIFY_ERROR:
                et_password.setBackground(mActivity.getDrawable(R.drawable.ks_edit_text_error_selector));
                updateLoginCaptcha(captchaBase64);
                break;
            case ReturnCode.CAPTCHA_NOT_MATCH:
                et_captcha.setBackground(mActivity.getDrawable(R.drawable.ks_edit_text_error_selector));
                updateLoginCaptcha(captchaBase64);
                break;
            case ReturnCode.ACCOUNT_FROZEN_FOR_CLOSE:
                AccountFrozenForCloseDialog.showDialog(mActivity, kingSoftAccountData.getAccountCancelUrl());
                break;
            case ReturnCode.ACCOUNT_FROZEN_For_Disable:
                AccountFrozenForDisabledDialog.showDialog(mActivity, kingSoftAccountData.getTipsPhone());
                break;
            // An extra monitor event is sent before the SMS dialog opens.
            case ReturnCode.NEED_SMS_VERIFICATION:
                KSReporter.getInstance().trackXGMonitorEvent("ksRiskSmsVerify", "0", "", "logintype", "/v6/login");
                showSmsVerificationDialog(kingSoftAccountData);
                break;
            case ReturnCode.NEED_BIND_PHONE_TO_LOGIN:
                showBindPhoneDialog(kingSoftAccountData);
                break;
            default:
                break;
        }
    }

    private void showBindPhoneDialog(KingSoftAccountData kingSoftAccountData) {
        try {
            Bundle bundle = new Bundle();
            // The sign-in URL is UTF-8 URL-encoded and appended with "&", so the bind URL is
            // expected to already carry a query string. The catch covers the checked encoding
            // exception and any other error; in that case no dialog is shown.
            bundle.putString("redirectBindPhoneUrl", kingSoftAccountData.getRedirectBindPhoneUrl() + "&redirect-url=" + URLEncoder.encode(KingSoftConfig.getInstance().signInUrl,"utf-8"));
            bundle.putString("content", kingSoftAccountData.getMsg());
            bundle.putInt("errorCode",kingSoftAccountData.getCode());
            new PromptBindPhoneDialog(mActivity, bundle).show();
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    private void showSmsVerificationDialog(KingSoftAccountData kingSoftAccountData) {
        Bundle bundle = new Bundle();
        bundle.putString("fuzzyMobile", kingSoftAccountData.getFuzzyMobile());
        // Falls back to the typed account when the response carries no passport id; resending is
        // turned off for the SMS dialog.
        if (TextUtils.isEmpty(kingSoftAccountData.getPassportId())) {
            bundle.putString("passportId", et_account.getText().toString().trim());
        } else {
            bundle.putString("passportId", kingSoftAccountData.getPassportId());
        }
        bundle.putBoolean("enableResend", false);
        new SmsCaptchaLoginDialog(mActivity, bundle).show();
    }

    @Override
    public void updateCaptchaSuccess(String base64) {
        // The old bitmap is freed before the new one is decoded, so two captcha images are never
        // held at once.
        if (bm_captcha != null && !bm_captcha.isRecycled()) {
            bm_captcha.recycle();
            bm_captcha = null;
        }
        Bitmap bitmap = base64ToBitmap(base64);
        bm_captcha = bitmap;
        login_img_captcha.setImageBitmap(bm_captcha);
    }


    @Override
    public void updateCaptchaFail(String message) {
        // The current captcha stays on screen when the refresh fails.
        ToastUtil.showToast(mActivity, message, Toast.LENGTH_LONG);
    }

    /**
     * 回收bitmap内存
     **/
    @Override
    protected void onStop() {
        super.onStop();
        // bm_captcha is nulled after recycling, so a later refresh skips the recycle step.
        if (bm_captcha != null && !bm_captcha.isRecycled()) {
            bm_captcha.recycle();
            bm_captcha = null;
        }
    }

    public static Bitmap base64ToBitmap(String base64String) {
        // NO_WRAP decoding takes the string as one unbroken line. BitmapFactory.decodeByteArray
        // returns null when the bytes are not a decodable image, and the image view is then set to
        // null.
        byte[] imgBytes = Base64.decode(base64String, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
    }

    private void updateLoginCaptcha(String base64Captcha) {
        if (bm_captcha != null && !bm_captcha.isRecycled()) {
            bm_captcha.recycle();
            bm_captcha = null;
        }
        bm_captcha = base64ToBitmap(base64Captcha);
        // Recycling and decoding run on the calling thread, but the ImageView update is posted to
        // the UI thread, so this method may be called from a background callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                login_img_captcha.setImageBitmap(bm_captcha);
            }
        });

    }

}
