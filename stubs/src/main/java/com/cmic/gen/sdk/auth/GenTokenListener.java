/*
 * Stand-in for the China Mobile one-click login SDK's token listener (com.cmic.gen.sdk.auth),
 * which no package registry serves.
 */
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
