/*
 * Keeps one pending login-screen result in static fields shared by the whole process. setCallback
 * overwrites it, so only the last result set before sendCallback is delivered. sendCallback takes
 * and clears the pending values before dispatching, maps the result code to one KSCallbackWrapper
 * event, and builds the account JSON or the failure code and message from the saved extras. The
 * authentication callback is held beside it and sendCallback does not touch it.
 */
package com.telvora.sdk.module.dataresult;

import com.telvora.sdk.callback.KSCallbackWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pending result of the SDK's login screens. The screens set a result code (and extras) when
 * something ends, and sendCallback() delivers the pending one to the game through
 * KSCallbackWrapper, once, when the SDK windows close.
 *
 * Result codes and what the game gets:
 * 2 password login, 10 token login, 15 SMS login, 21 one-click login, 16 phone bound,
 * 110 real-name done: onLoginToPassportSuccess(account); 8 register (the new account is logged
 * in; extra "code" is 1 or 708): onRegisterToPassportSuccess(account); 3 login failed,
 * 11 token login failed, 14 SMS login failed, 22 one-click login failed:
 * onLoginToPassportFail(code, message); 20 closed by the player: onLoginToPassportCancel.
 *
 * account is the JSON of KingSoftAccountData.getUserInfo() (uid, passportId, token) plus the
 * caller's extras. For a failure, code is the extra "code" (else the result code) and message
 * the extra "extras" or "extra" (else "").
 */
public class ActionCallback {

    /**
     * Marks that no result is pending; sendCallback's switch sends nothing for it, just as for any
     * unlisted code.
     */
    private static final int NONE = -1;

    private static int callbackCode = NONE;
    private static HashMap<String, String> callbackExtras = null;
    private static AuthenticationCallback authenticationCallback = null;

    public static void setCallback(int code) {
        setCallback(code, null);
    }

    /**
     * Replaces the pending result; extras may be null.
     */
    public static void setCallback(int code, HashMap<String, String> extras) {
        callbackCode = code;
        callbackExtras = extras;
    }

    /**
     * Delivers the pending result, if any, and clears it, so a second call delivers nothing.
     */
    public static void sendCallback() {
        int code = callbackCode;
        HashMap<String, String> extras = callbackExtras;
        // Clearing before dispatch means a sendCallback reached again from inside the wrapper
        // finds nothing pending.
        callbackCode = NONE;
        callbackExtras = null;

        KSCallbackWrapper wrapper = KSCallbackWrapper.getInstance();
        switch (code) {
            case 2:
            case 10:
            case 15:
            case 16:
            case 21:
            case 110:
                wrapper.onLoginToPassportSuccess(getAccount(extras));
                break;
            case 8:
                wrapper.onRegisterToPassportSuccess(getAccount(extras));
                break;
            case 3:
            case 11:
            case 14:
            case 22:
                // Example: code 3 with extras {code: 1001, extra: wrong password} sends ("1001",
                // "wrong password"), while code 11 with no extras sends ("11", "").
                wrapper.onLoginToPassportFail(getExtra(extras, "code", String.valueOf(code)), getMessage(extras));
                break;
            case 20:
                wrapper.onLoginToPassportCancel();
                break;
            default:
                break;
        }
    }

    public static AuthenticationCallback getAuthenticationCallback() {
        return authenticationCallback;
    }

    public static void setAuthenticationCallback(AuthenticationCallback callback) {
        authenticationCallback = callback;
    }

    private static String getAccount(HashMap<String, String> extras) {
        JSONObject account = new JSONObject();
        try {
            // User info goes in first and extras after, so an extra with the same key replaces the
            // user value.
            for (Map.Entry<String, String> entry : KingSoftAccountData.getInstance().getUserInfo().entrySet()) {
                account.put(entry.getKey(), entry.getValue());
            }
            if (extras != null) {
                for (Map.Entry<String, String> entry : extras.entrySet()) {
                    account.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            // On a JSON error, the keys put so far are still returned.
            e.printStackTrace();
        }
        return account.toString();
    }

    /**
     * Callers put the message under "extras" or under "extra".
     */
    private static String getMessage(HashMap<String, String> extras) {
        // "extras" wins over "extra" when both are set, so {extras: a, extra: b} gives a.
        return getExtra(extras, "extras", getExtra(extras, "extra", ""));
    }

    private static String getExtra(HashMap<String, String> extras, String key, String defaultValue) {
        // A key present with a null value is treated like a missing key.
        if (extras == null || extras.get(key) == null) {
            return defaultValue;
        }
        return extras.get(key);
    }
}
