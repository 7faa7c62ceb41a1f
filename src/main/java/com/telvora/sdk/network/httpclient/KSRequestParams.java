/*
 * Collects legacy request fields and renders them in two ways, plus a copy into the JSON-signed
 * RequestParams; callers fill it with put or add, then read one rendering.
 */
package com.telvora.sdk.network.httpclient;

import com.telvora.sdk.network.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Legacy request fields in insertion order. toString() is the raw "k=v&k=v" text the legacy sign
 * covers; getParamString() is the same list URL-encoded for a query string. Null values are
 * dropped; a repeated key keeps its place and takes the new value.
 */
public class KSRequestParams {
    /**
     * LinkedHashMap keeps first-insertion order, so both renderings list fields in the order they
     * were first put.
     */
    private final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A null value is skipped, not removed: put("a","1") then put("a",null) still gives a=1.
        if (value != null) {
            urlParams.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    /**
     * Another name for put(String, String), with the same null rule.
     */
    public void add(String key, String value) {
        put(key, value);
    }

    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                // Keys and values are both encoded; URLEncoder turns a space into "+", so "a b&c"
                // goes out as a+b%26c while toString keeps a b&c.
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append("=")
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Not reached in practice, as every Java platform supports UTF-8.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * The same fields as a signed-JSON RequestParams, for the Retrofit calls built from HttpParams.
     */
    public RequestParams toRequestParams() {
        RequestParams requestParams = new RequestParams();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            requestParams.put(entry.getKey(), entry.getValue());
        }
        return requestParams;
    }

    @Override
    public String toString() {
        // With no fields, both renderings give an empty string.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }
}
