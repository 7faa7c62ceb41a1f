/*
 * Adds the "[xg-share]" tag and a space in front of every message, then forwards it to XGLog at
 * the matching level.
 */
package com.syverio.xgshare.util;

import com.syverio.client.api.utils.XGLog;

/**
 * 日志打印相关
 */
public class LogUtils {

    private static final String TAG = "[xg-share]";

    public static void i(String msg) {
        XGLog.i(TAG + " " + msg);
    }

    /**
     * @param msg 警告信息
     */
    public static void w(String msg) {
        XGLog.w(TAG + " " + msg);
    }

    public static void e(String msg) {
        XGLog.e(TAG + " " + msg);
    }

    /**
     * Passes the throwable through unchanged, so XGLog receives it together with the tagged
     * message.
     */
    public static void e(String msg, Throwable throwable) {
        XGLog.e(TAG + " " + msg, throwable);
    }
}
