/*
 * Drives one-click login. initOneClickLoginSdk asks the carrier SDK whether a number is available;
 * login then opens the carrier's authorisation page and, on a good result, passes the carrier
 * token to OneClickLoginPresenter. The presenter reports back through this class's
 * IOneClickLoginView methods, which close the carrier page and either go on to the next screen or
 * fall back to the phone login dialog. One shared instance holds the activity, app id, key and
 * helper, so initOneClickLoginSdk must run before login.
 */
package com.telvora.sdkview.module.third;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.telvora.sdk.DialogManager;
import com.telvora.sdk.log.KLog;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.DialogUtil;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R;
import com.telvora.sdkview.module.listener.OneClickInitListener;
import com.telvora.sdkview.module.presenter.OneClickLoginPresenter;
import com.telvora.sdkview.module.view.IOneClickLoginView;
import com.telvora.sdkview.module.view.activity.SwitchAccountActivity;
import com.telvora.sdkview.module.view.dialog.LoginDialog;
import com.telvora.sdkview.module.view.dialog.NeedUpdatePwdDialog;

import org.json.JSONObject;

/**
 * 一键登录: the carrier SDK hands out a token for the phone's number, and OneClickLoginPresenter
 * exchanges it for a passport login.
 */
public class OneClickAuthSdk implements IOneClickLoginView {

    /**
     * Only a resultCode equal to this string counts as success; any other code, or none at all, is
     * failure.
     */
    private static final String RESULT_OK = "103000";

    private static OneClickAuthSdk instance;

    private Activity mActivity;
    private GenAuthnHelper genAuthnHelper;
    private String appId;
    private String appKey;
    /**
     * The phone login dialog that started one-click login, or null when KSGameSdk.login did. It is
     * hidden while the carrier's page is up and shown again when one-click login fails.
     */
    private LoginDialog loginDialog;
    private final OneClickLoginPresenter oneClickLoginPresenter = new OneClickLoginPresenter();
    // The carrier SDK answers on its own thread.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OneClickAuthSdk() {
    }

    /**
     * The instance is created once; a null activity keeps the one stored earlier, so later callers
     * may pass null.
     */
    public static synchronized OneClickAuthSdk getInstance(Activity activity) {
        if (instance == null) {
            instance = new OneClickAuthSdk();
        }
        if (activity != null) {
            instance.mActivity = activity;
        }
        return instance;
    }

    public void initOneClickLoginSdk(Activity activity, String appId, String appKey, final OneClickInitListener listener) {
        this.mActivity = activity;
        this.appId = appId;
        this.appKey = appKey;
        genAuthnHelper = GenAuthnHelper.getInstance(activity);
        // Example: a result whose resultCode differs from RESULT_OK, or has no resultCode, calls
        // onInitFail.
        genAuthnHelper.getPhoneInfo(appId, appKey, (requestCode, result) -> mainHandler.post(() -> {
            KLog.i("oneClick getPhoneInfo: " + result);
            if (isResultOk(result)) {
                listener.onInitSuccess();
            } else {
                listener.onInitFail();
            }
        }));
    }

    public void login(LoginDialog dialog) {
        this.loginDialog = dialog;
        if (dialog != null) {
            dialog.setInVisible();
        }
        // loginAuth uses the appId and appKey saved by initOneClickLoginSdk, and genAuthnHelper is
        // set only there.
        genAuthnHelper.loginAuth(appId, appKey, (requestCode, result) -> mainHandler.post(() -> {
            KLog.i("oneClick loginAuth: " + result);
            if (isResultOk(result)) {
                // On success the carrier page stays open until the presenter answers; both of its
                // answers close the page.
                oneClickLoginPresenter.loginByOneClick(result.optString("token"), this);
            } else {
                // The carrier page is closed first, then the phone dialog comes back.
                quitAuthActivity();
                showLoginDialog();
            }
        }));
    }

    public void quitAuthActivity() {
        // Does nothing when initOneClickLoginSdk has not run yet.
        if (genAuthnHelper != null) {
            genAuthnHelper.quitAuthActivity();
        }
    }

    private static boolean isResultOk(JSONObject result) {
        return RESULT_OK.equals(result.optString("resultCode"));
    }

    /**
     * Falls back to the phone login dialog: the one that started this login, or a new one.
     */
    private void showLoginDialog() {
        if (loginDialog != null) {
            loginDialog.setVisible();
        } else {
            new LoginDialog(mActivity, null).show();
        }
    }

    @Override
    public void oneClickLoginSuccess() {
        quitAuthActivity();
        // All SDK windows are closed before the next screen opens; a required password upgrade
        // takes precedence over the account screen, which gets the passport id under the key
        // account.
        DialogManager.closeAllWindows();
        if (KingSoftAccountData.getInstance().isNeedUpPsw()) {
            new NeedUpdatePwdDialog(mActivity, null).show();
        } else {
            AndroidUtil.intent(mActivity, SwitchAccountActivity.class, "account", KingSoftAccountData.getInstance().getPassportId());
        }
    }

    @Override
    public void oneClickLoginFail(KingSoftAccountData data) {
        quitAuthActivity();
        // The server's message is shown as a toast before the fallback dialog appears.
        ToastUtil.showToast(mActivity, data.getMsg());
        showLoginDialog();
    }

    @Override
    public void showLoading() {
        // Uses the most recently set activity, from getInstance with a non-null activity or from
        // initOneClickLoginSdk.
        DialogUtil.showLoading(mActivity, mActivity.getString(R.string.ksc_text_loading), false);
    }

    @Override
    public void hideLoading() {
        DialogUtil.hideLoading(mActivity);
    }

    @Override
    public void finishRefresh() {
    }
}
