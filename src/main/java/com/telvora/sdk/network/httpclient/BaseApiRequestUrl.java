package com.telvora.sdk.network.httpclient;

import android.content.Context;

import com.telvora.sdk.DialogManager;

/**
 * Base URL of the passport server. It is the string resource ks_base_url (res/values/ks_config.xml),
 * which a game overrides in its own resources; without a context or resource the default is used.
 * Read at call time, so it must be in place before RetrofitManager is first built (during initSDK).
 */
public class BaseApiRequestUrl {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";

    public static String getBaseURL() {
        Context context = DialogManager.getContext();
        if (context != null) {
            int id = context.getResources().getIdentifier("ks_base_url", "string", context.getPackageName());
            if (id != 0) {
                String url = context.getString(id);
                if (!url.isEmpty()) {
                    return url;
                }
            }
        }
        return DEFAULT_BASE_URL;
    }
}
