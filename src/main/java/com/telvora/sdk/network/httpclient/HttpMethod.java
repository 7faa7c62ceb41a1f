/*
 * Builds the real-name query URL from the configured base, has HttpProxy complete its parameters,
 * and sends the result as one GET.
 */
package com.telvora.sdk.network.httpclient;

import android.content.Context;

import com.telvora.sdk.network.params.HttpParams;

/**
 * Legacy passport calls: signed query-string GETs through HttpProxy, on the same base URL as the
 * Retrofit calls. The last path segment is the name the request is signed with.
 */
public class HttpMethod {
    private static final String REAL_NAME_INFO = "getRealNameInfo";

    /**
     * Real-name status of the current passport; the listener gets the raw JSON reply.
     */
    public static void getRealNameInfoCall(Context context, Http.RequestListener listener) {
        // The base URL must end in "/", else the name runs into its last segment, e.g. ".../api"
        // gives ".../apigetRealNameInfo".
        String url = BaseApiRequestUrl.getBaseURL() + REAL_NAME_INFO;
        HttpProxy httpProxy = HttpProxy.getInstance();
        // Parameters are computed for the bare URL; the query string is only attached afterwards,
        // for the GET.
        KSRequestParams params = httpProxy.getCompletionParams(context, url, HttpParams.getRealnameInfo());
        httpProxy.get(httpProxy.getUrlWithQueryString(url, params), listener);
    }
}
