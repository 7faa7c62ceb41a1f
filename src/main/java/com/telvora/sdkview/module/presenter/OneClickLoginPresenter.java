/*
 * Runs a token-based one-click login and reports the outcome to a view. loginByOneClick shows the
 * view's loading state, subscribes to the model's login call on the IO scheduler and handles the
 * result on the Android main thread. There, loading is hidden and the view is told of success or
 * failure. Each subscription is added to a CompositeDisposable owned by the presenter.
 */
package com.telvora.sdkview.module.presenter;

import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.LoginResult;
import com.telvora.sdk.module.model.OneClickLoginModel;
import com.telvora.sdkview.module.view.IOneClickLoginView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 一键登录
 */
public class OneClickLoginPresenter {

    /**
     * Created once in the constructor; every login call from this presenter goes through this one
     * model instance.
     */
    private OneClickLoginModel oneClickLoginModel;
    /**
     * Collects the subscription returned by each loginByOneClick call.
     */
    private CompositeDisposable compositeDisposable;

    public OneClickLoginPresenter() {
        oneClickLoginModel = new OneClickLoginModel();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 一键登录
     */
    public void loginByOneClick(String token, IOneClickLoginView oneClickLoginView) {
        // Loading is shown before subscribing; each of the three result paths below (success,
        // server failure, thrown error) hides it again before anything else.
        oneClickLoginView.showLoading();
        Disposable disposable = oneClickLoginModel.loginByOneClick(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<KingSoftAccountData>() {
                    @Override
                    public void accept(KingSoftAccountData kingSoftAccountData) {
                        oneClickLoginView.hideLoading();
                        // A successful response is parsed by LoginResult before ActionCallback
                        // gets code 21 and the view is told, so that parsing has finished when
                        // either runs; a failed one sends code 22 and hands the whole response to
                        // the view.
                        if (kingSoftAccountData.isSuccess()) {
                            LoginResult.parseLoginResponse(kingSoftAccountData);
                            ActionCallback.setCallback(21, null);
                            oneClickLoginView.oneClickLoginSuccess();
                        } else {
                            ActionCallback.setCallback(22, null);
                            oneClickLoginView.oneClickLoginFail(kingSoftAccountData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the stream are turned into a new account data object with
                        // code 2000 and a fixed network-error message, so the view handles them
                        // through the same oneClickLoginFail path as server failures;
                        // ActionCallback is not called on this path.
                        oneClickLoginView.hideLoading();
                        throwable.printStackTrace();
                        KingSoftAccountData kingSoftAccountData = new KingSoftAccountData();
                        kingSoftAccountData.setCode(2000);
                        kingSoftAccountData.setMsg("网络异常");
                        oneClickLoginView.oneClickLoginFail(kingSoftAccountData);
                    }
                });

        compositeDisposable.add(disposable);
    }

}
