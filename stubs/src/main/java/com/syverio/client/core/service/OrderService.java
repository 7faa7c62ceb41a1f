// Stand-in for the aggregator host's (com.syverio.client) order service: creates the XG order on
// the XG auth server (POST {XgAuthUrl}/order/create-order, form fields below, signed) and answers
// on the UI thread: OrderCallBack with the reply when the server gave a trade number, else
// PayCallBack.onPayFail with the server's code (-1001 when no HTTP 200 came).
package com.syverio.client.core.service;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.utils.HttpUtils;
import com.syverio.client.api.utils.IHttpExecuteCallback;
import com.syverio.client.api.utils.StringUtil;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.api.utils.XGLog;
import com.syverio.client.core.entity.CreateOrderResponse;
import com.syverio.client.core.utils.SignUtils;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class OrderService {

    public static void createOrder(final Activity activity, String ksAppId, final PayInfo payInfo,
                                   final OrderCallBack orderCallBack, final PayCallBack payCallBack) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("xgAppId", XGInfo.getXGAppId());
        params.put("ksAppId", ksAppId);
        params.put("channelId", XGInfo.getValue("XgChannelId"));
        params.put("planId", XGInfo.getXGPlanId());
        params.put("deviceId", XGInfo.getXGDeviceId());
        params.put("gameTradeNo", payInfo.getGameTradeNo());
        params.put("productId", payInfo.getProductId());
        params.put("productName", payInfo.getProductName());
        params.put("productDesc", payInfo.getProductDesc());
        params.put("payAmount", String.valueOf(payInfo.getPayAmount()));
        params.put("productQuantity", String.valueOf(payInfo.getProductQuantity()));
        params.put("currencyName", payInfo.getCurrencyName());
        params.put("serverId", payInfo.getServerId());
        params.put("roleId", payInfo.getRoleId());
        params.put("roleName", payInfo.getRoleName());
        params.put("zoneId", payInfo.getZoneId());
        params.put("ts", SignUtils.SIMPLE_DATE_FORMAT.format(new Date()));

        HttpUtils.executeHttpPost(XGInfo.getXGAuthUrl() + "/order/create-order", params, true, new IHttpExecuteCallback() {
            @Override
            public void callback(final int httpCode, final String body) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CreateOrderResponse response = null;
                        if (httpCode == 200) {
                            try {
                                response = new Gson().fromJson(body, CreateOrderResponse.class);
                            } catch (JsonParseException e) {
                                XGLog.e("create order: bad reply " + body, e);
                            }
                        }
                        if (response != null && response.isSuccess() && response.getData() != null
                                && !StringUtil.isEmpty(response.getData().getTradeNo())) {
                            XGLog.d("create order success, tradeNo " + response.getData().getTradeNo());
                            SearchOrderService.addPendingOrder(activity, response.getData().getTradeNo());
                            orderCallBack.onOrderCreated(payInfo, response);
                        } else {
                            int code = response != null ? response.code : -1001;
                            String msg = response != null ? response.msg : "NET WORK ERROR";
                            XGLog.e("create order failed: " + httpCode + " " + body);
                            payCallBack.onPayFail(payInfo, new PayResult(code, msg, payInfo.getGameTradeNo()));
                        }
                    }
                });
            }
        });
    }
}
