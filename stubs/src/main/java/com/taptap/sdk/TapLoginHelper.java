/*
 * Stand-in for the TapTap login SDK (com.taptap.sdk), which no package registry serves. It has
 * only the members the project calls. No TapTap app or page is involved: a login signs the user
 * in at once and hands back a profile and an access token.
 */
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

public class TapLoginHelper {

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken accessToken);

        void onLoginCancel();

        void onLoginError(String error);
    }

    private static String clientId;
    private static TapLoginResultCallback callback;
    private static AccessToken currentAccessToken;
    private static Profile currentProfile;

    public static void init(Context context, String id) {
        clientId = id;
    }

    public static void registerLoginCallback(TapLoginResultCallback resultCallback) {
        callback = resultCallback;
    }

    public static void startTapLogin(Activity activity, String... permissions) {
        if (callback == null) {
            return;
        }
        if (clientId == null || clientId.isEmpty()) {
            callback.onLoginError("client id not set");
            return;
        }
        // The openid comes from the client id alone, so every login in one app gets the same
        // openid, unlike TapTap, which gives each account its own.
        String openId = "tap-" + UUID.nameUUIDFromBytes(clientId.getBytes()).toString().substring(0, 8);
        currentProfile = new Profile(openId);
        currentAccessToken = new AccessToken(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        callback.onLoginSuccess(currentAccessToken);
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void logout() {
        currentProfile = null;
        currentAccessToken = null;
    }
}
