/*
 * Stand-in for the Geetest v4 captcha client (com.geetest.captcha), which no package registry
 * serves. It has only the members the project calls. No captcha is shown, so none is ever
 * solved: verifyWithCaptcha() answers the failure listeners.
 */
package com.geetest.captcha;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String response);
    }

    public interface OnFailureListener {
        void onFailure(String msg);
    }

    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    private GTCaptcha4Client() {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    /**
     * A solved captcha would answer here; none is solved, so the listener is never called.
     */
    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public void verifyWithCaptcha() {
        // Failure listeners are called at once, on the caller's thread, before this method
        // returns; the real client answers only after its captcha dialog closes.
        for (OnFailureListener listener : failureListeners) {
            listener.onFailure("{\"code\":\"-1\",\"msg\":\"captcha not shown\"}");
        }
    }
}
