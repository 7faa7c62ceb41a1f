/*
 * Extends the passport login presenter with a refresh of the image captcha. The refresh uses its
 * own PassportLoginModel and subscription set, and the view is passed with each call rather than
 * stored. Loading surrounds the request. The view then gets either the new image as a Base64
 * string or a failure message without a code.
 */
package com.telvora.sdkview.module.presenter;

import com.telvora.sdk.module.bean.UpdateCaptchaBean;
import com.telvora.sdk.module.model.PassportLoginModel;
import com.telvora.sdk.network.entity.CaptchaBase64Response;
import com.telvora.sdkview.module.view.IPassportCaptchaLoginView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Password login with an image captcha. The login itself is PassportLoginPresenter's (the model
 * sends the captcha when the bean has one); this adds the captcha refresh.
 */
public class CaptchaLoginPresenter extends PassportLoginPresenter {

    /**
     * A separate model instance from any the parent creates, so captcha refreshes never go through
     * the parent's fields.
     */
    private PassportLoginModel mPassportLoginModel;
    private CompositeDisposable compositeDisposable;

    public CaptchaLoginPresenter() {
        super();
        mPassportLoginModel = new PassportLoginModel();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 刷新图形验证码
     */
    public void updateLoginCaptcha(UpdateCaptchaBean updateCaptchaBean, final IPassportCaptchaLoginView captchaLoginView) {
        // Loading is shown on the view passed in, so one presenter can serve more than one captcha
        // screen.
        captchaLoginView.showLoading();
        Disposable disposable = mPassportLoginModel.updateLoginCaptcha(updateCaptchaBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CaptchaBase64Response>() {
                    @Override
                    public void accept(CaptchaBase64Response response) {
                        captchaLoginView.hideLoading();
                        if (response.isSuccess()) {
                            // The image arrives Base64-encoded; decoding it for display is the
                            // view's job.
                            captchaLoginView.updateCaptchaSuccess(response.getCaptchaBase64());
                        } else {
                            captchaLoginView.updateCaptchaFail(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        captchaLoginView.hideLoading();
                        throwable.printStackTrace();
                        // Unlike the other presenters, this failure carries no code, only a fixed
                        // network-error message.
                        captchaLoginView.updateCaptchaFail("网络异常");
                    }
                });
        compositeDisposable.add(disposable);
    }
}
