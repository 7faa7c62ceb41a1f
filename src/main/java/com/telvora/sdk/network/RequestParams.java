/*
 * Collects request fields in a map, adds the shared app and device fields, and turns the result
 * into either a signed JSON body or a signed query map. Keys are sorted both for the signing
 * string and for the JSON. The sign is computed after the postfix and common fields are in place,
 * so it covers them. The Geetest token is static, so once it is set every instance uses it.
 */
package com.telvora.sdk.network;

import android.text.TextUtils;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.DeviceUtils;
import com.telvora.sdk.utils.PassportUtils;
import com.telvora.sdk.utils.SdkPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {
    private final LinkedHashMap<String, String> paramsMap;//请求参数
    /**
     * Stays empty until a non-empty token is set, and a later empty value does not clear it.
     */
    private static String ksGeetestToken = "";
    private final static PassportUtils passportUtils = new PassportUtils();

    public static void setKsGeetestToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            ksGeetestToken = token;
        }
    }

    public RequestParams() {
        this.paramsMap = new LinkedHashMap<>();

    }

    /**
     * Stores String.valueOf(value), so a null value becomes the text "null". The String overload
     * instead skips null and empty values.
     */
    public void put(String key, Object value) {
        this.paramsMap.put(key, String.valueOf(value));
    }

    public void put(String key, String value) {
        if (value != null && !value.isEmpty()) {
            paramsMap.put(key, value);
        }
    }

    /**
     * Keys are sorted before joining, e.g. {ts=5, appId=a} gives "appId=a&ts=5". The leading "&"
     * is then cut off.
     */
    public String getRequestParams() {
        List<String> list = new ArrayList<>();
        list.addAll(paramsMap.keySet());
        Collections.sort(list);
        StringBuffer buffer = new StringBuffer();
        for (String key : list) {
            buffer.append("&").append(key).append("=").append(paramsMap.get(key));
        }
        return buffer.substring(1);
    }

    private String getSign(String postFix) {
        return passportUtils.getSign(getRequestParams(), postFix, KingSoftConfig.getAppKey()).trim();
    }

    public RequestBody getRequestBody(String postFix) {
        return getRequestBody(postFix, true);
    }

    public RequestBody getRequestBody(String postFix, boolean deleteIdentifier) {
        put("postfix", postFix);
        addCommonParams();
        // Removed before the sign is computed, so neither the JSON nor the sign includes the
        // identifier.
        if (deleteIdentifier) {
            paramsMap.remove("identifier");
        }
        List<String> list = new ArrayList<>();
        list.addAll(paramsMap.keySet());
        Collections.sort(list);
        JSONObject jsonObject = new JSONObject();
        try {
            for (String key : list) {
                jsonObject.put(key, paramsMap.get(key));
            }
            jsonObject.put("sign", getSign(postFix));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }

    /**
     * Returns the live map with the sign included. Unlike getRequestBody, this keeps the
     * identifier and adds no postfix field.
     */
    public Map<String, String> getQueryMap(String postFix) {
        addCommonParams();
        put("sign", getSign(postFix));
        return paramsMap;
    }

    public void addCommonParams() {
        put("appId", KingSoftConfig.getAppId());
        put("version", "5.4.0");
        put("deviceId", AndroidUtil.getIdentifier(DialogManager.getContext()));
        put("platform", DeviceUtils.isEmulator(DialogManager.getContext()) ? "EMULATOR" : "ANDROID");
        put("ts", System.currentTimeMillis());
        put("identifier", SdkPreference.getUniqueId());
        if (!TextUtils.isEmpty(ksGeetestToken)) {
            put("ksGeetestToken", ksGeetestToken);
        }
    }

}
