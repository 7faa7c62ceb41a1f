/*
 * Handles password login and the removal of saved quick-login accounts. loginByPassword follows
 * the presenters' common pattern: show loading, run the model call on the IO scheduler, observe on
 * the main thread, hide loading, then route to the view's success or failure method. Its
 * subscription joins a CompositeDisposable owned by the presenter. deleteQuickLogin runs
 * synchronously on the calling thread against the DBManager account table and shares no state with
 * the login path.
 */
package com.telvora.sdkview.module.presenter;

import android.content.Context;

import com.telvora.sdk.module.bean.AccountInfo;
import com.telvora.sdk.module.bean.PassportLoginBean;
import com.telvora.sdk.module.database.DBManager;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.LoginResult;
import com.telvora.sdk.module.model.PassportLoginModel;
import com.telvora.sdkview.module.view.IPassportLoginView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class PassportLoginPresenter {

    private String TAG = "PassportLoginPresenter";

    private PassportLoginModel mPassportLoginModel;
    private CompositeDisposable compositeDisposable;
    private final int GET_TOKEN_SUCCESS = 103000;

    public PassportLoginPresenter() {
        mPassportLoginModel = new PassportLoginModel();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 账号密码登录
     */
    public void loginByPassword(PassportLoginBean mPassportLoginBean, IPassportLoginView mPassportLoginView) {

        // Shown before the call starts; the success, failure and error paths all call hideLoading
        // first.
        mPassportLoginView.showLoading();
        Disposable disposable = mPassportLoginModel.loginByPassword(mPassportLoginBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<KingSoftAccountData>() {
                    @Override
                    public void accept(KingSoftAccountData kingSoftAccountData) {
                        mPassportLoginView.hideLoading();
                        // A response that reports isNothing ends here after hideLoading, so the
                        // view gets neither a success nor a failure call for it.
                        if (kingSoftAccountData.isNothing()) return;
                        // On success the response is parsed first, then ActionCallback receives
                        // code 2 and the view gets the passport id and message; the third argument
                        // is always an empty string in this presenter.
                        if (kingSoftAccountData.isSuccess()) {
                            LoginResult.parseLoginResponse(kingSoftAccountData);
                            ActionCallback.setCallback(2, null);
                            mPassportLoginView.loginByPasswordSuccess(kingSoftAccountData.getPassportId(),
                                    kingSoftAccountData.getMsg(), "");
                        } else {
                            mPassportLoginView.loginByPasswordFailure(kingSoftAccountData);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Thrown errors become an account data object with code 2000 and the fixed
                        // network-error message, reusing loginByPasswordFailure; unlike the
                        // success branch, no ActionCallback code is sent.
                        mPassportLoginView.hideLoading();
                        throwable.printStackTrace();
                        KingSoftAccountData kingSoftAccountData = new KingSoftAccountData();
                        kingSoftAccountData.setCode(2000);
                        kingSoftAccountData.setMsg("网络异常");
                        mPassportLoginView.loginByPasswordFailure(kingSoftAccountData);
                    }
                });

        compositeDisposable.add(disposable);
    }

    /**
     * 快速登录 clear
     */
    public void deleteQuickLogin(Context mContext) {
        // Any exception, including a null list from the query, stops the scan and is dropped
        // without telling the caller, so matching accounts before that point are already deleted
        // and the rest are not.
        try {
            // The list is fetched once and its size read before the loop; each row of type 3 is
            // then deleted by account name through DBManager.getInstance(mContext) again.
            ArrayList<AccountInfo> mAccountList = DBManager.getInstance(mContext).queryQuentityCounts();
            int len = mAccountList.size();
            for (int index = 0; index < len; index++) {
                int accountType = mAccountList.get(index).accountType;
                String accountName = mAccountList.get(index).accountName;
                // 3: quick login account
                if (accountType == 3) {
                    DBManager.getInstance(mContext).delete(accountName);
                }
            }
        } catch (Exception e) {
        }
    }

}
