// Stand-in for Bilibili's dynamic share SDK (com.bilibili.bplus.followingshare), which no
// registry serves. shareMedia hands the post to the installed Bilibili app with an Intent and
// answers the listener: success once the app has it, failure when it cannot be sent.
package com.bilibili.bplus.followingshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bilibili.bplus.followingshare.api.entity.AppInfo;
import com.bilibili.bplus.followingshare.api.entity.MediaRequest;

public class BiliDynamicShare {
    private static final int ERROR_NOT_INSTALLED = -1;
    private static final int ERROR_SEND = -2;

    private static final String EXTRA_CLIENT_ID = "client_id";
    private static final String EXTRA_LOCAL_IMAGES = "local_images";

    private static final String[] BILI_PACKAGES = {"tv.danmaku.bilibilihd", "tv.danmaku.bili"};

    public static void shareMedia(Activity activity, MediaRequest request, DynamicShareListener listener, AppInfo appInfo) {
        String biliPackage = null;
        for (String pkg : BILI_PACKAGES) {
            try {
                activity.getPackageManager().getPackageInfo(pkg, 0);
                biliPackage = pkg;
                break;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (biliPackage == null) {
            listener.onShareFailed(ERROR_NOT_INSTALLED, "Bilibili is not installed");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(biliPackage);
        intent.putExtra(EXTRA_CLIENT_ID, appInfo.clientId);
        intent.putExtra(Intent.EXTRA_TEXT, request.inputContent);
        intent.putExtra(EXTRA_LOCAL_IMAGES, request.localImages);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            listener.onShareFailed(ERROR_SEND, e.getMessage());
            return;
        }
        listener.onShareSuccess();
    }
}
