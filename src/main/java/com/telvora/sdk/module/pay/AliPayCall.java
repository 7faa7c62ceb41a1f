/*
 * Runs an Alipay payment on a worker thread and turns the result map into one report to KSReporter
 * and one callback to the game on the main thread. The two public entry points differ only in the
 * channel name they pass, which goes into the reports. Apart from its main-thread Handler, the
 * singleton holds no state.
 */
package com.telvora.sdk.module.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.log.KLog;
import com.telvora.sdk.report.KSReporter;

import java.util.Map;

/**
 * 支付宝支付: hands the server's order string to Alipay and reports how the payment ended.
 * ALIPay is plain Alipay, ALIPayV2 the Huabei (花呗) instalment channel; both go through PayTask.
 */
public class AliPayCall {

    /**
     * These are the resultStatus values this class treats as paid and as canceled; any other value
     * counts as a failure.
     */
    private static final String RESULT_PAID = "9000";
    private static final String RESULT_CANCELED = "6001";

    private static AliPayCall instance;

    /**
     * Bound to the main looper, so the game's pay callbacks always run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AliPayCall() {
    }

    public static synchronized AliPayCall getInstance() {
        if (instance == null) {
            instance = new AliPayCall();
        }
        return instance;
    }

    public void ALIPay(Activity activity, PayRequest payRequest, String orderInfo) {
        pay(activity, payRequest, orderInfo, "alipay");
    }

    public void ALIPayV2(Activity activity, PayRequest payRequest, String orderInfo) {
        pay(activity, payRequest, orderInfo, "huabei");
    }

    private void pay(final Activity activity, final PayRequest payRequest, final String orderInfo, final String channel) {
        // PayTask blocks until the payment ends, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread until Alipay returns; only resultStatus and memo are
                // read from the map.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                KLog.i("alipay result: " + result);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(result, payRequest, channel);
                    }
                });
            }
        }).start();
    }

    private void onResult(Map<String, String> result, PayRequest payRequest, String channel) {
        // A missing key gives null, which falls through to the failure branch.
        String resultStatus = result.get("resultStatus");
        String memo = result.get("memo");
        if (RESULT_PAID.equals(resultStatus)) {
            KSReporter.getInstance().ksThirdPaySuccess(channel, payRequest.getTradeNo(), payRequest.getOrderId());
            KSCallbackWrapper.getInstance().onPaySuccess(0, payRequest.getOrderId(), payRequest.getTradeNo(), payRequest.getExt());
        } else if (RESULT_CANCELED.equals(resultStatus)) {
            KSReporter.getInstance().ksThirdPayCancel(channel, payRequest.getTradeNo(), payRequest.getOrderId());
            // resultStatus equals "6001" here, so parseInt cannot throw, and the game gets 6001 as
            // the close code.
            KSCallbackWrapper.getInstance().onPayClosed(Integer.parseInt(resultStatus), payRequest.getTradeNo(), memo);
        } else {
            // A numeric status such as "1234" is passed on as 1234. A null or non-numeric status
            // makes parseInt throw NumberFormatException and is reported as 4000.
            int code;
            try {
                code = Integer.parseInt(resultStatus);
            } catch (NumberFormatException e) {
                code = 4000;
            }
            KSReporter.getInstance().ksThirdPayFail(code, memo, channel, payRequest.getTradeNo(), payRequest.getOrderId());
            KSCallbackWrapper.getInstance().onPayFail(code, payRequest.getOrderId(), payRequest.getTradeNo(), memo);
        }
    }
}
