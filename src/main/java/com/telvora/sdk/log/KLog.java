/*
 * Writes info messages to logcat, checking Session's debug flag on every call.
 */
package com.telvora.sdk.log;

import android.util.Log;

import com.telvora.sdk.config.Session;

/**
 * Log wrapper of the SDK. Messages go to logcat under one tag, and only in debug mode.
 */
public class KLog {

    private static final String TAG = "KSGameSdk";

    public static void i(String msg) {
        if (Session.isDebug()) {
            // String.valueOf turns a null msg into the text "null".
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
