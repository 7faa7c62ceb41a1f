/*
 * Stand-in for the Geetest v4 captcha client (com.geetest.captcha), which no package registry
 * serves. It has only the members the project calls. No captcha is shown: verifyWithCaptcha()
 * passes or fails as a test's call to answerWith() tells it, and fails when it was told nothing.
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

    private static Boolean nextStatus;
    private static String nextResponse;

    private final List<OnSuccessListener> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    private GTCaptcha4Client() {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    /**
     * Sets the answer of the next checks: the status and the response the user's solution gives.
     */
    public static void answerWith(boolean status, String response) {
        nextStatus = status;
        nextResponse = response;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        successListeners.add(listener);
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public void verifyWithCaptcha() {
        if (nextStatus == null) {
            for (OnFailureListener listener : failureListeners) {
                listener.onFailure("{\"code\":\"-1\",\"msg\":\"captcha not answered\"}");
            }
            return;
        }
        for (OnSuccessListener listener : successListeners) {
            listener.onSuccess(nextStatus, nextResponse);
        }
    }
}
