/*
 * Logs in with a one-click token, returning the server's KingSoftAccountData stream.
 */
package com.telvora.sdk.module.model;

import android.text.TextUtils;

import com.telvora.sdk.config.KSXGConfig;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.network.RequestParams;
import com.telvora.sdk.network.RetrofitManager;

import io.reactivex.rxjava3.core.Observable;

public class OneClickLoginModel {
    public Observable<KingSoftAccountData> loginByOneClick(String token) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("oneClickToken", token);
        // extUid is sent only when the config holds a non-empty value.
        if(!TextUtils.isEmpty(KSXGConfig.getInstance().getExtUid())){
            requestParams.put("extUid", KSXGConfig.getInstance().getExtUid());
        }
        // extra is added only when non-null, as in the other login requests.
        if (KingSoftConfig.getExtra() != null) {
            requestParams.put("extra", KingSoftConfig.getExtra());
        }

        return RetrofitManager.getInstance().getServiceApi().loginByOneClick(requestParams.getRequestBody("oneClickLogin"));
    }
}
