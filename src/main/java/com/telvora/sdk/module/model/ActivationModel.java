/*
 * Builds requests for the activation service, a status query and an activation code exchange, from
 * a bean's uid and authInfo plus the configured language. Unlike the other models, it uses
 * XGRequestParams and the activation service API, and wraps the parameters in a body typed
 * "application/json". Only the status query adds a device identifier.
 */
package com.telvora.sdk.module.model;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.bean.ExchangeActivationCodeBean;
import com.telvora.sdk.module.bean.RequestActivationStatusBean;
import com.telvora.sdk.network.RetrofitManager;
import com.telvora.sdk.network.XGRequestParams;
import com.telvora.sdk.network.entity.ExchangeActivationCodeResponse;
import com.telvora.sdk.network.entity.RequestActivationStatusResponse;
import com.telvora.sdk.utils.AndroidUtil;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ActivationModel {

    public Observable<RequestActivationStatusResponse> requestActivationStatus(RequestActivationStatusBean bean){
        XGRequestParams requestParams = new XGRequestParams();
        requestParams.put("uid", bean.getUid());
        requestParams.put("authInfo", bean.getAuthInfo());
        requestParams.put("language", KingSoftConfig.getInstance().language);
        // The identifier is derived from the context held by DialogManager, not from a context
        // passed in.
        requestParams.put("deviceId", AndroidUtil.getIdentifier(DialogManager.getContext()));
        // XGRequestParams.getRequestBody takes no method name, unlike RequestParams, so the JSON
        // media type is set here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParams.getRequestBody());
        return RetrofitManager.getInstance().getActivationServiceApi().requestActivationStatus(requestBody);
    }

    public Observable<ExchangeActivationCodeResponse> exchangeActivationCode(ExchangeActivationCodeBean bean){
        XGRequestParams requestParams = new XGRequestParams();
        requestParams.put("uid", bean.getUid());
        requestParams.put("authInfo", bean.getAuthInfo());
        requestParams.put("activationCode", bean.getActivationCode());
        requestParams.put("language", KingSoftConfig.getInstance().language);
        // The exchange request carries the activation code but no deviceId.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestParams.getRequestBody());
        return RetrofitManager.getInstance().getActivationServiceApi().exchangeActivationCode(requestBody);
    }

}
