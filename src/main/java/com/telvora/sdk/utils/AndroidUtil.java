/*
 * Static helpers over the Android framework; the ones with no context parameter use the context
 * stored in DialogManager, so it must be set before they are called.
 */
package com.telvora.sdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;

import com.telvora.sdk.DialogManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Device, app and screen helpers.
 */
public class AndroidUtil {

    public static int dp2px(Context context, int dp) {
        // The float result is truncated, not rounded, e.g. 10 dp at density 2.75 is 27.5 and gives
        // 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The device id sent with every request: the system's ANDROID_ID.
     */
    public static String getIdentifier(Context context) {
        // Since Android 8 this value differs per app signing key and user, and a factory reset
        // changes it.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Version name of the host app (the context given to DialogManager), or "" if unknown.
     */
    public static String getVersionName() {
        Context context = DialogManager.getContext();
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is optional in the manifest, so null also becomes "".
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Falls back to the raw text, which in practice never happens since every Java
            // platform supports UTF-8.
            return value;
        }
    }

    /**
     * Starts cls with one string extra.
     */
    public static void intent(Activity activity, Class<?> cls, String key, String value) {
        Intent intent = new Intent(activity, cls);
        // Started from the activity itself, so no new-task flag is needed.
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }

    /**
     * Opens url (e.g. the face-check page) in the browser.
     */
    public static void goWebActivity(String url) {
        Context context = DialogManager.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * True when the top activity of the front task belongs to another app, i.e. the player left
     * the game rather than closing an SDK screen.
     */
    public static boolean isApplicationBroughtToBackground(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // No task, or no top activity, reads as not in the background.
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            return topActivity != null && !topActivity.getPackageName().equals(activity.getPackageName());
        }
        return false;
    }
}
