/*
 * Looks up the server base URL from resources on every call, with nothing cached.
 */
package com.telvora.sdk.network.httpclient;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.utils.CommonMethod;

/**
 * Base URL of the passport server: the string resource ks_base_url (res/values/ks_config.xml),
 * which a game overrides in its own resources. It is read through the context given to
 * DialogManager, so RetrofitManager must first be built after initSDK has set it.
 */
public class BaseApiRequestUrl {

    /**
     * A missing ks_base_url makes the resource id 0, and getString then throws
     * Resources.NotFoundException.
     */
    public static String getBaseURL() {
        return CommonMethod.getString(DialogManager.getContext(), "ks_base_url");
    }
}
