/*
 * Stand-in for the TapTap login SDK's user profile (com.taptap.sdk), which no package registry
 * serves.
 */
package com.taptap.sdk;

public class Profile {
    private final String openid;

    public Profile(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
