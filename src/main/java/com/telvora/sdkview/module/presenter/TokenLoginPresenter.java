/*
 * Performs token-based automatic login. loginByToken shows loading, reports a begin event to
 * KSReporter, runs the model's token login on the IO scheduler and handles the result on the main
 * thread. Success parses the response into LoginResult, fires ActionCallback event 10 and calls
 * autoLoginSuccess, while a server failure fires event 11 and passes the response to
 * autoLoginFail. Each request's Disposable joins a CompositeDisposable held by the presenter.
 */
package com.telvora.sdkview.module.presenter;

import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.LoginResult;
import com.telvora.sdk.module.model.TokenLoginModel;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdkview.module.view.ITokenLoginView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TokenLoginPresenter {

    private TokenLoginModel tokenLoginModel;
    private CompositeDisposable compositeDisposable;

    public TokenLoginPresenter(){
        tokenLoginModel = new TokenLoginModel();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 用户已登录， Token自动登录
     */
    public void loginByToken(final ITokenLoginView tokenLoginView){

        // Loading is shown before the begin event is reported, and every result path below hides
        // it before anything else.
        tokenLoginView.showLoading();
        //【SDK自动登录开始】事件
        KSReporter.getInstance().ksLoginByTokenBegin();

        Disposable disposable = tokenLoginModel.loginByToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KingSoftAccountData>() {
                    @Override
                    public void accept(KingSoftAccountData kingSoftAccountData) throws Exception {
                        tokenLoginView.hideLoading();
                        // An isNothing response stops after hideLoading, so neither event 10 nor
                        // event 11 is sent and the view receives no login callback, even though
                        // the begin event was already reported.
                        if(kingSoftAccountData.isNothing()) return;
                        if(kingSoftAccountData.isSuccess()){
                            // Only successful responses are parsed into LoginResult; a failed
                            // response reaches autoLoginFail as received.
                            LoginResult.parseLoginResponse(kingSoftAccountData);
                            // 自动登录成功， 【SDK自动登录成功】事件
                            ActionCallback.setCallback(10,null);
                            tokenLoginView.autoLoginSuccess();
                        }else{
                            // 【SDK自动登录失败】事件
                            ActionCallback.setCallback(11,null);
                            tokenLoginView.autoLoginFail(kingSoftAccountData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        tokenLoginView.hideLoading();
                        throwable.printStackTrace();
                        // Network errors reach autoLoginFail with code 2000 and, like a server
                        // failure, set callback 11.
                        ActionCallback.setCallback(11,null);
                        KingSoftAccountData kingSoftAccountData = new KingSoftAccountData();
                        kingSoftAccountData.setCode(2000);
                        kingSoftAccountData.setMsg("网络异常");
                        tokenLoginView.autoLoginFail(kingSoftAccountData);
                    }
                });

        compositeDisposable.add(disposable);

    }
}
