/*
 * Wraps the two passport calls of phone binding. Each one builds its parameters from the same
 * PhoneBindingBean and returns an Observable that posts only when subscribed.
 */
package com.telvora.sdk.module.model;

import com.telvora.sdk.module.bean.PhoneBindingBean;
import com.telvora.sdk.network.RequestParams;
import com.telvora.sdk.network.RetrofitManager;
import com.telvora.sdk.network.entity.BindPhoneResponse;
import com.telvora.sdk.network.entity.GetCaptchaResponse;
import com.telvora.sdk.network.params.HttpParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Binds a phone to the current passport: first the SMS code to that phone, then the bind with it.
 */
public class PhoneBindingModel {

    public Observable<GetCaptchaResponse> onSendSms(PhoneBindingBean bean) {
        RequestParams requestParams = HttpParams.getphoneBindingSendMsgParams(bean).toRequestParams();
        // The postfix and the ServiceApi path are both bindPhoneCaptcha, and the body is signed
        // under that name.
        return RetrofitManager.getInstance().getServiceApi().bindPhoneCaptcha(requestParams.getRequestBody("bindPhoneCaptcha"));
    }

    public Observable<BindPhoneResponse> onPhoneBinding(PhoneBindingBean bean) {
        RequestParams requestParams = HttpParams.getBindPhoneParams(bean).toRequestParams();
        // By this step the bean must carry the SMS code the player received after onSendSms.
        return RetrofitManager.getInstance().getServiceApi().bindPhone(requestParams.getRequestBody("bindPhone"));
    }
}
