/*
 * Builds the getAccountInfo request from the token held by KingSoftAccountData, not the one in
 * SdkPreference, plus the current time in milliseconds, and returns the service Observable.
 */
package com.telvora.sdk.module.model;

import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.network.RequestParams;
import com.telvora.sdk.network.RetrofitManager;
import com.telvora.sdk.network.entity.GetAccountInfoResponse;

import io.reactivex.rxjava3.core.Observable;

public class AccountInfoModel {

    public Observable<GetAccountInfoResponse> getAccountInfo() {
        RequestParams requestParams = new RequestParams();

        requestParams.put("token", KingSoftAccountData.getInstance().getToken());
        requestParams.put("ts", System.currentTimeMillis());
        return RetrofitManager.getInstance().getServiceApi().getAccountInfo(requestParams.getRequestBody("getAccountInfo"));
    }

}
