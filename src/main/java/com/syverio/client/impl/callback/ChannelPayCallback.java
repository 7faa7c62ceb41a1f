/*
 * Delivers the outcome of one created order to the game's PayCallBack. Each method logs the SDK
 * code with the order's tradeNo, builds a PayResult keyed by the PayInfo's game trade number, and
 * posts onPaySuccess, onPayFail or onPayCancel to the Activity's UI thread. One instance is bound
 * to one order through its constructor arguments.
 */
package com.syverio.client.impl.callback;

import android.app.Activity;

import com.syverio.client.api.XGErrorCode;
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.utils.StringUtil;
import com.syverio.client.api.utils.XGLog;
import com.syverio.client.core.entity.CreateOrderResponse;

/**
 * The pay result of one order, handed to the game's PayCallBack on the UI thread. The SDK's pay
 * events do not agree on their argument order, so the result carries this order's own game trade
 * number.
 */
public class ChannelPayCallback {
    private final Activity activity;
    private final PayCallBack payCallBack;
    private final PayInfo payInfo;
    private final CreateOrderResponse createOrderResponse;

    public ChannelPayCallback(Activity activity, PayCallBack payCallBack, PayInfo payInfo, CreateOrderResponse createOrderResponse) {
        this.activity = activity;
        this.payCallBack = payCallBack;
        this.payInfo = payInfo;
        this.createOrderResponse = createOrderResponse;
    }

    public void onPaySuccess(int code) {
        XGLog.d("pay success, code = " + code + " tradeNo = " + createOrderResponse.getData().getTradeNo());
        // Success always reports XGErrorCode.SUCCESS; the SDK's code is only logged.
        final PayResult payResult = new PayResult(XGErrorCode.SUCCESS, "pay success", payInfo.getGameTradeNo());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payCallBack.onPaySuccess(payInfo, payResult);
            }
        });
    }

    public void onPayFail(int code, String msg) {
        XGLog.d("pay fail, code = " + code + " tradeNo = " + createOrderResponse.getData().getTradeNo());
        // The SDK code is passed through, and when StringUtil.isEmpty(msg) holds the text "pay
        // failed" is sent instead of msg.
        final PayResult payResult = new PayResult(code, StringUtil.isEmpty(msg) ? "pay failed" : msg, payInfo.getGameTradeNo());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payCallBack.onPayFail(payInfo, payResult);
            }
        });
    }

    public void onPayCancel(int code) {
        XGLog.d("pay cancel, code = " + code + " tradeNo = " + createOrderResponse.getData().getTradeNo());
        // The cancel keeps the SDK's code but always uses the fixed message "pay cancel".
        final PayResult payResult = new PayResult(code, "pay cancel", payInfo.getGameTradeNo());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payCallBack.onPayCancel(payInfo, payResult);
            }
        });
    }
}
