/*
 * Stand-in for the JD pay SDK (com.jdpaysdk.author), which no package registry serves. It has only
 * the members the project calls. There is no JD app here: a payment hands the calling activity
 * its result as the JD screen would on closing, cancelled by the user (JDP_PAY_CANCEL), never paid.
 */
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class JDPayAuthor {

    public static final int JDPAY_CODE = 1024;
    public static final String JDPAY_RESULT = "jdpay_Result";

    /**
     * Pays the merchant's signed order; the result arrives in the activity's onActivityResult,
     * request and result code JDPAY_CODE, JSON under JDPAY_RESULT, once this call has returned.
     */
    public void author(Activity activity, String orderId, String merchant, String appId, String signData, String extraInfo) {
        Intent data = new Intent();
        data.putExtra(JDPAY_RESULT, "{\"payStatus\":\"JDP_PAY_CANCEL\",\"errorCode\":\"\"}");
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, JDPAY_CODE, JDPAY_CODE, data);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        });
    }
}
