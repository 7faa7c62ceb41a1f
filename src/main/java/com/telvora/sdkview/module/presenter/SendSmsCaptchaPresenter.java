/*
 * Sends an SMS captcha to a phone number. sendSmsCaptcha shows the caller's loading state, runs
 * the model request on the IO scheduler and then, on the main thread, hides loading and reports
 * either success or a failure code and message. The view is passed in with each call rather than
 * held, while each request's Disposable goes into a CompositeDisposable owned by the presenter.
 */
package com.telvora.sdkview.module.presenter;

import android.app.Activity;

import com.telvora.sdk.module.model.SendSmsCaptchaModel;
import com.telvora.sdk.network.entity.GetCaptchaResponse;
import com.telvora.sdkview.module.view.ISendSmsCaptchaView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SendSmsCaptchaPresenter {

    private SendSmsCaptchaModel sendSmsCaptchaModel;
    private CompositeDisposable compositeDisposable;

    public SendSmsCaptchaPresenter(){
        sendSmsCaptchaModel = new SendSmsCaptchaModel();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * The activity is used only to read the error message from a string resource if the request
     * throws.
     */
    public void sendSmsCaptcha(final Activity activity, String phone, final ISendSmsCaptchaView sendSmsCaptchaView){
        sendSmsCaptchaView.showLoading();
        Disposable disposable = sendSmsCaptchaModel.sendSmsCaptcha(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetCaptchaResponse>() {
                    @Override
                    public void accept(GetCaptchaResponse getCaptchaResponse) {
                        sendSmsCaptchaView.hideLoading();
                        if (getCaptchaResponse.isSuccess()) {
                            sendSmsCaptchaView.sendSmsCaptchaSuccess();
                        } else {
                            sendSmsCaptchaView.sendSmsCaptchaFailure(getCaptchaResponse.getCode(),getCaptchaResponse.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        sendSmsCaptchaView.hideLoading();
                        // Any thrown error becomes failure code 2000 with the string-resource
                        // message, and the Throwable itself is not printed.
                        sendSmsCaptchaView.sendSmsCaptchaFailure(2000,activity.getString(2131427577));
                    }
                });

        compositeDisposable.add(disposable);
    }
}
