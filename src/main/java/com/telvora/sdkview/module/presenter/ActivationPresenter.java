/*
 * Drives the activation screen. Both public calls build a request bean from the uid and auth info
 * and hand the model's observable to one shared subscribe method. That method shows loading, runs
 * the request on an IO thread, hides loading on the main thread, and then reports
 * ActivationSuccess or ActivationFail. Because this handling is shared, the view gets a status
 * check and a code exchange through the same two callbacks and cannot tell them apart.
 */
package com.telvora.sdkview.module.presenter;

import com.telvora.sdk.module.bean.ExchangeActivationCodeBean;
import com.telvora.sdk.module.bean.RequestActivationStatusBean;
import com.telvora.sdk.module.model.ActivationModel;
import com.telvora.sdk.network.entity.BaseResponse;
import com.telvora.sdkview.module.view.IActivationView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Activation-code check and exchange on the XG auth server. A success in either call activates;
 * any other answer goes to ActivationFail with the server code (4000: a code must be entered,
 * 4001: not eligible).
 */
public class ActivationPresenter {

    private IActivationView mActivationView;
    private ActivationModel mActivationModel;
    private CompositeDisposable compositeDisposable;

    public ActivationPresenter(IActivationView activationView) {
        this.mActivationView = activationView;
        mActivationModel = new ActivationModel();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 查询激活状态
     */
    public void requestActivationStatus(String uid, String authInfo) {
        RequestActivationStatusBean bean = new RequestActivationStatusBean();
        bean.setUid(uid);
        bean.setAuthInfo(authInfo);
        // Only the uid and auth info are sent; no activation code is needed to ask for status.
        subscribe(mActivationModel.requestActivationStatus(bean));
    }

    /**
     * 兑换激活码
     */
    public void exchangeActivationCode(String uid, String authInfo, String code) {
        ExchangeActivationCodeBean bean = new ExchangeActivationCodeBean();
        bean.setUid(uid);
        bean.setAuthInfo(authInfo);
        bean.setActivationCode(code);
        // The code is passed on as given; any trimming or checks happen before this call.
        subscribe(mActivationModel.exchangeActivationCode(bean));
    }

    /**
     * Accepts any BaseResponse subtype, so both model calls share this handling; only isSuccess,
     * getCode and getMsg are read.
     */
    private void subscribe(Observable<? extends BaseResponse> observable) {
        mActivationView.showLoading();
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        mActivationView.hideLoading();
                        if (response.isSuccess()) {
                            mActivationView.ActivationSuccess();
                        } else {
                            // Example: a status reply with code 4000 reaches the view as
                            // ActivationFail(4000, msg), which is its cue to ask for a code.
                            mActivationView.ActivationFail(response.getCode(), response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mActivationView.hideLoading();
                        throwable.printStackTrace();
                        // Request failures use 2000, which is kept apart from the server codes
                        // 4000 and 4001 listed above.
                        mActivationView.ActivationFail(2000, "网络异常");
                    }
                });
        compositeDisposable.add(disposable);
    }
}
