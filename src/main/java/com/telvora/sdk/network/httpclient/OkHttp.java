/*
 * Runs each HTTP call synchronously on the calling thread with one OkHttp client, and delivers GET
 * results to the listener before returning; POSTs only log their outcome.
 */
package com.telvora.sdk.network.httpclient;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking OkHttp implementation of Http; HttpProxy runs each call on its pool thread.
 */
public class OkHttp implements Http {
    private static final String TAG = "OkHttp";
    /**
     * Passed to onFailure when the request failed before any HTTP status was received.
     */
    private static final int NO_RESPONSE = -1;

    /**
     * One client for all calls, so its connection pool is shared; connect and read time out after
     * 15 s, writes use OkHttp's default.
     */
    private final OkHttpClient client;

    public OkHttp() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The body is read as UTF-8 text.
     */
    @Override
    public void get(String url, final RequestListener listener) {
        get(url, new QrRequestListener() {
            @Override
            public void onSuccess(byte[] responseBody) {
                // Text and byte GETs share one path, so the status and failure rules are the same
                // for both.
                listener.onSuccess(new String(responseBody, StandardCharsets.UTF_8));
            }

            @Override
            public void onFailure(int code) {
                listener.onFailure(code);
            }
        });
    }

    @Override
    public void get(String url, QrRequestListener listener) {
        Request request = new Request.Builder().url(url).get().build();
        byte[] body;
        int code;
        // The body is read inside try-with-resources, since it can no longer be read once the
        // response is closed.
        try (Response response = client.newCall(request).execute()) {
            code = response.code();
            // A non-2xx status leaves body null, e.g. 404 ends in onFailure(404); an IOException
            // while reading the body also lands in the catch, as -1.
            body = response.isSuccessful() ? response.body().bytes() : null;
        } catch (IOException e) {
            Log.d(TAG, "get " + url + " failed: " + e);
            listener.onFailure(NO_RESPONSE);
            return;
        }
        // Listeners run after the response is closed and outside the try, so an exception thrown
        // by a listener is not taken for a network failure.
        if (body == null) {
            listener.onFailure(code);
        } else {
            listener.onSuccess(body);
        }
    }

    @Override
    public void post(String url, HashMap<String, String> paramsMap) {
        FormBody.Builder form = new FormBody.Builder();
        // HashMap order is unspecified, so the form fields may go out in any order.
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // The response is closed at once; its body is never read.
        try (Response response = client.newCall(request).execute()) {
            Log.d(TAG, "post " + url + " -> " + response.code());
        } catch (IOException e) {
            Log.d(TAG, "post " + url + " failed: " + e);
        }
    }
}
