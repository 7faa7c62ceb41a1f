/*
 * Builds a QQ wallet PayApi from the JSON the server returned with the order and from the current
 * PayRequest's order id, then launches it. Only a failure to start is reported here, as onPayFail
 * with 4000; the real result arrives later through the callback scheme.
 */
package com.telvora.sdk.module.pay;

import android.app.Activity;

import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.log.KLog;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ钱包支付: hands the server's signed order (the order's extra, JSON) to the QQ wallet. QQ
 * returns the result through the callback scheme to com.syverio.client.jinshan.CallbackActivity.
 */
public class QQPayCall {

    private static QQPayCall instance;

    private QQPayCall() {
    }

    public static synchronized QQPayCall getInstance() {
        if (instance == null) {
            instance = new QQPayCall();
        }
        return instance;
    }

    public void call(Activity activity, String extra) {
        // Reads the static current request, so PayRequest.setPayRequest must run before call.
        PayRequest payRequest = PayRequest.getPayRequest();
        try {
            JSONObject json = new JSONObject(extra);
            PayApi api = new PayApi();
            api.appId = json.getString("appId");
            api.serialNumber = payRequest.getOrderId();
            // The scheme is "qwallet" followed by the app id; for example, app id "123" gives
            // "qwallet123", which the receiving activity must register.
            api.callbackScheme = "qwallet" + api.appId;
            api.tokenId = json.getString("tokenId");
            api.nonce = json.getString("nonce");
            api.timeStamp = json.getLong("timeStamp");
            api.bargainorId = json.getString("bargainorId");
            api.sig = json.getString("sig");
            // sigType is the only optional key; any other missing key throws and ends in
            // onPayFail.
            api.sigType = json.optString("sigType", "HMAC-SHA1");
            IOpenApi openApi = OpenApiFactory.getInstance(activity, api.appId);
            // False means the wallet could not be started; true only means it was started, not
            // that the payment went through.
            if (!openApi.execApi(api)) {
                KSCallbackWrapper.getInstance().onPayFail(4000, payRequest.getOrderId(), payRequest.getTradeNo(), payRequest.getExt());
            }
        } catch (JSONException e) {
            KLog.i("qq pay extra is not valid: " + e.getMessage());
            KSCallbackWrapper.getInstance().onPayFail(4000, payRequest.getOrderId(), payRequest.getTradeNo(), payRequest.getExt());
        }
    }
}
