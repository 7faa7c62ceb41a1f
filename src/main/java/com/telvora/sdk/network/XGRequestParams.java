/*
 * Builds XG request bodies. Caller fields and the common XG fields are kept as ordered name/value
 * pairs, signed with the XG app key, and written out as flat JSON. getRequestBody must run after
 * all caller puts, because it adds the common fields and signs the list as it stands at that
 * moment.
 */
package com.telvora.sdk.network;

import com.telvora.sdk.config.KSXGConfig;
import com.telvora.sdk.utils.XGSignUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class XGRequestParams {
    private final List<NameValuePair> params;
    /**
     * Produces a 14-digit timestamp from year down to second, in the device's default time zone.
     */
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    public XGRequestParams() {
        this.params = new LinkedList<>();
    }

    public void put(String key, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        this.params.add(new BasicNameValuePair(key, value));
    }

    /**
     * Runs before "sign" is added, so the sign covers every other pair. On failure it returns "",
     * which put then drops, so the body has no sign field.
     */
    private String getSign() {
        String sign = "";
        try {
            sign = XGSignUtils.getSign(params, KSXGConfig.getInstance().getXgAppKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    public String getRequestBody() {
        addCommonParams();
        put("sign", getSign());
        return tranLinkedListToJsonString(params);
    }

    /**
     * The list can hold the same name twice; the later pair overwrites the earlier one in the
     * JSON.
     */
    public String tranLinkedListToJsonString(List<NameValuePair> params) {
        JSONObject jsonObject = new JSONObject();
        for (NameValuePair value : params) {
            try {
                jsonObject.put(value.getName(), value.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    public void addCommonParams() {
        put("xgAppId", KSXGConfig.getInstance().getXgAppId());
        put("channelId", "jinshan");
        put("planId", KSXGConfig.getInstance().getXgPlanId());
        put("channelVersion", "5.4.0");
        put("ts", SIMPLE_DATE_FORMAT.format(new Date()));
    }
}
