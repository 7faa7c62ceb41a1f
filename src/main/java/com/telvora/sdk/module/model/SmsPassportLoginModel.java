/*
 * Sends SMS login codes and logs in with a received code. Both requests carry smsVersion "v3" and
 * a sendPhoneType value, and the login adds extUid and extra when set.
 */
package com.telvora.sdk.module.model;

import android.text.TextUtils;

import com.telvora.sdk.config.KSXGConfig;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.bean.PassportLoginBean;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.network.RequestParams;
import com.telvora.sdk.network.RetrofitManager;
import com.telvora.sdk.network.entity.GetCaptchaResponse;

import io.reactivex.rxjava3.core.Observable;

public class SmsPassportLoginModel {

    public Observable<GetCaptchaResponse> sendSmsCaptcha(String passportId) {

        // The one-argument form passes a null sendPhoneType.
        return sendSmsCaptcha(passportId, null);
    }

    public Observable<GetCaptchaResponse> sendSmsCaptcha(String passportId, String smstype) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("passportId", passportId);
        // This version tag is the same as the one in loginBySmsCaptcha; the two must match, or the
        // code request and the login request would differ.
        requestParams.put("smsVersion", "v3");
        requestParams.put("sendPhoneType", smstype);
        return RetrofitManager.getInstance().getServiceApi().sendSmsLoginCaptcha(requestParams.getRequestBody("loginCaptcha"));
    }


    public Observable<KingSoftAccountData> loginBySmsCaptcha(PassportLoginBean bean) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("passportId", bean.account);
        requestParams.put("captcha", bean.captcha);
        requestParams.put("smsVersion", "v3");
        // The bean's smsType is expected to match the type used when the code was sent.
        requestParams.put("sendPhoneType", bean.smsType);

        if(!TextUtils.isEmpty(KSXGConfig.getInstance().getExtUid())){
            requestParams.put("extUid", KSXGConfig.getInstance().getExtUid());
        }

        if (KingSoftConfig.getExtra() != null) {
            requestParams.put("extra", KingSoftConfig.getExtra());
        }

        return RetrofitManager.getInstance().getServiceApi().loginBySms(requestParams.getRequestBody("loginBySms"));
    }
}
