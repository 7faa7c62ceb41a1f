/*
 * Stand-in for the China Mobile one-click login SDK (com.cmic.gen.sdk.auth), which no package
 * registry serves. It has only the members the project calls. There is no SIM here: the stand-in
 * is given a phone number (setPhoneNumber) and issues a token for that number.
 */
package com.cmic.gen.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GenAuthnHelper {

    private static final String RESULT_OK = "103000";
    private static final String RESULT_NO_NUMBER = "200022";

    private static GenAuthnHelper instance;
    private static String phoneNumber;

    private GenAuthnHelper() {
    }

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper();
        }
        return instance;
    }

    /**
     * The number the stand-in's "SIM" carries; null means no number, so every call fails.
     */
    public static void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    /**
     * Pre-fetches the number: succeeds when a number is present.
     */
    public void getPhoneInfo(String appId, String appKey, GenTokenListener listener) {
        listener.onGetTokenComplete(0, result(appId, false));
    }

    /**
     * Issues a one-click token for the current number.
     */
    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        // The listener is answered at once, on the caller's thread, before this method returns,
        // with no page and no user tap, unlike the real SDK, whose token comes only after the user
        // confirms on its authorisation page.
        listener.onGetTokenComplete(1, result(appId, true));
    }

    /**
     * Closes the authorisation page; the stand-in shows none.
     */
    public void quitAuthActivity() {
    }

    private JSONObject result(String appId, boolean withToken) {
        JSONObject json = new JSONObject();
        try {
            if (phoneNumber == null || phoneNumber.isEmpty() || appId == null || appId.isEmpty()) {
                json.put("resultCode", RESULT_NO_NUMBER);
                json.put("desc", "no phone number");
            } else {
                json.put("resultCode", RESULT_OK);
                json.put("desc", "success");
                if (withToken) {
                    json.put("token", "standin-" + phoneNumber);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
