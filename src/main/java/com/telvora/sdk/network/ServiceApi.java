/*
 * Retrofit interface for every passport call made through RxJava. Each method takes an already
 * signed body and returns an Observable of the reply type, which posts only when subscribed. Calls
 * that produce an account (the logins, register, resetPassword and bindThirdParty) reply with
 * KingSoftAccountData directly; the rest use BaseResponse subclasses, ConfigResponse or UserInfo.
 * Renaming a path means changing the postfix its caller passes to getRequestBody, because the two
 * must stay equal.
 */
package com.telvora.sdk.network;

import com.telvora.sdk.module.bean.UserInfo;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.network.entity.BaseResponse;
import com.telvora.sdk.network.entity.BindPhoneResponse;
import com.telvora.sdk.network.entity.CaptchaBase64Response;
import com.telvora.sdk.network.entity.ConfigResponse;
import com.telvora.sdk.network.entity.CreateOrderResponse;
import com.telvora.sdk.network.entity.CreateQrCodeOrderResponse;
import com.telvora.sdk.network.entity.ForgetPasswordCaptchaResponse;
import com.telvora.sdk.network.entity.GetAccountCancelUrlResponse;
import com.telvora.sdk.network.entity.GetAccountInfoResponse;
import com.telvora.sdk.network.entity.GetCaptchaResponse;
import com.telvora.sdk.network.entity.RegisterIdCardResponse;
import com.telvora.sdk.network.entity.isExitPassportResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Passport server calls. Each one POSTs the signed JSON body of RequestParams.getRequestBody(postfix)
 * to a path equal to that postfix, relative to BaseApiRequestUrl.getBaseURL().
 */
public interface ServiceApi {

    /**
     * The config reply is itself the config and is read as ConfigResponse.
     */
    @POST("config")
    Observable<ConfigResponse> getConfig(@Body RequestBody body);

    @POST("login")
    Observable<KingSoftAccountData> loginByPassword(@Body RequestBody body);

    /**
     * Fetches a new image captcha to replace the one that came with a login reply.
     */
    @POST("updateCaptcha")
    Observable<CaptchaBase64Response> updateCaptcha(@Body RequestBody body);

    @POST("getUserInfo")
    Observable<UserInfo> getUserInfo(@Body RequestBody body);

    @POST("registerIdCard")
    Observable<RegisterIdCardResponse> registerIdCard(@Body RequestBody body);

    @POST("getAccountInfo")
    Observable<GetAccountInfoResponse> getAccountInfo(@Body RequestBody body);

    @POST("oneClickLogin")
    Observable<KingSoftAccountData> loginByOneClick(@Body RequestBody body);

    @POST("loginCaptcha")
    Observable<GetCaptchaResponse> sendSmsLoginCaptcha(@Body RequestBody body);

    @POST("loginBySms")
    Observable<KingSoftAccountData> loginBySms(@Body RequestBody body);

    @POST("register")
    Observable<KingSoftAccountData> register(@Body RequestBody body);

    /**
     * The method name differs from its path, sendSmsCaptcha, and the reply carries only code and
     * msg.
     */
    @POST("sendSmsCaptcha")
    Observable<BaseResponse> sendRegisterSmsCaptcha(@Body RequestBody body);

    /**
     * The path "passport" differs from the method name isExitPassport.
     */
    @POST("passport")
    Observable<isExitPassportResponse> isExitPassport(@Body RequestBody body);

    @POST("loginByToken")
    Observable<KingSoftAccountData> loginByToken(@Body RequestBody body);

    @POST("createOrder")
    Observable<CreateOrderResponse> createOrder(@Body RequestBody body);

    @POST("createQrCodeOrder")
    Observable<CreateQrCodeOrderResponse> createQrCodeOrder(@Body RequestBody body);

    /**
     * First step of phone binding; bindPhone completes it with the received code.
     */
    @POST("bindPhoneCaptcha")
    Observable<GetCaptchaResponse> bindPhoneCaptcha(@Body RequestBody body);

    @POST("bindPhone")
    Observable<BindPhoneResponse> bindPhone(@Body RequestBody body);

    @POST("getAccountCancelUrl")
    Observable<GetAccountCancelUrlResponse> getAccountCancelUrl(@Body RequestBody body);

    @POST("forgetPasswordCaptcha")
    Observable<ForgetPasswordCaptchaResponse> forgetPasswordCaptcha(@Body RequestBody body);

    @POST("resetPassword")
    Observable<KingSoftAccountData> resetPassword(@Body RequestBody body);

    @POST("thirdPartyLogin")
    Observable<KingSoftAccountData> loginByThirdParty(@Body RequestBody body);

    /**
     * Binding a third-party account replies with the full account, just as a login does.
     */
    @POST("bindThirdParty")
    Observable<KingSoftAccountData> bindThirdParty(@Body RequestBody body);
}
