/*
 * Singleton front for HTTP calls. It builds query strings and signed parameter sets, and hands
 * each get or post to an OkHttp-based Http on a pool thread, so callers return before the request
 * runs. Signing takes the last path segment of the URL as the postfix and hashes it together with
 * the parameter text and the app key.
 */
package com.telvora.sdk.network.httpclient;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.telvora.sdk.config.ExcutorThreadPool;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.utils.AndroidUtil;

import java.net.URLEncoder;
import java.util.HashMap;

import org.apache.commons.codec.digest.DigestUtils;

public class HttpProxy implements Http {
    private static final String TAG = "HttpProxy";
    /**
     * volatile backs the double-checked locking in getInstance.
     */
    private static volatile HttpProxy httpProxy;
    private Http okHttp;
    private ExcutorThreadPool excutorThreadPool;

    public static HttpProxy getInstance() {
        if (httpProxy == null) {
            synchronized (HttpProxy.class) {
                if (httpProxy == null) {
                    httpProxy = new HttpProxy();
                }
            }
        }
        return httpProxy;
    }

    private HttpProxy() {
        okHttp = new OkHttp();
    }

    /**
     * Joins with "?", or with "&" if the URL already has one. E.g. "h/a" plus "x=1" gives
     * "h/a?x=1", and "h/a?k=v" gives "h/a?k=v&x=1". A parameter string that is empty or a lone "?"
     * leaves the URL unchanged.
     */
    public String getUrlWithQueryString(String url, KSRequestParams params) {
        if (url == null)
            return null;
        if (params != null) {
            String paramString = params.getParamString().trim();
            if (!paramString.equals("") && !paramString.equals("?")) {
                url += url.contains("?") ? "&" : "?";
                url += paramString;
            }
        }
        return url;
    }

    /**
     * Takes the text after the last "/" up to any "?", e.g. "h/api/login?x=1" gives "login". A URL
     * with no "/" is used whole.
     */
    private static String getPostfix(String url) {
        String postfix = url.substring(url.lastIndexOf("/") + 1, url.length());
        if (postfix.indexOf("?") > -1) {
            postfix = postfix.substring(0, postfix.indexOf("?"));
        }
        return postfix;
    }

    /**
     * Changes the given params in place. The sign is taken over params.toString() after the three
     * common fields are added, so it covers them, and it is added last.
     */
    public KSRequestParams getCompletionParams(Context context, String url, KSRequestParams params) {
        String postfix = getPostfix(url);
        params.add("appId", KingSoftConfig.getAppId());
        params.add("version", "5.4.0");
        params.add("deviceId", AndroidUtil.getIdentifier(context));
        params.add("sign", Sign(postfix, params.toString(), KingSoftConfig.getAppKey()));
        return params;
    }

    /**
     * Adds four common fields to the caller's map, then joins the pairs in HashMap iteration
     * order, which is unspecified. If encoding throws, the pairs built so far are returned.
     */
    public String getHashParams(Context context, HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        try {
            params.put("timestamp", URLEncoder.encode(String.valueOf(System.currentTimeMillis()), "utf-8"));
            params.put("appId", URLEncoder.encode(KingSoftConfig.getAppId(), "utf-8"));
            params.put("version", URLEncoder.encode("5.4.0", "utf-8"));
            params.put("deviceId", URLEncoder.encode(AndroidUtil.getIdentifier(context), "utf-8"));
            for (String key : params.keySet()) {
                if (i > 0) {
                    sb.append("&");
                }
                sb.append(String.format("%s=%s", key, URLEncoder.encode(params.get(key), "utf-8")));
                i++;
            }
        } catch (Exception e) {
            Log.d(TAG, "The e is-->" + e);
        }
        return sb.toString();
    }

    /**
     * Returns Base64 of the MD5 of "args:postfix:appkey". Base64.DEFAULT can add line breaks, so
     * they are stripped.
     */
    private String Sign(String postfix, String args, String appkey) {
        String signOrg = args + ":" + postfix + ":" + appkey;
        byte[] sign = DigestUtils.md5(signOrg);
        return Base64.encodeToString(sign, Base64.DEFAULT).replace("\n","").replace("\r","");
    }

    /**
     * The pool is fetched again on each call, and okHttp.get runs on a pool thread.
     */
    @Override
    public void get(final String url, final RequestListener listener) {
        excutorThreadPool = ExcutorThreadPool.getIntance();
        excutorThreadPool.runThread(new Runnable() {
            @Override
            public void run() {
                okHttp.get(url, listener);
            }
        });

    }

    @Override
    public void get(final String url, final QrRequestListener listener) {
        excutorThreadPool = ExcutorThreadPool.getIntance();
        excutorThreadPool.runThread(new Runnable() {
            @Override
            public void run() {
                okHttp.get(url, listener);
            }
        });
    }

    @Override
    public void post(final String url, final HashMap<String, String> paramsMap) {
        excutorThreadPool = ExcutorThreadPool.getIntance();
        excutorThreadPool.runThread(new Runnable() {
            @Override
            public void run() {
                okHttp.post(url, paramsMap);
            }
        });
    }
}
