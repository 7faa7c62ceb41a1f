/*
 * Static helpers for request signing, parameter completion and local address lookup, plus a
 * callback type for byte-stream responses. Sign and getPostfix work the same way as in HttpProxy.
 * Completion here takes its Context from DialogManager instead of a parameter.
 */
package com.telvora.sdk.network.httpclient;

import android.util.Base64;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.utils.AndroidUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;

public class HttpResponse {
    private static final String JSON_REQUEST_TYPE = "application/x-www-form-urlencoded";
    public static final String TAG = "HttpResponse";

    /**
     * A caller receives either an int response code on failure or the raw body bytes on success.
     */
    public abstract static class RequestStreamListener {
        // Response Handlers
        public abstract void onFailure(int responseCode);

        public abstract void onSuccess(byte[] responseBody);
    }

    /**
     * Returns Base64 of an MD5 with line breaks removed. E.g. args "a=1", postfix "login" and key
     * K hash the text "a=1:login:K".
     */
    public static String Sign(String postfix, String args, String appkey) {
        String signOrg = args + ":" + postfix + ":" + appkey;
        byte[] sign = DigestUtils.md5(signOrg);
        return Base64.encodeToString(sign, Base64.DEFAULT).replace("\n", "").replace("\r","");
    }

    /**
     * Lowercase hex MD5 of the three values joined with no separator, unlike Sign, which joins
     * with colons and returns Base64.
     */
    public static String authTokenSign(String timeStamp, String deviceId, String appKey) {
        return DigestUtils.md5Hex(timeStamp + deviceId + appKey).replace("\n", "").replace("\r", "");
    }

    /**
     * Hex MD5 of the two ids joined by ":".
     */
    public static String reportSign(String versionIntroId, String versionPresentId) {
        return DigestUtils.md5Hex(versionIntroId + ":" + versionPresentId);
    }

    private static String getPostfix(String url) {
        String postfix = url.substring(url.lastIndexOf("/") + 1, url.length());
        if (postfix.indexOf("?") > -1) {
            postfix = postfix.substring(0, postfix.indexOf("?"));
        }

        return postfix;
    }

    /**
     * Changes params in place. The sign is computed after the three common fields are added, so it
     * covers them.
     */
    private static KSRequestParams getCompletionParams(String postfix, KSRequestParams params) {
        params.add("appId", KingSoftConfig.getAppId());
        params.add("version", "5.4.0");
        params.add("deviceId", AndroidUtil.getIdentifier(DialogManager.getContext()));
        params.add("sign", Sign(postfix, params.toString(), KingSoftConfig.getAppKey()));
        return params;
    }

    /**
     * 获取当前连接的IP地址
     */
    public static String getLocalIpAddress() {
        // Walks interfaces in enumeration order and keeps the last IPv4 address found on eth0 or
        // wlan0, so a later match replaces an earlier one. Returns null when none is found or when
        // enumeration throws SocketException.
        String ip = null;
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.getDisplayName().equals("eth0")) {//以太网接口
                    List<InetAddress> inetAddresses = Collections.list(intf.getInetAddresses());
                    for (InetAddress inetAddress : inetAddresses) {
                        if (inetAddress instanceof Inet4Address) {
                            ip = inetAddress.getHostAddress();
                        }
                    }
                } else if (intf.getDisplayName().equals("wlan0")) { //WIFI接口
                    List<InetAddress> inetAddresses = Collections.list(intf.getInetAddresses());
                    for (InetAddress inetAddress : inetAddresses) {
                        if (inetAddress instanceof Inet4Address) {
                            ip = inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return ip;

    }
}
