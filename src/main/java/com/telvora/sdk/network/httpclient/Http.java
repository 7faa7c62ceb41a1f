/*
 * Contract between HttpProxy and its transport: the two get overloads differ only in whether the
 * body arrives as text or as bytes, and post sends form fields without reporting back.
 */
package com.telvora.sdk.network.httpclient;

import java.util.HashMap;

/**
 * Legacy HTTP calls over a full URL (query string already appended). Results go to the listener
 * on the thread that ran the request.
 */
public interface Http {

    void get(String url, RequestListener listener);

    /**
     * For binary replies; OkHttp builds its text overload on top of this one.
     */
    void get(String url, QrRequestListener listener);

    /**
     * Fire and forget: the params go out form-encoded and the reply is ignored.
     */
    void post(String url, HashMap<String, String> paramsMap);

    /**
     * The body is always handed over as text, whatever T names; onFailure gets the HTTP status,
     * or -1 when no response arrived.
     */
    interface RequestListener<T> {
        void onSuccess(String result);

        /**
         * Also called for a non-2xx reply, with that status, e.g. 404.
         */
        void onFailure(int code);
    }

    /**
     * Gets the raw body bytes (e.g. a QR-code image) or the failure code as above.
     */
    interface QrRequestListener {
        void onSuccess(byte[] responseBody);

        void onFailure(int code);
    }
}
