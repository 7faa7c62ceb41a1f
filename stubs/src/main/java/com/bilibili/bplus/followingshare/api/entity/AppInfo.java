// Stand-in for Bilibili's dynamic share SDK (com.bilibili.bplus.followingshare), which no
// registry serves: the app's open-platform credentials.
package com.bilibili.bplus.followingshare.api.entity;

public class AppInfo {
    public final String clientId;
    public final String clientSecret;

    public AppInfo(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }
}
