/*
 * Reports the kind of active connection as a short lower-case label.
 */
package com.telvora.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * Name of the current network for reports.
 */
public class APNUtil {

    /**
     * "wifi" on Wi-Fi, the APN name (lower case) on mobile data, "" when offline.
     */
    public static String getApnName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        String extra = info.getExtraInfo();
        // On mobile data the extra info is usually the APN, e.g. "Internet" gives "internet";
        // without it the type name is used, e.g. "MOBILE" gives "mobile".
        return TextUtils.isEmpty(extra) ? info.getTypeName().toLowerCase() : extra.toLowerCase();
    }
}
