// Stand-in for Bilibili's dynamic share SDK (com.bilibili.bplus.followingshare), which no
// registry serves: the app's open-platform credentials.
package com.bilibili.bplus.followingshare.api.entity;

public class AppInfo {
    public final String clientId;

    /**
     * The secret is for server-side calls, which the stand-in does not make, so it is not kept.
     */
    public AppInfo(String clientId, String clientSecret) {
        this.clientId = clientId;
    }
}
