/*
 * Stand-in for the TapTap login SDK's access token (com.taptap.sdk), which no package registry
 * serves.
 */
package com.taptap.sdk;

public class AccessToken {
    public final String kid;
    public final String mac_key;

    public AccessToken(String kid, String macKey) {
        this.kid = kid;
        this.mac_key = macKey;
    }
}
