/*
 * Requests the forget-password SMS code from the server and reports the outcome to an
 * IForgetPasswordView. sendForgetPasswordSms builds the request from the caller's bean and shows
 * the view's loading state. It then runs the call on the io scheduler and delivers the result on
 * the Android main thread, where loading is hidden before either callback. The bean passed in is
 * shared with the callbacks: on success it is filled in place and handed back, so the caller's own
 * reference sees the same values.
 */
package com.telvora.sdkview.module.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.telvora.sdk.module.bean.ForgetpwdBean;
import com.telvora.sdk.network.RequestParams;
import com.telvora.sdk.network.RetrofitManager;
import com.telvora.sdk.network.entity.ForgetPasswordCaptchaResponse;
import com.telvora.sdkview.module.view.IForgetPasswordView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends the forget-password SMS code, for a typed passport id or, without one, for the account of
 * the saved token.
 */
public class ForgetPasswordPresenter {

    private IForgetPasswordView mForgetPasswordView;
    /**
     * Collects the subscription of every request, so several can be held at once if
     * sendForgetPasswordSms is called again before an answer arrives.
     */
    protected CompositeDisposable compositeDisposable;

    public ForgetPasswordPresenter(IForgetPasswordView forgetPasswordView) {
        this.mForgetPasswordView = forgetPasswordView;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 发送忘记密码短信验证码
     * On success the account the server names (passport id, display name, phone, email) is
     * written into the bean passed in, and that bean goes to the view.
     */
    public void sendForgetPasswordSms(final Activity mActivity, final ForgetpwdBean forgetpwdBean) {
        // Example: a bean with passportId u1 sends only passportId; a bean with an empty
        // passportId sends its token instead, whatever that token holds.
        RequestParams requestParams = new RequestParams();
        // A passport id wins; the token is sent only when there is none.
        if (!TextUtils.isEmpty(forgetpwdBean.getPassportId())) {
            requestParams.put("passportId", forgetpwdBean.getPassportId());
        } else {
            requestParams.put("token", forgetpwdBean.getToken());
        }

        mForgetPasswordView.showLoading();
        // The body is built under the action name forgetPasswordCaptcha; both consumers below run
        // on the main thread, so they may touch the view directly.
        Disposable disposable = RetrofitManager.getInstance().getServiceApi()
                .forgetPasswordCaptcha(requestParams.getRequestBody("forgetPasswordCaptcha"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ForgetPasswordCaptchaResponse>() {
                    @Override
                    public void accept(ForgetPasswordCaptchaResponse response) {
                        // Loading is hidden first on both paths, so the view is never left loading
                        // after a reply.
                        mForgetPasswordView.hideLoading();
                        if (response.isSuccess()) {
                            // Values the server leaves out keep what the bean already held.
                            if (!TextUtils.isEmpty(response.getPassportId())) {
                                forgetpwdBean.setPassportId(response.getPassportId());
                            }
                            if (!TextUtils.isEmpty(response.getPassportDisplay())) {
                                forgetpwdBean.setPassportDisplay(response.getPassportDisplay());
                            }
                            if (!TextUtils.isEmpty(response.getPhoneNumber())) {
                                forgetpwdBean.setPhoneNumber(response.getPhoneNumber());
                            }
                            if (!TextUtils.isEmpty(response.getEmail())) {
                                forgetpwdBean.setEmail(response.getEmail());
                            }
                            mForgetPasswordView.sendForgetPasswordSmsSuccess(response.getCode(), forgetpwdBean);
                        } else {
                            // On a server-side failure the bean is left untouched and the server's
                            // own code and message go to the view.
                            mForgetPasswordView.sendForgetPasswordSmsFail(response.getCode(), response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mForgetPasswordView.hideLoading();
                        throwable.printStackTrace();
                        // Transport or parsing errors map to the fixed code 2000 and a message
                        // read from the caller's activity, so that activity must still be usable
                        // when the error arrives.
                        mForgetPasswordView.sendForgetPasswordSmsFail(2000, mActivity.getString(2131427577));
                    }
                });
        compositeDisposable.add(disposable);
    }
}
