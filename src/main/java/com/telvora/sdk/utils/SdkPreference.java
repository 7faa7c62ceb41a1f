/*
 * Keeps the SDK's login and setup values, all strings but one boolean, in a private
 * SharedPreferences file that every accessor reaches through getPreferences. The context is
 * fetched again on every call, so no accessor may run before that context exists. Writes go
 * through apply: the next read sees the new value at once, while the write to disk finishes in the
 * background.
 */
package com.telvora.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvora.sdk.DialogManager;

import java.util.UUID;

/**
 * SDK values kept in the host's SharedPreferences, through the context given to
 * DialogManager.setContext (KSGameSdk.initSDK sets it first).
 */
public class SdkPreference {

    /**
     * Name of the preferences file. Renaming it, or any key below, leaves values already stored
     * under the old name unread.
     */
    private static final String PREFERENCE_NAME = "ks_sdk_preference";

    private static final String KEY_APP_ID = "appId";
    private static final String KEY_APP_KEY = "appKey";
    private static final String KEY_AUTH_TOKEN = "authToken";
    private static final String KEY_AUTO_LOGIN = "autoLogin";
    private static final String KEY_ON_SUCCESS_PASSPORT = "onSuccessPassport";
    private static final String KEY_QUICK_LOGIN_ACCOUNT = "quickLoginAccount";
    private static final String KEY_ACCOUNT_HISTORY = "accountHistory";
    private static final String KEY_UNIQUE_ID = "uniqueId";
    private static final String KEY_UID = "uid";
    private static final String KEY_SYSTEM_CONFIG = "systemConfig";

    /**
     * Android caches SharedPreferences per file name, so calling this on every access returns the
     * same instance rather than reopening the file.
     */
    private static SharedPreferences getPreferences() {
        Context context = DialogManager.getContext();
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when the key was never written.
     */
    private static String getString(String key) {
        return getPreferences().getString(key, null);
    }

    private static void putString(String key, String value) {
        // apply updates memory at once and commits to disk later, so a following getString already
        // sees the value even before the file is written.
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getAppId() {
        return getString(KEY_APP_ID);
    }

    public static void setAppId(String appId) {
        putString(KEY_APP_ID, appId);
    }

    /**
     * Read back under the same key that setAppKey writes.
     */
    public static String getAppkey() {
        return getString(KEY_APP_KEY);
    }

    public static void setAppKey(String appKey) {
        putString(KEY_APP_KEY, appKey);
    }

    public static String getAuthToken() {
        return getString(KEY_AUTH_TOKEN);
    }

    public static void setAuthToken(String authToken) {
        putString(KEY_AUTH_TOKEN, authToken);
    }

    public static void clearToken() {
        // After removal getAuthToken returns null, the same as for a token that was never written.
        getPreferences().edit().remove(KEY_AUTH_TOKEN).apply();
    }

    public static boolean getAutoLogin() {
        // False until setAutoLogin has stored a value.
        return getPreferences().getBoolean(KEY_AUTO_LOGIN, false);
    }

    public static void setAutoLogin(boolean autoLogin) {
        getPreferences().edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
    }

    public static String getOnSuccessPassport() {
        return getString(KEY_ON_SUCCESS_PASSPORT);
    }

    public static void setOnSuccessPassport(String passport) {
        putString(KEY_ON_SUCCESS_PASSPORT, passport);
    }

    public static String getQuickLoginAccount() {
        return getString(KEY_QUICK_LOGIN_ACCOUNT);
    }

    public static void setQuickLoginAccount(String account) {
        putString(KEY_QUICK_LOGIN_ACCOUNT, account);
    }

    public static String getAccountHistory() {
        return getString(KEY_ACCOUNT_HISTORY);
    }

    public static void setAccountHistory(String accountHistory) {
        putString(KEY_ACCOUNT_HISTORY, accountHistory);
    }

    /**
     * The device's unique identifier. setUniquerId and setNewUniquerId write this same key.
     */
    public static String getUniqueId() {
        return getString(KEY_UNIQUE_ID);
    }

    public static void setUniquerId(String uniqueId) {
        putString(KEY_UNIQUE_ID, uniqueId);
    }

    /**
     * Replaces the unique identifier with a new random UUID.
     */
    public static void setNewUniquerId() {
        // Each call stores a different random version-4 UUID string and overwrites the earlier one
        // for good.
        setUniquerId(UUID.randomUUID().toString());
    }

    public static void setUid(String uid) {
        putString(KEY_UID, uid);
    }

    public static void setSystemConfig(String systemConfig) {
        // Holds the configuration JSON that ConfigPresenter stores after a successful fetch.
        putString(KEY_SYSTEM_CONFIG, systemConfig);
    }
}
