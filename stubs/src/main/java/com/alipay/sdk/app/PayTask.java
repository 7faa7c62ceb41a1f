/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no package registry serves.
 * It has only the members the project calls. There is no Alipay app here: every payment ends as
 * cancelled by the user (resultStatus 6001), never paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the server's order string and answers the payment's end; here always a cancel.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Both arguments are ignored and no payment screen opens, unlike the real SDK, which runs
        // the payment.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
