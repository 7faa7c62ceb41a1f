/*
 * Reads two telephony values and turns null into an empty string, so callers can send them without
 * null checks.
 */
package com.telvora.sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Telephony values for reports.
 */
public class PhoneUtil {

    /**
     * The device IMEI where the app may read it (READ_PHONE_STATE, before Android 10), else "".
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception is swallowed below, not only the permission error.
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // SecurityException without the permission or on Android 10 and later.
            return "";
        }
    }

    /**
     * Network operator name, e.g. "China Mobile", or "" when unknown.
     */
    public static String getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty when no operator is registered, e.g. with no SIM or in flight mode.
        String operator = tm.getNetworkOperatorName();
        return operator == null ? "" : operator;
    }
}
