/*
 * Serves as the game-facing entry point of the SDK, as one lazily created shared instance. initSDK
 * stores the host activity and app credentials, then fetches remote configuration. Login, payment,
 * logout, real-name, account-info and account-deletion calls are then routed to presenters, models
 * and dialogs. Login relies on the static isInitSuccess flag set by the configuration request, and
 * fetches the configuration again when it is false. Login failures go out through ActionCallback
 * as type 3. initSDK should run before the rest, because it is the only place mActivity is
 * assigned and several methods open dialogs on it.
 */
package com.telvora.sdkview.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.telvora.sdk.DialogManager;
import com.telvora.sdk.callback.GetAccountInfoCallback;
import com.telvora.sdk.config.KSCallbackListener;
import com.telvora.sdk.config.KSCallbackListenerNullException;
import com.telvora.sdk.config.KSXGConfig;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.config.Session;
import com.telvora.sdk.module.Presenter.GameLoginLogoutPresenter;
import com.telvora.sdk.module.bean.SaveAccount;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.AuthenticationCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccount;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.RealNameInfoCallback;
import com.telvora.sdk.module.dataresult.UserInfoCallback;
import com.telvora.sdk.module.model.AccountAuthenticationModel;
import com.telvora.sdk.module.model.PassportLoginModel;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.network.entity.GetAccountCancelUrlResponse;
import com.telvora.sdk.network.httpclient.Http;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.report.WhaleSDKEvent;
import com.telvora.sdk.report.WhaleSDKReporter;
import com.telvora.sdk.utils.CommonUtil;
import com.telvora.sdk.utils.KsAsynThreadPool;
import com.telvora.sdk.utils.SdkPreference;
import com.telvora.sdk.utils.StringUtil;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.module.listener.OneClickInitListener;
import com.telvora.sdkview.module.pay.PayCommander;
import com.telvora.sdkview.module.presenter.AccountCancelUrlPresenter;
import com.telvora.sdkview.module.presenter.AccountInfoPresenter;
import com.telvora.sdkview.module.presenter.ConfigPresenter;
import com.telvora.sdkview.module.third.OneClickAuthSdk;
import com.telvora.sdkview.module.third.TaptapLoginSdk;
import com.telvora.sdkview.module.view.IAccountCancelUrlView;
import com.telvora.sdkview.module.view.dialog.AccountAuthenticationDialog;
import com.telvora.sdkview.module.view.dialog.ActivationCodeDialog;
import com.telvora.sdkview.module.view.dialog.LoginDialog;
import com.telvora.sdkview.module.view.dialog.UserCenterDialog;

import java.util.HashMap;

public class KSGameSdk {

    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static KSGameSdk ksGameSdk;
    private Activity mActivity;

    private ConfigPresenter mConfigPresenter;

    private AccountCancelUrlPresenter accountCancelUrlPresenter;

    /**
     * Time in milliseconds of the last accepted ksLogin call. It starts at 0, so the first call is
     * never throttled.
     */
    private long loginTime;

    /**
     * Static and shared by every caller. It is set only by the outcome of a configuration request
     * in initSDK or login, and login reads it to decide whether to fetch again.
     */
    private static boolean isInitSuccess = false;
    private GenAuthnHelper genAuthnHelper;
    private String oneClickAppId;
    private String oneClickAppKey;
    /**
     * Written only by the one-click init listener. It stays false until that init reports success,
     * so a login before then falls back to the regular login dialog.
     */
    public boolean oneClickInitSuccess = false;

    /**
     * Runs once, on the first getInstance call: it installs the uncaught-exception handling,
     * creates the config presenter and reports the launch.
     */
    private KSGameSdk() {
        CommonUtil.handleUncaughtException();
        mConfigPresenter = new ConfigPresenter();
        KSReporter.getInstance().ksLaunch();
    }

    /**
     * Double-checked creation: the class lock is taken only while no instance exists yet.
     */
    public static KSGameSdk getInstance() {
        if (ksGameSdk == null) {
            synchronized (KSGameSdk.class) {
                if (ksGameSdk == null) {
                    ksGameSdk = new KSGameSdk();
                }
            }
        }
        return ksGameSdk;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * 初始化在这里
     */
    public void initSDK(final Activity activity, boolean isDebug, final String gameId, final String gameSecret, String extral, final KSCallbackListener<String> listener) throws KSCallbackListenerNullException {
        // Global config gets the debug flag, dialog context, app id, key and extra before the
        // request starts. The listener hears nothing until the request finishes, then gets 1 with
        // "success" or 0 with "getConfig failure".
        KSReporter.getInstance().ksInitBegin();

        Session.setDebug(isDebug);
        DialogManager.setContext(activity);
        KingSoftConfig.setAppId(gameId);
        KingSoftConfig.setAppKey(gameSecret);
        KingSoftConfig.setExtra(extral);

        KsAsynThreadPool.getInstance().setMainActivity(activity);
        mActivity = activity;
        KSReporter.getInstance().ksGetConfigBegin();

        mConfigPresenter.getConfig(new Http.RequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                // Once set, later login calls skip the configuration fetch.
                isInitSuccess = true;

                listener.callback(1, "success");
                KSReporter.getInstance().ksGetConfigSuccess();
                KSReporter.getInstance().ksInitSuccess();
            }

            @Override
            public void onFailure(int code) {
                isInitSuccess = false;

                listener.callback(0, "getConfig failure");
                KSReporter.getInstance().ksGetConfigFail(code, "getConfig failure");
                KSReporter.getInstance().ksInitFail(code, "getConfig failure");
            }
        });
    }

    /**
     * 登录请点这里
     */

    public void login(final Activity activity) {

        KSReporter.getInstance().ksLoginBegin();
        // A failed or skipped init does not block login: the configuration is fetched again here,
        // and the login flow continues only if that fetch succeeds.
        if (isInitSuccess) {
            LoginByLoginType(activity);

        } else {
            KSReporter.getInstance().ksGetConfigBegin();
            mConfigPresenter.getConfig(new Http.RequestListener<String>() {
                @Override
                public void onSuccess(String result) {
                    isInitSuccess = true;
                    KSReporter.getInstance().ksGetConfigSuccess();
                    LoginByLoginType(activity);
                }

                @Override
                public void onFailure(int code) {
                    isInitSuccess = false;
                    // A failed fetch is reported as callback type 3 carrying the request's code. A
                    // toast is also shown, and no login UI opens.
                    ActionCallback.setCallback(3, new HashMap<String, String>() {
                        {

                            put("code", String.valueOf(code));
                            put("extras", "\u83b7\u53d6\u914d\u7f6e\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5");
                        }
                    });
                    ActionCallback.sendCallback();
                    ToastUtil.showToast(activity, "\u83b7\u53d6\u914d\u7f6e\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5");
                    KSReporter.getInstance().ksInitFail(code, "getConfig failure");
                }
            });
        }
    }

    /**
     * 初始化一键登录sdk
     *
     * @param activity
     * @param oneClickAppId
     * @param oneClickAppKey
     */
    public void initOneClickLoginSdk(Activity activity, String oneClickAppId, String oneClickAppKey) {
        // The result lands in oneClickInitSuccess, which LoginByLoginType checks before offering
        // one-click login.
        OneClickAuthSdk.getInstance(activity).initOneClickLoginSdk(activity, oneClickAppId, oneClickAppKey, new OneClickInitListener() {
            @Override
            public void onInitSuccess() {
                oneClickInitSuccess = true;
            }

            @Override
            public void onInitFail() {
                oneClickInitSuccess = false;
            }
        });
    }

    public void initTapTapSDK(Activity activity, String taptapClientId) {
        TaptapLoginSdk.getInstance(activity).init(taptapClientId);
    }

    private void LoginByLoginType(Activity activity) {
        // With auto-login saved in preferences, the login-open event is not tracked and one-click
        // login is skipped.
        if (SdkPreference.getAutoLogin()) {
            //显示游戏显示登录界面，则进行自动登录，否则不出现登录dialog
            ksLogin(activity);
        } else {
            WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGLoginOpen.eventId, WhaleSDKEvent.XGLoginOpen.eventDesc);
            // 优先一键登录且一键登录初始化成功时，显示一键登录
            if (KingSoftConfig.getInstance().isOneClickPriority() && oneClickInitSuccess) {
                OneClickAuthSdk.getInstance(activity).login(null);
            } else {
                // 续港登录
                ksLogin(activity);
            }
        }
    }

    private void ksLogin(Activity activity) {
        // 500 毫秒内重复调用视为过于频繁
        if (System.currentTimeMillis() - loginTime < 500) {
            // A rejected call gets type 3 with code 604 and leaves loginTime unchanged, so only
            // accepted calls open a new window. For example, a call accepted at t=1000 rejects one
            // at 1300 (300 < 500) but accepts one at 1600 (600).
            ActionCallback.setCallback(3, new HashMap<String, String>() {
                {
                    put("code", String.valueOf(604));
                    put("extras", "\u767b\u9646\u8fc7\u4e8e\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            });
            ActionCallback.sendCallback();
        } else {
            loginTime = System.currentTimeMillis();
            // 用户已登录，再次调用登录需退出再登录
            if (KingSoftAccount.getInstance(mActivity).isLogin()) {
                KingSoftAccountData.getInstance().clearAccountSession();
            }

            // The session check above reads mActivity, while the dialog is shown on the activity
            // passed in.
            new LoginDialog(activity, null).show();
        }
    }

    /**
     * 支付
     */
    public void pay(Context context, PayRequest request) {
        // A null context or request returns silently, without any callback.
        if (context == null) {
            return;
        }
        if (request == null) {
            return;
        }

        PayCommander.getInstance().pay(context, request);
    }

    /**
     * 主动登出接口 用来实现切换用户功能
     */
    public void logout(Context context) {
        // The saved name and password are cleared, then the account and TapTap sessions end. Last,
        // every pending callback and message on the shared handler is dropped, because a null
        // token matches all of them.
        SaveAccount.setName("");
        SaveAccount.setPwd("");
        KingSoftAccount.getInstance(context).logout();
        TaptapLoginSdk.getInstance(mActivity).logout();
        KsAsynThreadPool.getInstance().getHandler().removeCallbacksAndMessages(null);
    }

    /**
     * 开启个人中心
     *
     * @param context
     */
    public void userInfoCenter(Activity context) {
        new UserCenterDialog(context, null).show();
    }


    /**
     * 获取实名制结果
     *
     * @param context
     * @param cb
     */
    public void getRealNameInfo(Context context, RealNameInfoCallback cb) {
        AccountAuthenticationModel.getRealNameInfo(context, cb);
    }

    /**
     * 获取用户信息
     *
     * @param context
     * @param cb
     */
    public void getUserInfo(Context context, UserInfoCallback cb) {
        PassportLoginModel.getUserInfo(context, cb);
    }

    /**
     * 获取用户账号类型
     */
    public int getUserAccountType() {
        return KingSoftAccountData.getInstance().getAccountType();
    }

    /**
     * 实名认证
     *
     * @param context
     * @param authenticationCallback
     */
    public void registerIdCard(Context context, AuthenticationCallback authenticationCallback) {
        // The callback is placed in ActionCallback before the dialog opens. The dialog receives
        // registerIdCardByGame=true in its bundle.
        ActionCallback.setAuthenticationCallback(authenticationCallback);

        Bundle bundle = new Bundle();
        bundle.putBoolean("registerIdCardByGame", true);
        new AccountAuthenticationDialog(mActivity, bundle).show();
    }

    public void queryActivationStatus(String code,String pkg){
        // The dialog is built but never shown; it is used only to run the status query.
        new ActivationCodeDialog(mActivity,null).queryActivationStatus(code,pkg);
    }
    public void onEnterGame(){
        GameLoginLogoutPresenter.GetInstance().gameLogin();
    }

    public void GetAccountInfo(GetAccountInfoCallback callback){
        AccountInfoPresenter.GetInstance().getAccountInfo(callback);
    }
    public void deleteAccount(){
        // The presenter is created on the first call and reused after that. Its view reads
        // mActivity when each callback arrives.
        if (accountCancelUrlPresenter==null){
            accountCancelUrlPresenter = new AccountCancelUrlPresenter(new IAccountCancelUrlView() {
                @Override
                public void getAccountCancelUrlSuccess(GetAccountCancelUrlResponse accountCancelUrlResponse) {
                    // An empty URL only shows a toast. Otherwise the URL is opened with an
                    // ACTION_VIEW intent started from mActivity.
                    if (StringUtil.isEmpty(accountCancelUrlResponse.getAccountCancelUrl())){
                        ToastUtil.showToast(mActivity,"\u6ce8\u9500\u8d26\u53f7\u5730\u5740\u5c1a\u672a\u914d\u7f6e");
                    }else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(accountCancelUrlResponse.getAccountCancelUrl());
                        intent.setData(content_url);
                        mActivity.startActivity(intent);
                    }
                }

                @Override
                public void getAccountCancelUrlFail(int failCode, String failMessage) {
                    ToastUtil.showToast(mActivity,failMessage);
                }
            });
        }
        accountCancelUrlPresenter.getAccountCancelUrl();
    }

    public void showLoginDialog(){
        new LoginDialog(mActivity,null).show();
    }
    public void setExtUid(String extUid){
        KSXGConfig.getInstance().setExtUid(extUid);
    }
}
