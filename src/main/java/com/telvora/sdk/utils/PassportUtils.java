/*
 * Instance wrapper over the legacy sign helper.
 */
package com.telvora.sdk.utils;

import com.telvora.sdk.network.httpclient.HttpResponse;

/**
 * Request sign of the passport server, the same scheme as the legacy HTTP path:
 * Base64(MD5(args + ":" + postfix + ":" + appKey)), see HttpResponse.Sign.
 */
public class PassportUtils {

    public String getSign(String args, String postfix, String appKey) {
        // Sign takes postfix first and args second, the reverse of this method's order.
        return HttpResponse.Sign(postfix, args, appKey);
    }
}
