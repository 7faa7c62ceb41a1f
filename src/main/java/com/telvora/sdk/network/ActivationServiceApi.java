/*
 * Retrofit declarations for the two activation calls. Each POSTs a caller-built JSON body to a
 * fixed path relative to the Retrofit base URL and emits the parsed response through an RxJava
 * Observable.
 */
package com.telvora.sdk.network;

import com.telvora.sdk.network.entity.ExchangeActivationCodeResponse;
import com.telvora.sdk.network.entity.RequestActivationStatusResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 激活相关网络请求
 */
public interface ActivationServiceApi {

  /**
   * Both headers name JSON, which matches the application/json body that the request builders
   * produce.
   */
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @POST("/activation/code/request")
  Observable<RequestActivationStatusResponse> requestActivationStatus(@Body RequestBody requestBody);

  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @POST("/activation/code/exchange")
  Observable<ExchangeActivationCodeResponse> exchangeActivationCode(@Body RequestBody body);

}
