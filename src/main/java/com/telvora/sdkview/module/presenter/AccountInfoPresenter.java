/*
 * Lazily created singleton that fetches the logged-in account's info through AccountInfoModel and
 * passes the outcome to a callback given with each call. Each call starts its own request on an IO
 * thread and invokes its callback on the main thread. On refusal the callback gets the server's
 * code and message. When the request fails it gets 2000 and a fixed network-error message.
 */
package com.telvora.sdkview.module.presenter;

import com.telvora.sdk.callback.GetAccountInfoCallback;
import com.telvora.sdk.module.model.AccountInfoModel;
import com.telvora.sdk.network.entity.GetAccountInfoResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches the logged-in account's info for the game. There is no view, so no loading is shown.
 */
public class AccountInfoPresenter {

    private static AccountInfoPresenter instance;

    private AccountInfoModel accountInfoModel;
    private CompositeDisposable compositeDisposable;

    private AccountInfoPresenter() {
        accountInfoModel = new AccountInfoModel();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from creating two.
     */
    public static AccountInfoPresenter GetInstance() {
        if (instance == null) {
            synchronized (AccountInfoPresenter.class) {
                if (instance == null) {
                    instance = new AccountInfoPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * Concurrent calls are independent; each callback receives only the reply to its own request.
     */
    public void getAccountInfo(final GetAccountInfoCallback callback) {
        Disposable disposable = accountInfoModel.getAccountInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GetAccountInfoResponse>() {
                    @Override
                    public void accept(GetAccountInfoResponse response) {
                        if (response.isSuccess()) {
                            callback.getAccountInfoSuccess(response);
                        } else {
                            callback.getAccountInfoFail(response.getCode(), response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // 2000 marks a request that got no usable server answer, as distinct from
                        // a server refusal.
                        callback.getAccountInfoFail(2000, "网络异常");
                    }
                });
        compositeDisposable.add(disposable);
    }
}
