/*
 * Answers login-state questions and performs logout against the process-wide account and token
 * stores. It keeps no session state of its own, so every instance reads the same data.
 */
package com.telvora.sdk.module.dataresult;

import android.content.Context;
import android.text.TextUtils;

import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.utils.SdkPreference;

/**
 * The login session as the game and the pay screens see it: the account in KingSoftAccountData
 * and the saved token in SdkPreference.
 */
public class KingSoftAccount {

    /**
     * Created lazily under the class lock in getInstance and never cleared.
     */
    private static KingSoftAccount instance = null;

    /**
     * The session is process-wide, so the context is not needed to read it.
     */
    public static synchronized KingSoftAccount getInstance(Context context) {
        if (instance == null) {
            instance = new KingSoftAccount();
        }
        return instance;
    }

    /**
     * True while an account (passport or guest) is logged in.
     */
    public boolean isLogin() {
        // An empty or null uid counts as logged out, so this turns false only once the stored uid
        // is emptied.
        return !TextUtils.isEmpty(KingSoftAccountData.getInstance().getUid());
    }

    /**
     * True while a passport account, not a guest, is logged in.
     */
    public boolean isPassportLogin() {
        return isLogin() && !KingSoftAccountData.getInstance().isGuest()
                && !TextUtils.isEmpty(KingSoftAccountData.getInstance().getPassportId());
    }

    public String getPassportId() {
        return KingSoftAccountData.getInstance().getPassportId();
    }

    /**
     * Ends the session: clears the account, the saved token and auto-login, then tells the game.
     */
    public void logout() {
        // The account and token are cleared before the callback runs, so the session has already
        // ended when the game receives onLogoutSuccess.
        KingSoftAccountData.getInstance().clearAccountSession();
        SdkPreference.clearToken();
        SdkPreference.setAutoLogin(false);
        KSCallbackWrapper.getInstance().onLogoutSuccess();
    }
}
