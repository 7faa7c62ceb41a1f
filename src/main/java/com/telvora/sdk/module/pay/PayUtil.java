/*
 * Checks through the PackageManager whether the app that each pay channel hands off to is
 * installed.
 */
package com.telvora.sdk.module.pay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app a pay channel hands the payment to is installed.
 */
public class PayUtil {

    public static boolean isWeiXinAvailable(Activity activity) {
        return isAppInstalled(activity, "com.tencent.mm");
    }

    public static boolean isAliPayAvailable(Activity activity) {
        return isAppInstalled(activity, "com.eg.android.AlipayGphone");
    }

    public static boolean isQQAvailable(Activity activity) {
        return isAppInstalled(activity, "com.tencent.mobileqq");
    }

    public static boolean isJingDongAvailable(Activity activity) {
        return isAppInstalled(activity, "com.jingdong.app.mall");
    }

    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Any installed version counts. A package that is missing, or that the platform hides
            // from this app, throws NameNotFoundException and reads as not installed. The flag
            // only adds activity data to the returned info, which is discarded.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
