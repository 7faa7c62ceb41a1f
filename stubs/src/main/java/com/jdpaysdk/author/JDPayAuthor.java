/*
 * Stand-in for the JD pay SDK (com.jdpaysdk.author), which no package registry serves. It has only
 * the members the project calls. There is no JD app here: a payment hands the calling activity
 * its result at once, cancelled by the user (JDP_PAY_CANCEL), never paid.
 */
package com.jdpaysdk.author;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

public class JDPayAuthor {

    public static final int JDPAY_CODE = 1024;
    public static final String JDPAY_RESULT = "jdpay_Result";

    /**
     * Pays the merchant's signed order; the result arrives in the activity's onActivityResult,
     * result code JDPAY_CODE, JSON under JDPAY_RESULT.
     */
    public void author(Activity activity, String orderId, String merchant, String appId, String signData, String extraInfo) {
        Intent data = new Intent();
        data.putExtra(JDPAY_RESULT, "{\"payStatus\":\"JDP_PAY_CANCEL\",\"errorCode\":\"\"}");
        try {
            activity.createPendingResult(JDPAY_CODE, data, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                    .send(JDPAY_CODE);
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }
}
