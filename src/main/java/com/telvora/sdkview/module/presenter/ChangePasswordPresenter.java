/*
 * Adds the password reset to the SMS-code flow inherited from ForgetPasswordPresenter. The code
 * must therefore be requested and entered before changePassword is called. The request carries
 * every identifier the bean holds plus the saved auth token. On success the reply is parsed as a
 * login before the view is told. A refusal or a failed request reaches the view as a code and a
 * message.
 */
package com.telvora.sdkview.module.presenter;

import android.app.Activity;
import android.util.Base64;

import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.bean.ForgetpwdBean;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.LoginResult;
import com.telvora.sdk.network.RequestParams;
import com.telvora.sdk.network.RetrofitManager;
import com.telvora.sdk.utils.RSAUtil;
import com.telvora.sdk.utils.SdkPreference;
import com.telvora.sdkview.module.view.IChangePasswordView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends the SMS code (as ForgetPasswordPresenter) and then sets the new password with it. Serves
 * both the forgotten password (passport id, phone, email) and the weak password of the logged-in
 * account (saved token). A successful reset logs the account in.
 */
public class ChangePasswordPresenter extends ForgetPasswordPresenter {

    /**
     * The same object that goes to the parent constructor, kept here under its specific type for
     * the reset callbacks.
     */
    private IChangePasswordView mChangePasswordView;

    public ChangePasswordPresenter(IChangePasswordView changePasswordView) {
        super(changePasswordView);
        this.mChangePasswordView = changePasswordView;
    }

    /**
     * 重置密码
     * The new password is trimmed, RSA-encrypted with the config's public key and sent Base64
     * encoded; if encryption fails it is left out and the server rejects the request.
     */
    public void changePassword(final Activity mActivity, ForgetpwdBean forgetpwdBean) {
        String newPassword2 = null;
        try {
            // getBytes uses the platform default charset, which is UTF-8 on Android, and NO_WRAP
            // keeps the Base64 text on one line. Because of the trim, " abc12345 " and "abc12345"
            // set the same password.
            newPassword2 = new String(Base64.encode(RSAUtil.encryptByPublicKey(forgetpwdBean.getPwd().trim().getBytes(),
                    KingSoftConfig.getInstance().publickey), Base64.NO_WRAP));
        } catch (Exception e) {
            // Only printed; the request is still sent, with newpassword2 left null.
            e.printStackTrace();
        }

        RequestParams requestParams = new RequestParams();
        requestParams.put("passportId", forgetpwdBean.getPassportId());
        // Only the encrypted form is sent; the plain password never goes into the request.
        requestParams.put("newpassword2", newPassword2);
        requestParams.put("phone", forgetpwdBean.getPhoneNumber());
        requestParams.put("email", forgetpwdBean.getEmail());
        requestParams.put("captcha", forgetpwdBean.getVerifCode());
        // The token saved in SdkPreference, which is null when none was saved or after clearToken.
        // This lets one request serve both the forgotten-password and the weak-password case.
        requestParams.put("token", SdkPreference.getAuthToken());
        // The extra field is added only when the config holds one.
        if (KingSoftConfig.getExtra() != null) {
            requestParams.put("extra", KingSoftConfig.getExtra());
        }

        mChangePasswordView.showLoading();
        Disposable disposable = RetrofitManager.getInstance().getServiceApi()
                .resetPassword(requestParams.getRequestBody("resetPassword"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<KingSoftAccountData>() {
                    @Override
                    public void accept(KingSoftAccountData response) {
                        mChangePasswordView.hideLoading();
                        if (response.isSuccess()) {
                            // The reply is a login of the account: the welcome screen that follows
                            // sends it to the game when it closes.
                            LoginResult.parseLoginResponse(response);
                            ActionCallback.setCallback(2, null);
                            mChangePasswordView.resetPasswordSuccess(response.getCode(), response.getMsg());
                        } else {
                            mChangePasswordView.resetPasswordFail(response.getCode(), response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mChangePasswordView.hideLoading();
                        throwable.printStackTrace();
                        // 2000 marks a request that got no server answer; the message is a fixed
                        // string from the activity's resources.
                        mChangePasswordView.resetPasswordFail(2000, mActivity.getString(2131427577));
                    }
                });
        // compositeDisposable is inherited from the parent presenter.
        compositeDisposable.add(disposable);
    }
}
