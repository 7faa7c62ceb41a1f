/*
 * Static helpers used around sharing. They turn a Bitmap into PNG bytes, read the app label, check
 * by package name whether a target app is installed, build a shareable Uri for a file, and copy an
 * asset to disk. Each isXxxAvailable method returns false for a null context and otherwise
 * delegates to isAppInstalled, which treats NameNotFoundException as not installed.
 */
package com.syverio.xgshare.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Util {
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens only after compress, because a recycled bitmap can no longer be
        // compressed.
        if (needRecycle)
            bmp.recycle();
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the bytes in result are already
            // complete.
            output.close();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getAppName(final Context context) {
        PackageInfo packageInfo = null;
        try {
            final PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
    }

    private static boolean isAppInstalled(final Context context, final String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // Any successful lookup counts as installed; the flag only widens what is fetched.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (final PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /*
     * 检测微信客户端是否安装
     */
    public static boolean isWechatAvailable(final Context context) {
        if (context == null) {
            return false;
        }

        return isAppInstalled(context, "com.tencent.mm");
    }

    /**
     * Check QQ client available
     */
    public static boolean isQQClientAvailable(final Context context) {
        if (context == null) {
            return false;
        }

        // True if either of the two package names is installed; the same either-or check is used
        // for Douyin and Bili below.
        return isAppInstalled(context, "com.tencent.mobileqq") || isAppInstalled(context, "com.tencent.qqlite");
    }

    public static boolean isWeiBoClientAvailable(final Context context) {
        if (context == null) {
            return false;
        }

        return isAppInstalled(context, "com.sina.weibo");
    }

    public static boolean isDouYinAvailable(final Context context) {
        if (context == null) {
            return false;
        }
        return isAppInstalled(context, "com.ss.android.ugc.aweme") || isAppInstalled(context, "com.ss.android.ugc.aweme.lite");
    }

    public static boolean isBiliAvailable(final Context context) {
        if (context == null) {
            return false;
        }
        return isAppInstalled(context, "tv.danmaku.bilibilihd") || isAppInstalled(context, "tv.danmaku.bili");
    }

    public static boolean isTapTapAvailable(final Context context) {
        if (context == null) {
            return false;
        }

        return isAppInstalled(context, "com.taptap");
    }

    /**
     * 获取文件uri，提升版本适配
     */
    public static Uri getUriFromFile(final Context mContext, final File file, final String perName) {
        // Wraps the single package name in a list, so both overloads share one path.
        final List<String> permissionList = new ArrayList<>();
        permissionList.add(perName);
        return getUriFromFile(mContext, file, permissionList);
    }

    public static Uri getUriFromFile(final Context mContext, final File file, final List<String> perNames) {
        // Returns null for a null or missing file, and no permission is granted in that case.
        if (file == null || !file.exists()) {
            return null;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
            for (String perName : perNames) {
                // Read access is granted to each listed package so that app can open the content
                // Uri; an empty list grants nothing.
                mContext.grantUriPermission(perName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            // Older releases accept a plain file Uri with no grant.
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static void copyFromAssets(final Context context, final String resName, final File targetFile) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new BufferedInputStream(context.getAssets().open(resName));
            // The target file is created or overwritten, and its parent directory must already
            // exist.
            outputStream = new BufferedOutputStream(new FileOutputStream(targetFile));

            byte[] bs = new byte[8 * 1024];
            int count = inputStream.read(bs, 0, bs.length);
            // read returns -1 at the end of the asset, which ends the loop.
            while (count > 0) {
                outputStream.write(bs, 0, count);
                count = inputStream.read(bs, 0, bs.length);
            }
            outputStream.close();
            inputStream.close();
        } catch (final IOException e) {
            // Any IOException lands here, including a failed write, and is only logged; the method
            // never throws it to the caller.
            LogUtils.e("can not find " + resName + " from assets");
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (final IOException e) {
                    LogUtils.e("error in close stream", e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (final IOException e) {
                    LogUtils.e("error in close stream", e);
                }
            }
        }
    }
}
