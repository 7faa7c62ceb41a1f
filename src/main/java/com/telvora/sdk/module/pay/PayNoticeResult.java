/*
 * Fire-and-forget report of a pay result to the payNotice endpoint. HttpProxy completes the
 * parameters from HttpParams, appends them to the URL, and sends the request as a GET. The reply
 * is only logged: neither outcome reaches the game or changes the PayRequest.
 */
package com.telvora.sdk.module.pay;

import android.app.Activity;

import com.telvora.sdk.log.KLog;
import com.telvora.sdk.network.httpclient.BaseApiRequestUrl;
import com.telvora.sdk.network.httpclient.Http;
import com.telvora.sdk.network.httpclient.HttpProxy;
import com.telvora.sdk.network.httpclient.KSRequestParams;
import com.telvora.sdk.network.params.HttpParams;

/**
 * Posts a pay channel's raw result to the passport server (signed query-string GET, as
 * HttpMethod's calls), so the server can check the order even before the channel notifies it.
 */
public class PayNoticeResult {

    private static final String PAY_NOTICE = "payNotice";

    public static void sendRechargeResult(Activity activity, String result, PayRequest payRequest) {
        String url = BaseApiRequestUrl.getBaseURL() + PAY_NOTICE;
        HttpProxy httpProxy = HttpProxy.getInstance();
        KSRequestParams params = httpProxy.getCompletionParams(activity, url, HttpParams.getNoticAddr(payRequest, result));
        // There is no retry on failure; a lost notice leaves only a log line with the failure
        // code.
        httpProxy.get(httpProxy.getUrlWithQueryString(url, params), new Http.RequestListener<String>() {
            @Override
            public void onSuccess(String response) {
                KLog.i("pay notice sent: " + response);
            }

            @Override
            public void onFailure(int code) {
                KLog.i("pay notice failed: " + code);
            }
        });
    }
}
