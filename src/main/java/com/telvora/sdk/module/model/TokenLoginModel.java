/*
 * Logs in again with the auth token saved in SdkPreference. UserResult.setToken writes that token
 * on each successful login parse, and the configured extra is added when set.
 */
package com.telvora.sdk.module.model;

import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.network.RequestParams;
import com.telvora.sdk.network.RetrofitManager;
import com.telvora.sdk.utils.SdkPreference;

import io.reactivex.rxjava3.core.Observable;

public class TokenLoginModel {


    public Observable<KingSoftAccountData> loginByToken() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", SdkPreference.getAuthToken());

        if (KingSoftConfig.getExtra() != null) {
            requestParams.put("extra", KingSoftConfig.getExtra());
        }

        return RetrofitManager.getInstance().getServiceApi().loginByToken(requestParams.getRequestBody("loginByToken"));
    }
}
