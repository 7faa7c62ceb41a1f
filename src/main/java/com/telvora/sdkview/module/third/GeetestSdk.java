/*
 * Creates a Geetest captcha client for the given activity, with a success listener already
 * attached that records the response of a passed check in RequestParams.
 */
package com.telvora.sdkview.module.third;

import android.app.Activity;

import com.geetest.captcha.GTCaptcha4Client;
import com.telvora.sdk.network.RequestParams;

/**
 * Builds the Geetest captcha client for the second check before an SMS is sent. A passed check
 * leaves its response in RequestParams, so the next signed request carries it as ksGeetestToken.
 */
public class GeetestSdk {

    public static GTCaptcha4Client newGTCaptcha4Client(Activity activity) {
        // Added first, so the token is stored before the caller's own success listener runs.
        return GTCaptcha4Client.getClient(activity)
                .addOnSuccessListener((status, response) -> {
                    // A failed check stores nothing, so any token saved earlier stays in place.
                    if (status) {
                        RequestParams.setKsGeetestToken(response);
                    }
                });
    }
}
