// Stand-in for the QQ open SDK's entry point (com.tencent.tauth.Tencent), which no registry
// serves. Only the calls the share module makes: each share hands its Bundle to the installed QQ
// client with an Intent (local files as FileProvider content URIs granted to QQ) and answers the
// listener: onComplete once QQ has the request, onError when it cannot be sent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

public class Tencent {
    private static final int ERROR_PERMISSION = -1;
    private static final int ERROR_NOT_INSTALLED = -2;
    private static final int ERROR_SEND = -3;

    /** Extra naming where QQ shows the content: "qq" (a chat), "qzone" or "qzone_publish". */
    private static final String EXTRA_TARGET = "share_target";
    private static final String EXTRA_APP_ID = "appid";

    private static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.qqlite"};
    private static final String[] LOCAL_FILE_KEYS = {"imageLocalUrl", "videoPath"};

    private static boolean permissionGranted = false;

    private final String appId;
    private final String authority;

    private Tencent(String appId, String authority) {
        this.appId = appId;
        this.authority = authority;
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent(appId, authority);
    }

    /**
     * The app confirms the user accepted its privacy terms; nothing is sent to QQ before that.
     */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public int shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        return send(activity, params, listener, "qq");
    }

    public int shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        return send(activity, params, listener, "qzone");
    }

    public int publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        return send(activity, params, listener, "qzone_publish");
    }

    private int send(Activity activity, Bundle params, IUiListener listener, String target) {
        if (!permissionGranted) {
            return fail(listener, ERROR_PERMISSION, "permission not granted", null);
        }
        String qqPackage = installedQQ(activity);
        if (qqPackage == null) {
            return fail(listener, ERROR_NOT_INSTALLED, "QQ is not installed", null);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(qqPackage);
        intent.putExtras(params);
        intent.putExtra(EXTRA_TARGET, target);
        intent.putExtra(EXTRA_APP_ID, appId);
        try {
            ArrayList<Uri> streams = new ArrayList<>();
            for (String key : LOCAL_FILE_KEYS) {
                String path = params.getString(key);
                if (path != null && new File(path).exists()) {
                    Uri uri = FileProvider.getUriForFile(activity, authority, new File(path));
                    activity.grantUriPermission(qqPackage, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    streams.add(uri);
                }
            }
            if (!streams.isEmpty()) {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            return fail(listener, ERROR_SEND, "failed to send to QQ", e.getMessage());
        }
        // Success is reported as soon as QQ is launched, with only ret 0, unlike the QQ open SDK,
        // which reports the outcome later, after the app passes QQ's result to
        // Tencent.onActivityResultData.
        if (listener != null) {
            JSONObject response = new JSONObject();
            try {
                response.put("ret", 0);
            } catch (JSONException ignored) {
            }
            listener.onComplete(response);
        }
        return 0;
    }

    private static int fail(IUiListener listener, int code, String msg, String detail) {
        if (listener != null) {
            listener.onError(new UiError(code, msg, detail));
        }
        return code;
    }

    private static String installedQQ(Context context) {
        for (String pkg : QQ_PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                return pkg;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }
}
