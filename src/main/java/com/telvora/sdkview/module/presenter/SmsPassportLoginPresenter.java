/*
 * Handles SMS-based passport login: getSmsLoginCaptcha requests a login captcha for a mobile
 * number, and loginBySms logs in with a PassportLoginBean. Both run the model call on the IO
 * scheduler, switch to the main thread, hide the loading state and route the outcome to the view
 * passed in with the call. A captcha response with code 605 hands the view a fuzzy mobile list,
 * and the three-argument overload lets a caller send a fuzzyMobile value along with the number.
 * Login outcomes also fire ActionCallback events, and successful ones are parsed into LoginResult.
 */
package com.telvora.sdkview.module.presenter;

import com.telvora.sdk.module.bean.PassportLoginBean;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.LoginResult;
import com.telvora.sdk.module.model.SmsPassportLoginModel;
import com.telvora.sdk.network.entity.GetCaptchaResponse;
import com.telvora.sdkview.module.view.ISmsPassportLoginView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SmsPassportLoginPresenter {
    private SmsPassportLoginModel mPassportLoginModel;
    private CompositeDisposable compositeDisposable;

    public SmsPassportLoginPresenter(){
        mPassportLoginModel = new SmsPassportLoginModel();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Convenience form that passes a null fuzzyMobile to the model.
     */
    public void getSmsLoginCaptcha(String mobile, ISmsPassportLoginView mISmsPassportLoginView) {
        getSmsLoginCaptcha(mobile,null,mISmsPassportLoginView);
    }

    public void getSmsLoginCaptcha(String mobile, String fuzzyMobile, final ISmsPassportLoginView mISmsPassportLoginView){
        mISmsPassportLoginView.showLoading();

        Disposable disposable = mPassportLoginModel.sendSmsCaptcha(mobile,fuzzyMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetCaptchaResponse>() {
                    @Override
                    public void accept(GetCaptchaResponse response) {
                        mISmsPassportLoginView.hideLoading();
                        if(response.isSuccess()){
                            // The view receives the fuzzy mobile taken from the response, not the
                            // mobile argument.
                            mISmsPassportLoginView.getCaptchaSuccess(response.getFuzzyMobile());
                        }else{
                            // 同一手机号存在对应多个通行证账号
                            if(response.getCode()==605){
                                mISmsPassportLoginView.chooseFuzzyMobile(response.getFuzzyMobileList());
                            }else{
                                mISmsPassportLoginView.getCaptchaFail(response.getCode(),response.getMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        mISmsPassportLoginView.hideLoading();
                        // Transport errors use code 2000 and a fixed network-error literal rather
                        // than a string resource.
                        mISmsPassportLoginView.getCaptchaFail(2000,"网络异常");
                    }
                });
        compositeDisposable.add(disposable);
    }

    public void loginBySms(PassportLoginBean passportLoginBean, final ISmsPassportLoginView mISmsPassportLoginView){
        mISmsPassportLoginView.showLoading();

        Disposable disposable = mPassportLoginModel.loginBySmsCaptcha(passportLoginBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KingSoftAccountData>() {
                    @Override
                    public void accept(KingSoftAccountData kingSoftAccountData) {
                        mISmsPassportLoginView.hideLoading();
                        // A response flagged isNothing ends here once loading is hidden, so no
                        // ActionCallback event fires and the view gets neither success nor
                        // failure.
                        if(kingSoftAccountData.isNothing()) return;
                        if(kingSoftAccountData.isSuccess()){
                            // Only successful responses are parsed into LoginResult; failures go
                            // to the view unparsed.
                            LoginResult.parseLoginResponse(kingSoftAccountData);
                            // 通行证账号授权登录成功
                            ActionCallback.setCallback(15,null);
                            mISmsPassportLoginView.smsCaptchaLoginSuccess(kingSoftAccountData.getPassportId());
                        }else{
                            // 通行证账号授权登录失败
                            ActionCallback.setCallback(14,null);
                            mISmsPassportLoginView.smsCaptchaLoginFail(kingSoftAccountData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mISmsPassportLoginView.hideLoading();
                        // 通行证账号授权登录失败
                        ActionCallback.setCallback(14,null);
                        // The synthetic response with code 2000 lets network errors reach the same
                        // smsCaptchaLoginFail(KingSoftAccountData) callback that server failures
                        // use, after event 14 has fired.
                        KingSoftAccountData response = new KingSoftAccountData();
                        response.setCode(2000);
                        response.setMsg("网络异常");
                        mISmsPassportLoginView.smsCaptchaLoginFail(response);
                    }
                });

        compositeDisposable.add(disposable);
    }
}
