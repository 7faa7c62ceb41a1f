// Stand-in for the aggregator host's (com.syverio.client) pending-order search. Each XG order
// created is kept as pending; startSearchOrder asks the XG auth server once for each
// (GET {XgAuthUrl}/order/search-order?xgAppId=..&tradeNo=..&ts=..&sign=.., answered with
// data.orders [{tradeNo, paid, status}]) and drops the orders found paid, tracing each answer
// through XGMonitor.
package com.syverio.client.core.service;

import android.app.Activity;
import android.content.Context;

import com.syverio.client.api.utils.HttpUtils;
import com.syverio.client.api.utils.IHttpExecuteCallback;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.api.utils.XGLog;
import com.syverio.client.api.utils.XGSharePreferenceUtils;
import com.syverio.client.core.report.XGMonitor;
import com.syverio.client.core.utils.SignUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

public class SearchOrderService {
    private static final String KEY_PENDING_ORDERS = "syverio_pending_orders";

    public static void startSearchOrder(final Activity activity) {
        JSONArray pending = getPendingOrders(activity);
        for (int i = 0; i < pending.length(); i++) {
            final String tradeNo = pending.optString(i);
            try {
                String url = XGInfo.getXGAuthUrl() + "/order/search-order?xgAppId=" + URLEncoder.encode(String.valueOf(XGInfo.getXGAppId()), "UTF-8")
                        + "&tradeNo=" + URLEncoder.encode(tradeNo, "UTF-8") + "&ts=" + SignUtils.SIMPLE_DATE_FORMAT.format(new Date());
                HttpUtils.executeHttpGet(url, true, new IHttpExecuteCallback() {
                    @Override
                    public void callback(int httpCode, String body) {
                        onSearchResult(activity, tradeNo, httpCode, body);
                    }
                });
            } catch (UnsupportedEncodingException e) {
                XGLog.e("search order " + tradeNo, e);
            }
        }
    }

    static synchronized void addPendingOrder(Context context, String tradeNo) {
        JSONArray pending = getPendingOrders(context);
        pending.put(tradeNo);
        XGSharePreferenceUtils.getInstance(context).setStringValue(KEY_PENDING_ORDERS, pending.toString());
    }

    private static synchronized void removePendingOrder(Context context, String tradeNo) {
        JSONArray pending = getPendingOrders(context);
        JSONArray kept = new JSONArray();
        for (int i = 0; i < pending.length(); i++) {
            if (!tradeNo.equals(pending.optString(i))) {
                kept.put(pending.optString(i));
            }
        }
        XGSharePreferenceUtils.getInstance(context).setStringValue(KEY_PENDING_ORDERS, kept.toString());
    }

    private static JSONArray getPendingOrders(Context context) {
        String saved = XGSharePreferenceUtils.getInstance(context).getStringValue(KEY_PENDING_ORDERS);
        try {
            return saved.isEmpty() ? new JSONArray() : new JSONArray(saved);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static void onSearchResult(Context context, String tradeNo, int httpCode, String body) {
        if (httpCode != 200) {
            XGMonitor.getInstance().xgTrace("xgSearchOrder", "1", "http " + httpCode, "tradeno", tradeNo);
            return;
        }
        try {
            JSONObject response = new JSONObject(body);
            if (!"0".equals(response.optString("code"))) {
                XGMonitor.getInstance().xgTrace("xgSearchOrder", "1", response.optString("msg"), "tradeno", tradeNo);
                return;
            }
            JSONArray orders = response.getJSONObject("data").getJSONArray("orders");
            for (int i = 0; i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                if (tradeNo.equals(order.optString("tradeNo"))) {
                    XGMonitor.getInstance().xgTrace("xgSearchOrder", "0", "", "tradeno", tradeNo, "status", order.optString("status"));
                    if (order.optBoolean("paid")) {
                        removePendingOrder(context, tradeNo);
                    }
                }
            }
        } catch (JSONException e) {
            XGMonitor.getInstance().xgTrace("xgSearchOrder", "1", e.getMessage(), "tradeno", tradeNo);
        }
    }
}
