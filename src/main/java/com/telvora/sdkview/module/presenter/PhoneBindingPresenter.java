/*
 * Sends an SMS verification code and binds a phone number, on behalf of one view given at
 * construction. doSendMsg and doPhoneBinding each show loading, run the model call on the IO
 * scheduler, return to the main thread and hide loading. They then call the matching success or
 * failure method with the response code and message, and their subscriptions go into one
 * CompositeDisposable. clear disposes whatever is still running, so late results are dropped. A
 * successful binding also updates the shared account data singleton.
 */
package com.telvora.sdkview.module.presenter;

import android.app.Activity;

import com.telvora.sdk.module.bean.PhoneBindingBean;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.model.PhoneBindingModel;
import com.telvora.sdk.network.entity.BindPhoneResponse;
import com.telvora.sdk.network.entity.GetCaptchaResponse;
import com.telvora.sdkview.module.view.IPhoneBindingView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PhoneBindingPresenter {

    /**
     * Public, so callers can reach the model and the view directly; both are set once in the
     * constructor.
     */
    public PhoneBindingModel mPhoneBindingModel;
    public IPhoneBindingView mPhoneBindingView;

    /**
     * Holds both kinds of request subscription until they finish or clear is called.
     */
    private CompositeDisposable compositeDisposable;

    public PhoneBindingPresenter(IPhoneBindingView mIPhoneBindingView) {

        this.mPhoneBindingView = mIPhoneBindingView;
        mPhoneBindingModel = new PhoneBindingModel();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 发送短信验证码
     */
    public void doSendMsg(final Activity mActivity, PhoneBindingBean mPhoneBindingBean) {

        // The Activity argument is only used for the error-message string; success and server
        // failure pass the response's own code and message.
        mPhoneBindingView.showLoading();
        Disposable disposable = mPhoneBindingModel.onSendSms(mPhoneBindingBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GetCaptchaResponse>() {
                    @Override
                    public void accept(GetCaptchaResponse mGetCaptchaResponse) {
                        mPhoneBindingView.hideLoading();
                        // Both outcomes pass the server's code, so the view sees the real code on
                        // success as well.
                        if (mGetCaptchaResponse.isSuccess()) {
                            mPhoneBindingView.sendSmsCaptchaSuccess(mGetCaptchaResponse.getCode(), mGetCaptchaResponse.getMsg());
                        } else {
                            mPhoneBindingView.sendSmsCaptchaFailure(mGetCaptchaResponse.getCode(), mGetCaptchaResponse.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Thrown errors use code 2000 and a string-resource message, with
                        // hideLoading called first as on the other paths.
                        mPhoneBindingView.hideLoading();
                        mPhoneBindingView.sendSmsCaptchaFailure(2000, mActivity.getString(2131427577));
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Drops the requests still running, so their results no longer reach the view.
     */
    public void clear() {
        // clear rather than dispose keeps the presenter usable: later doSendMsg or doPhoneBinding
        // calls can add new subscriptions, which a disposed container would dispose at once.
        compositeDisposable.clear();
    }

    /**
     * 进行手机绑定
     */
    public void doPhoneBinding(final Activity mActivity, PhoneBindingBean mPhoneBindingBean) {

        mPhoneBindingView.showLoading();
        Disposable disposable = mPhoneBindingModel.onPhoneBinding(mPhoneBindingBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BindPhoneResponse>() {
                    @Override
                    public void accept(BindPhoneResponse mBindPhoneResponse) {
                        mPhoneBindingView.hideLoading();
                        if (mBindPhoneResponse.isSuccess()) {
                            // The account data singleton gets the response's fuzzy mobile value
                            // and is marked as bound before bindPhoneSuccess, so the view already
                            // reads the new state in that callback.
                            KingSoftAccountData.getInstance().setFuzzyMobile(mBindPhoneResponse.getFuzzyMobile());
                            KingSoftAccountData.getInstance().setHasBindedPhone(true);
                            mPhoneBindingView.bindPhoneSuccess(mBindPhoneResponse.getCode(), mBindPhoneResponse.getMsg());
                        } else {
                            mPhoneBindingView.bindPhoneFailure(mBindPhoneResponse.getCode(), mBindPhoneResponse.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mPhoneBindingView.hideLoading();
                        // Uses the same code 2000 and resource message as doSendMsg's error path;
                        // the account data singleton is left untouched.
                        mPhoneBindingView.bindPhoneFailure(2000, mActivity.getString(2131427577));
                    }
                });
        compositeDisposable.add(disposable);
    }
}
