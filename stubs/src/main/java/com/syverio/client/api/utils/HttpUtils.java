// Stand-in for the aggregator host's (com.syverio.client) HTTP helper. Requests run on a worker
// thread and the callback gets (HTTP status, body) there, or (-1, the error message) when no
// answer came. With sign true, "sign" (SignUtils.getSign of the query or form string) is appended.
package com.syverio.client.api.utils;

import com.syverio.client.core.utils.SignUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    private static final int TIMEOUT_MS = 15000;
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void executeHttpGet(final String url, final boolean sign, final IHttpExecuteCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String target = url;
                if (sign) {
                    int q = url.indexOf('?');
                    String query = q < 0 ? "" : url.substring(q + 1);
                    target = url + (q < 0 ? "?" : "&") + "sign=" + SignUtils.getSign(query);
                }
                execute("GET", target, null, callback);
            }
        });
    }

    public static void executeHttpPost(final String url, final Map<String, String> params, final boolean sign, final IHttpExecuteCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body = toForm(params);
                if (sign) {
                    body = body + (body.isEmpty() ? "" : "&") + "sign=" + SignUtils.getSign(body);
                }
                execute("POST", url, body, callback);
            }
        });
    }

    /**
     * k=v pairs joined with '&', values URL-encoded (UTF-8), in the map's order; null values are left out.
     */
    public static String toForm(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static void execute(String method, String url, String body, IHttpExecuteCallback callback) {
        int code;
        String response;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            response = read(in);
        } catch (IOException e) {
            XGLog.e("http " + method + " " + url + " failed", e);
            code = -1;
            response = e.getMessage();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        callback.callback(code, response);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
