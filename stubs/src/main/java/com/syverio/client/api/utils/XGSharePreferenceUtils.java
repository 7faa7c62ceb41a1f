// Stand-in for the aggregator host's (com.syverio.client) SharedPreferences helper.
package com.syverio.client.api.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class XGSharePreferenceUtils {
    private static final String PREFERENCE_NAME = "syverio_preferences";
    private static XGSharePreferenceUtils instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    private XGSharePreferenceUtils(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application; a new application (as each Robolectric test has) gets its own.
     */
    public static synchronized XGSharePreferenceUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new XGSharePreferenceUtils(appContext);
        }
        return instance;
    }

    public void setBooleanValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getStringValue(String key) {
        return preferences.getString(key, "");
    }
}
