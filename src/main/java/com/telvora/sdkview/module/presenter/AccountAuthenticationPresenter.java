/*
 * Sends the real-name form through the model on an IO thread and reports the reply to the view on
 * the main thread. Loading is shown before the request and hidden before either outcome is
 * reported, so no result reaches the view while the indicator is still up. A server refusal passes
 * on the server's code and message. A failed request passes 2000 with a fixed message from the
 * activity's resources.
 */
package com.telvora.sdkview.module.presenter;

import android.app.Activity;

import com.telvora.sdk.module.bean.AuthBean;
import com.telvora.sdk.module.model.AccountAuthenticationModel;
import com.telvora.sdk.network.entity.RegisterIdCardResponse;
import com.telvora.sdkview.module.view.IAccountAuthenticationView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Submits the real-name form. The dialog handles the callbacks and the game's
 * AuthenticationCallback itself.
 */
public class AccountAuthenticationPresenter {

    /**
     * Receives every callback on the main thread.
     */
    private IAccountAuthenticationView mAuthenticationView;
    private AccountAuthenticationModel mAuthenticationModel;
    /**
     * Holds every subscription this presenter starts, so they can be disposed together.
     */
    private CompositeDisposable compositeDisposable;

    public AccountAuthenticationPresenter(IAccountAuthenticationView authenticationView) {
        this.mAuthenticationView = authenticationView;
        mAuthenticationModel = new AccountAuthenticationModel();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 实名认证
     */
    public void registerIdCard(final Activity mActivity, AuthBean authBean) {
        mAuthenticationView.showLoading();
        Disposable disposable = mAuthenticationModel.registerIdCard(authBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RegisterIdCardResponse>() {
                    @Override
                    public void accept(RegisterIdCardResponse response) {
                        mAuthenticationView.hideLoading();
                        // Both an accept and a refusal from the server arrive here as normal
                        // responses; only transport or parsing failures reach the error consumer.
                        if (response.isSuccess()) {
                            mAuthenticationView.onSuccess(response);
                        } else {
                            mAuthenticationView.onFailure(response.getCode(), response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mAuthenticationView.hideLoading();
                        throwable.printStackTrace();
                        // The activity is used only here, to read the failure message.
                        mAuthenticationView.onFailure(2000, mActivity.getString(2131427577));
                    }
                });
        compositeDisposable.add(disposable);
    }
}
