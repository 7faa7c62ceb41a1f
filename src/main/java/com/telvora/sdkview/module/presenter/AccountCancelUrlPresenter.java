/*
 * Requests the deletion page of the current account and hands the reply to the view. The request
 * runs on an IO thread and both callbacks run on the main thread. A server refusal passes on its
 * own code and message. A request that never got an answer passes 2000 with a fixed network-error
 * message.
 */
package com.telvora.sdkview.module.presenter;

import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.network.RequestParams;
import com.telvora.sdk.network.RetrofitManager;
import com.telvora.sdk.network.entity.GetAccountCancelUrlResponse;
import com.telvora.sdkview.module.view.IAccountCancelUrlView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches the account-deletion page of the logged-in account. The view is not an IBaseView (it
 * is also implemented anonymously), so no loading is shown.
 */
public class AccountCancelUrlPresenter {

    private IAccountCancelUrlView mCancelUrlView;
    private CompositeDisposable compositeDisposable;

    public AccountCancelUrlPresenter(IAccountCancelUrlView cancelUrlView) {
        this.mCancelUrlView = cancelUrlView;
        compositeDisposable = new CompositeDisposable();
    }

    public void getAccountCancelUrl() {
        // Same parameters as the account-info request: the session token and a timestamp.
        RequestParams requestParams = new RequestParams();
        // Read from KingSoftAccountData when the request is built, so it uses the current
        // in-memory session and not the token saved in SdkPreference.
        requestParams.put("token", KingSoftAccountData.getInstance().getToken());
        // Milliseconds since the epoch, taken when the request is built rather than when it is
        // sent.
        requestParams.put("ts", System.currentTimeMillis());
        Disposable disposable = RetrofitManager.getInstance().getServiceApi()
                .getAccountCancelUrl(requestParams.getRequestBody("getAccountCancelUrl"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GetAccountCancelUrlResponse>() {
                    @Override
                    public void accept(GetAccountCancelUrlResponse response) {
                        if (response.isSuccess()) {
                            mCancelUrlView.getAccountCancelUrlSuccess(response);
                        } else {
                            // The server's own code and message are forwarded unchanged.
                            mCancelUrlView.getAccountCancelUrlFail(response.getCode(), response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // 2000 is the code every presenter here uses for a request that failed
                        // before any server answer.
                        mCancelUrlView.getAccountCancelUrlFail(2000, "网络异常");
                    }
                });
        compositeDisposable.add(disposable);
    }
}
