/*
 * Connects TapTap sign-in to the passport server. init registers one callback with the TapTap SDK;
 * login records the view and starts TapTap sign-in, and on success that callback posts the current
 * TapTap profile and token to the server through loginToPassport. bindAccount sends the same
 * TapTap data together with a phone and its SMS code. Both server calls go through request, which
 * shows loading, runs the call on the io scheduler and reports to the view on the main thread.
 */
package com.telvora.sdkview.module.third;

import android.app.Activity;
import android.text.TextUtils;

import com.taptap.sdk.AccessToken;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;
import com.telvora.sdk.config.KSXGConfig;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.log.KLog;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.LoginResult;
import com.telvora.sdk.network.RequestParams;
import com.telvora.sdk.network.RetrofitManager;
import com.telvora.sdk.network.params.HttpParams;
import com.telvora.sdkview.module.view.IThirdPartyLoginView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * TapTap 登录: the TapTap SDK signs the user in, then its profile and access token log in to the
 * passport server. A TapTap account with no passport yet is bound to a phone by bindAccount.
 */
public class TaptapLoginSdk {

    /**
     * Sent as the third-party type on every request built here.
     */
    private static final String THIRD_PARTY_TYPE = "taptap";

    private static TaptapLoginSdk instance;

    private Activity mActivity;
    /**
     * Set only after init has registered the callback; logout checks it so it does not reach
     * TapTap before init.
     */
    private boolean isInit = false;
    /**
     * The view of the most recent login call; the callback, registered once, reports to whichever
     * view this holds when it fires.
     */
    private IThirdPartyLoginView thirdPartyLoginView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private TaptapLoginSdk() {
    }

    public static synchronized TaptapLoginSdk getInstance(Activity activity) {
        if (instance == null) {
            instance = new TaptapLoginSdk();
        }
        if (activity != null) {
            instance.mActivity = activity;
        }
        return instance;
    }

    /**
     * init must run before login, since the callback that continues to the passport server is
     * registered here.
     */
    public void init(String clientId) {
        TapLoginHelper.init(mActivity, clientId);
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            @Override
            public void onLoginSuccess(AccessToken accessToken) {
                KLog.i("TapTap login success");
                // The access token handed to this callback is not used; getThirdPartyParams reads
                // the current one from TapLoginHelper instead.
                loginToPassport(thirdPartyLoginView);
            }

            @Override
            public void onLoginCancel() {
                // A cancel reports nothing to the view, so a view waiting on this login gets no
                // callback.
                KLog.i("TapTap login cancel");
            }

            @Override
            public void onLoginError(String error) {
                KLog.i("TapTap login error: " + error);
                // The error is reported with code 0, unlike server failures, which carry the
                // server's own code.
                thirdPartyLoginView.loginByThirdPartyFail(0, error);
            }
        });
        isInit = true;
    }

    public boolean isInit() {
        return isInit;
    }

    public void login(IThirdPartyLoginView view) {
        thirdPartyLoginView = view;
        // Only the public_profile scope is requested.
        TapLoginHelper.startTapLogin(mActivity, "public_profile");
    }

    /**
     * Binds the TapTap account of the last login to a phone, with the SMS captcha sent to it.
     */
    public void bindAccount(String phone, String captcha, IThirdPartyLoginView view) {
        RequestParams requestParams = getThirdPartyParams();
        requestParams.put(HttpParams.PHONE, phone);
        requestParams.put(HttpParams.CAPTCHA, captcha);
        // The body is built under the action name bindThirdParty; a successful bind is handled
        // exactly like a login.
        request(RetrofitManager.getInstance().getServiceApi().bindThirdParty(requestParams.getRequestBody("bindThirdParty")), view);
    }

    public void logout() {
        if (isInit) {
            TapLoginHelper.logout();
        }
    }

    private void loginToPassport(IThirdPartyLoginView view) {
        RequestParams requestParams = getThirdPartyParams();
        request(RetrofitManager.getInstance().getServiceApi().loginByThirdParty(requestParams.getRequestBody("thirdPartyLogin")), view);
    }

    /**
     * The TapTap profile and token of the last login.
     */
    private RequestParams getThirdPartyParams() {
        Profile profile = TapLoginHelper.getCurrentProfile();
        AccessToken accessToken = TapLoginHelper.getCurrentAccessToken();
        RequestParams requestParams = new RequestParams();
        requestParams.put(HttpParams.THIRD_PARTY_TYPE, THIRD_PARTY_TYPE);
        // Example: after a TapTap sign-in, the request holds the type taptap, the profile's openid
        // as the uid, and the token's kid and mac_key as token and secret.
        requestParams.put(HttpParams.THIRD_PARTY_UID, profile.getOpenid());
        requestParams.put(HttpParams.TP_TOKEN, accessToken.kid);
        requestParams.put(HttpParams.TP_TOKEN_SECRET, accessToken.mac_key);
        // Optional values are added only when set, so an empty ext uid or a null extra leaves that
        // key out of the request.
        if (!TextUtils.isEmpty(KSXGConfig.getInstance().getExtUid())) {
            requestParams.put(HttpParams.EXT_UID, KSXGConfig.getInstance().getExtUid());
        }
        if (KingSoftConfig.getExtra() != null) {
            requestParams.put(HttpParams.EXTRA, KingSoftConfig.getExtra());
        }
        return requestParams;
    }

    private void request(Observable<KingSoftAccountData> observable, IThirdPartyLoginView view) {
        view.showLoading();
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(kingSoftAccountData -> {
                    view.hideLoading();
                    if (kingSoftAccountData.isSuccess()) {
                        // The login result is parsed and callback action 2 is set before the view
                        // hears of success.
                        LoginResult.parseLoginResponse(kingSoftAccountData);
                        ActionCallback.setCallback(2, null);
                        view.loginByThirdPartySuccess(kingSoftAccountData);
                    } else {
                        view.loginByThirdPartyFail(kingSoftAccountData.getCode(), kingSoftAccountData.getMsg());
                    }
                }, throwable -> {
                    view.hideLoading();
                    throwable.printStackTrace();
                    // Transport errors become code 2000 with a fixed message, not the error's own
                    // text.
                    view.loginByThirdPartyFail(2000, "网络异常");
                }));
    }
}
