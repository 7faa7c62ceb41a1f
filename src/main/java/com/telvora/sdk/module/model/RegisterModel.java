/*
 * Builds the registration, SMS code and account-existence requests. Each returns the service
 * Observable or, if password encryption fails, Observable.error.
 */
package com.telvora.sdk.module.model;

import android.util.Base64;

import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.bean.RegisterBean;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.network.RequestParams;
import com.telvora.sdk.network.RetrofitManager;
import com.telvora.sdk.network.entity.BaseResponse;
import com.telvora.sdk.network.entity.isExitPassportResponse;
import com.telvora.sdk.utils.RSAUtil;

import io.reactivex.rxjava3.core.Observable;

public class RegisterModel {


    public Observable<KingSoftAccountData> doRegister(RegisterBean param) {
        RequestParams requestParams = new RequestParams();
        String password = param.getPassword();
        //Base64(RSAUtil.encrypt(password))
        String encodePassword = null;
        try {
            // The password is trimmed before encryption, so " ab " registers as "ab". The password
            // login encrypts its input untrimmed. If encryption throws, the register fails with
            // that error and nothing is sent.
            encodePassword = new String(Base64.encode(RSAUtil.encryptByPublicKey(password.trim().getBytes(), KingSoftConfig.getInstance().publickey), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(e);
        }
        requestParams.put("password2", encodePassword);
        // The email and phone keys are both always put, whatever the register type; the bean's
        // values decide what is sent.
        requestParams.put("email", param.getEmail());
        requestParams.put("phone", param.getPhone());
        requestParams.put("captcha", param.getVerifyCode());
        // In a guest session, the guest's uid is added to the request; otherwise no uid key is
        // sent.
        if(KingSoftAccountData.getInstance().isGuest()) {
            requestParams.put("uid", KingSoftAccountData.getInstance().getUid());
        }

        requestParams.put("phoneCountryCode", param.getCountryCode());
        if (KingSoftConfig.getExtra() != null) {
            requestParams.put("extra", KingSoftConfig.getExtra());
        }

        return RetrofitManager.getInstance().getServiceApi().register(requestParams.getRequestBody("register"));
    }


    /**
     * A resend builds exactly the same request as sendMsg, with no resend marker.
     */
    public Observable<BaseResponse> reSendMsg(RegisterBean param) {
        return sendMsg(param);
    }


    private Observable<BaseResponse> sendMsg(RegisterBean param) {
        RequestParams requestParams = new RequestParams();
        // Sends phone, passportId and country code under the "sendSmsCaptcha" method.
        requestParams.put("phone", param.getPhone());
        requestParams.put("passportId", param.getPassportId());
        requestParams.put("phoneCountryCode", param.getCountryCode());
        return RetrofitManager.getInstance().getServiceApi().sendRegisterSmsCaptcha(requestParams.getRequestBody("sendSmsCaptcha"));
    }

    public Observable<isExitPassportResponse> isExitPassport(RegisterBean param){
        RequestParams requestParams = new RequestParams();
        // The phone number is sent as passportId, and the email field is not consulted, so an
        // email-only bean passes its phone value.
        requestParams.put("passportId", param.getPhone());
        return RetrofitManager.getInstance().getServiceApi().isExitPassport(requestParams.getRequestBody("passport"));
    }

}
