/*
 * Password login, login captcha refresh, and a user info lookup. loginByPassword encrypts the
 * password before building the request. getUserInfo subscribes itself, on the IO scheduler, and
 * reports the result on the main thread through UserInfoCallback.
 */
package com.telvora.sdk.module.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.telvora.sdk.config.KSXGConfig;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.bean.PassportLoginBean;
import com.telvora.sdk.module.bean.UpdateCaptchaBean;
import com.telvora.sdk.module.bean.UserInfo;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.UserInfoCallback;
import com.telvora.sdk.network.RequestParams;
import com.telvora.sdk.network.RetrofitManager;
import com.telvora.sdk.network.entity.CaptchaBase64Response;
import com.telvora.sdk.utils.RSAUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PassportLoginModel {


    /**
     * Encryption failures come back as Observable.error, so callers handle them on the same error
     * path as network errors.
     */
    public Observable<KingSoftAccountData> loginByPassword(PassportLoginBean loginBean) {
        String pwd = loginBean.getPwd();
        //Base64(RSAUtil.encrypt(password))
        String encodePassword = null;
        try {
            // The password is RSA-encrypted with the configured public key and then Base64-encoded
            // without line breaks. If encryption throws, the login fails with that error and
            // nothing is sent. This path does not trim the password.
            encodePassword = new String(Base64.encode(RSAUtil.encryptByPublicKey(pwd.getBytes(), KingSoftConfig.getInstance().publickey), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }

        RequestParams requestParams = new RequestParams();
        // The encrypted value is sent under "password2"; the plain password is never put in the
        // request.
        requestParams.put("passportId", loginBean.account);
        requestParams.put("password2", encodePassword);

        if(!TextUtils.isEmpty(KSXGConfig.getInstance().getExtUid())){
            requestParams.put("extUid", KSXGConfig.getInstance().getExtUid());
        }

        // A captcha is included only when the bean has one; otherwise the key is left out.
        if(loginBean.getCaptcha() != null) {
            requestParams.put("captcha", loginBean.captcha);
        }

        if (KingSoftConfig.getExtra() != null) {
            requestParams.put("extra", KingSoftConfig.getExtra());
        }

        return RetrofitManager.getInstance().getServiceApi().loginByPassword(requestParams.getRequestBody("login"));
    }


    /**
     * Requests a new login captcha image of the given width and height for a passport; ts carries
     * the current time in milliseconds.
     */
    public Observable<CaptchaBase64Response> updateLoginCaptcha(UpdateCaptchaBean bean) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("passportId", bean.getPassportId());
        requestParams.put("width", bean.getWidth());
        requestParams.put("height", bean.getHeight());
        requestParams.put("ts", System.currentTimeMillis());
        return RetrofitManager.getInstance().getServiceApi().updateCaptcha(requestParams.getRequestBody("updateCaptcha"));
    }

    public static void getUserInfo(Context context, UserInfoCallback userInfoCallback){

        RequestParams requestParams = new RequestParams();
        // The lookup uses the passport id currently in KingSoftAccountData, so it reflects the
        // last successful login.
        requestParams.put("passportId", KingSoftAccountData.getInstance().getPassportId());
        Disposable disposable = RetrofitManager.getInstance().getServiceApi().getUserInfo(requestParams.getRequestBody("getUserInfo"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) {
                        // A response whose isSuccess() is false and a thrown error both end in
                        // onGetUserInfoFailed, which gives no detail.
                        if (userInfo.isSuccess()) {
                            userInfoCallback.onGetUserInfoSucc(userInfo);
                        } else {
                            userInfoCallback.onGetUserInfoFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        userInfoCallback.onGetUserInfoFailed();
                    }
                });

        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
    }
}
