// Stand-in for the aggregator host's (com.syverio.client) config store. The game (the example)
// hands its config in as JSON through setConfigProperties; later calls merge into it, key by key.
// Keys: XgAuthUrl, XgAppId, XgAppKey, XgPlanId, XgChannelId, appId, appKey, iosAppId, ... as the
// channel and the share module read them.
package com.syverio.client.api.utils;

import android.app.Activity;
import android.provider.Settings;

import com.syverio.client.api.SYVERIO;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class XGInfo {
    private static final String KEY_AUTH_URL = "XgAuthUrl";
    private static final String KEY_APP_ID = "XgAppId";
    private static final String KEY_APP_KEY = "XgAppKey";
    private static final String KEY_PLAN_ID = "XgPlanId";
    private static final String KEY_CHANNEL_ID = "XgChannelId";
    private static final String KEY_DEVICE_ID = "XgDeviceId";

    private static final Map<String, String> values = new HashMap<>();

    public static synchronized String getValue(String key) {
        return values.get(key);
    }

    public static synchronized String getValue(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Merges the keys of the JSON object into the config; keys it does not name keep their value.
     */
    public static synchronized void setConfigProperties(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, object.isNull(key) ? null : String.valueOf(object.get(key)));
            }
        } catch (JSONException e) {
            XGLog.e("setConfigProperties: not a JSON object", e);
        }
    }

    public static synchronized void setChannelId(String channelId) {
        values.put(KEY_CHANNEL_ID, channelId);
    }

    public static String getXGAuthUrl() {
        return getValue(KEY_AUTH_URL);
    }

    public static String getXGAppId() {
        return getValue(KEY_APP_ID);
    }

    public static String getXGAppKey() {
        return getValue(KEY_APP_KEY);
    }

    public static String getXGPlanId() {
        return getValue(KEY_PLAN_ID);
    }

    /**
     * The configured device id, else the game device's ANDROID_ID, else a random id; kept once found.
     */
    public static synchronized String getXGDeviceId() {
        String deviceId = values.get(KEY_DEVICE_ID);
        if (StringUtil.isEmpty(deviceId)) {
            Activity activity = SYVERIO.getInstance().getGameActivity();
            if (activity != null) {
                deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (StringUtil.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
            values.put(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }
}
