/*
 * Logs the KSGameSdk init outcome; any code other than 1, not only 0, is logged as an error.
 */
package com.syverio.client.impl.callback;

import com.telvora.sdk.config.KSCallbackListener;
import com.syverio.client.api.utils.XGLog;

/**
 * Init listener handed to KSGameSdk.initSDK: 1 when the SDK config arrived, 0 when it did not. The
 * host has already been told about init, so the result is only logged.
 */
public class KSCallback implements KSCallbackListener<String> {

    @Override
    public void callback(int code, String msg) {
        if (code == 1) {
            XGLog.d("KSGameSdk init finished: " + msg);
        } else {
            XGLog.e("KSGameSdk init failed, code = " + code + " msg = " + msg);
        }
    }
}
