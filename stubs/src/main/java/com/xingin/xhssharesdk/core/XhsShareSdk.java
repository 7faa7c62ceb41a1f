// Stand-in for Xiaohongshu's share SDK (com.xingin.xhssharesdk), which no registry serves.
// registerApp keeps the app key and settings; shareNote hands the note to the installed
// Xiaohongshu app with an Intent (files as content URIs of the configured FileProvider, granted to
// the app) and answers the share callback: onSuccess once the app has it, onError otherwise.
package com.xingin.xhssharesdk.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.xingin.xhssharesdk.XhsShareSdkTools;
import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public class XhsShareSdk {
    private static final int ERROR_REGISTER = -1;
    private static final int ERROR_NOT_REGISTERED = -2;
    private static final int ERROR_NOT_INSTALLED = -3;
    private static final int ERROR_SEND = -4;

    private static final String EXTRA_APP_KEY = "app_key";

    private static final String TAG = "XhsShareSdk";

    private static String appKey;
    private static XhsShareGlobalConfig config;
    private static XhsShareCallback shareCallback;

    public static void registerApp(Context context, String key, XhsShareGlobalConfig globalConfig, XhsShareRegisterCallback callback) {
        if (TextUtils.isEmpty(key)) {
            callback.onError(ERROR_REGISTER, "app key is empty", null);
            return;
        }
        appKey = key;
        config = globalConfig;
        log("registered");
        callback.onSuccess();
    }

    public static void setShareCallback(XhsShareCallback callback) {
        shareCallback = callback;
    }

    public static void shareNote(Context context, XhsNote note) {
        String sessionId = UUID.randomUUID().toString();
        if (appKey == null) {
            fail(sessionId, ERROR_NOT_REGISTERED, "not registered", null);
            return;
        }
        if (!XhsShareSdkTools.isXhsInstalled(context)) {
            fail(sessionId, ERROR_NOT_INSTALLED, "Xiaohongshu is not installed", null);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setPackage(XhsShareSdkTools.XHS_PACKAGE);
        intent.putExtra(EXTRA_APP_KEY, appKey);
        intent.putExtra(Intent.EXTRA_TITLE, note.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, note.getContent());
        try {
            ArrayList<Uri> streams = new ArrayList<>();
            if (note.getVideoInfo() != null) {
                intent.setType("video/*");
                streams.add(grant(context, note.getVideoInfo().video.file));
            } else if (note.getImageInfo() != null) {
                intent.setType("image/*");
                for (XhsImageResourceBean image : note.getImageInfo().images) {
                    streams.add(grant(context, image.file));
                }
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            fail(sessionId, ERROR_SEND, "failed to send the note", e);
            return;
        }
        log("note sent, session " + sessionId);
        if (shareCallback != null) {
            shareCallback.onSuccess(sessionId);
        }
    }

    private static Uri grant(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, config.getFileProviderAuthority(), file);
        context.grantUriPermission(XhsShareSdkTools.XHS_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri;
    }

    private static void fail(String sessionId, int code, String msg, Throwable throwable) {
        log("share failed: " + code + " " + msg);
        if (shareCallback != null) {
            shareCallback.onError(sessionId, code, msg, throwable);
        }
    }

    private static void log(String msg) {
        if (config != null && config.isEnableLog()) {
            Log.i(TAG, msg);
        }
    }
}
