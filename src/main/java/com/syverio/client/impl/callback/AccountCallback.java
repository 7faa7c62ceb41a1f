/*
 * Bridges account events to the host's UserCallBack. Each method builds its result on the calling
 * thread and posts the delivery to the UI thread of the stored Activity. The login result is a
 * JSON string built from the KingSoftAccountData singleton at the moment onLoginSuccess runs, with
 * the real-name block from getAntiInfo nested inside it. Failure codes that arrive as text are
 * parsed into ints, with fixed codes for unparsable failures and for cancels.
 */
package com.syverio.client.impl.callback;

import android.app.Activity;

import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.syverio.client.api.XGErrorCode;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.utils.XGLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the SDK's account events into the host's user callback, on the UI thread. The login
 * result carries the account the SDK now holds; its token is the authInfo that verifySession
 * checks with the XG server.
 */
public class AccountCallback {
    /**
     * Reported when the SDK's failure code is not a number.
     */
    private static final int LOGIN_FAIL = 1100;
    private static final int LOGIN_CANCEL = 1101;
    /**
     * Account type that marks a guest; such accounts get userState 2, all others get 1.
     */
    private static final int GUEST_ACCOUNT_TYPE = 3;

    private final UserCallBack mUserCallBack;
    private final Activity mActivity;

    public AccountCallback(UserCallBack mUserCallBack, Activity activity) {
        this.mUserCallBack = mUserCallBack;
        this.mActivity = activity;
    }

    public void onLoginSuccess() {
        KingSoftAccountData account = KingSoftAccountData.getInstance();
        // If a put throws, the JSON keeps the fields added before it and is still delivered.
        final JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("uid", account.getUid());
            userInfo.put("passportId", account.getPassportId());
            userInfo.put("authInfo", account.getToken());
            userInfo.put("accountType", account.getAccountType());
            // Example: accountType 3 gives userState 2, and accountType 1 gives userState 1.
            userInfo.put("userState", account.getAccountType() == GUEST_ACCOUNT_TYPE ? 2 : 1);
            userInfo.put("realNameInfo", getAntiInfo());
        } catch (JSONException e) {
            XGLog.e("build login result", e);
        }
        XGLog.d("login success, uid = " + account.getUid());
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUserCallBack.onLoginSuccess(XGErrorCode.SUCCESS, "login success", userInfo.toString());
            }
        });
    }

    /**
     * code is the SDK's failure code as text; anything not numeric counts as a plain login failure.
     */
    public void onLoginFail(String code, final String msg) {
        int failCode;
        try {
            failCode = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            // A null code also lands here, since parseInt throws NumberFormatException for null,
            // so "1003" gives 1003 while null or "abc" gives 1100.
            failCode = LOGIN_FAIL;
        }
        // Copied to a final local because failCode is assigned in two branches and the Runnable
        // can only capture a final value.
        final int resultCode = failCode;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUserCallBack.onLoginFail(resultCode, msg, "");
            }
        });
    }

    public void onLoginCancel() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUserCallBack.onLoginCancel(LOGIN_CANCEL, "login cancel");
            }
        });
    }

    public void onLogoutSuccess() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUserCallBack.onLogoutFinish(XGErrorCode.SUCCESS, "");
            }
        });
    }

    /**
     * The real-name (anti-addiction) state of the current account: certification ("2" verified),
     * adult, leftSeconds (play time left, -1 when unlimited or unknown) and the verification flags.
     */
    public JSONObject getAntiInfo() {
        KingSoftAccountData account = KingSoftAccountData.getInstance();
        JSONObject antiInfo = new JSONObject();
        try {
            // A null certification is stored as "" so the key is always present, because
            // org.json's put drops the key for a null value.
            antiInfo.put("certification", account.getCertification() == null ? "" : account.getCertification());
            antiInfo.put("adult", account.isAdults());
            antiInfo.put("leftSeconds", account.getLeftSeconds());
            antiInfo.put("needVerifyIdCard", account.isNeedVerifyIdCard());
            antiInfo.put("forcedVerifyIdCard", account.isForcedVerifyIdCard());
        } catch (JSONException e) {
            XGLog.e("build anti info", e);
        }
        return antiInfo;
    }
}
