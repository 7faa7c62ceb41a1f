/*
 * Static logging facade: each level method prints the message to an IXGLog service or to Logcat,
 * then always hands it, with a numeric level, to the SDK's GPM component through logToGpm.
 * Messages starting with "[GameLog]" skip the local print but are still forwarded to GPM. The
 * service is used only after init has obtained it from SDKFactory and its own init returned, so
 * calls made before init, or after a failed init, fall back to android.util.Log under the tag
 * "syverio". Failures in init and in GPM forwarding are swallowed, so a logging call never throws
 * out of these paths.
 */
package com.syverio.client.api.utils;

import android.content.Context;
import android.util.Log;

import com.syverio.client.api.IXGLog;
import com.syverio.client.api.SDKFactory;

public class XGLog {
    /**
     * Debug 级别：
     * 记录程序运行时的调试类信息
     */
    public static final int LEVEL_DEBUG = 30;
    /**
     * Error 级别：
     * 记录程序运行时出现的错误
     */
    public static final int LEVEL_ERROR = 60;
    /**
     * Info 级别：
     * 记录程序运行时用户的重要操作
     */
    public static final int LEVEL_INFO = 40;
    /**
     * Warn 级别：
     * 记录程序运行时可能出现的潜在的错误对象
     */
    public static final int LEVEL_WARN = 50;
    /**
     * Event 级别：
     * 记录通用事件数据
     */
    public static final int LEVEL_EVENT = 41;

    /**
     * Levels rise with severity: TRACE 20, DEBUG 30, INFO 40, EVENT 41, WARN 50, ERROR 60, FATAL
     * 70; FATAL is sent by f.
     */
    public static final int LEVEL_FATAL = 70;
    /**
     * Sent to GPM by v.
     */
    public static final int LEVEL_TRACE = 20;
    /**
     * Error 级别：
     * 记录程序运行时出现的错误
     */
    public static final int EVENT_ERROR = 260;
    /**
     * Info 级别：
     * 记录程序运行时用户的重要操作
     */
    public static final int EVENT_INFO = 240;
    /**
     * Default mod used by the overloads that take only a message, which also pass a null logFlag.
     */
    private static final String SYVERIO_MOD = "xg.log";
    public static final String XG_LOG_TAG = "syverio";
    /**
     * Set only by init and possibly left non-null even when initSuccess is false; the log methods
     * check initSuccess, never this field.
     */
    private static IXGLog logService;
    /**
     * Becomes true only after the service's init returns without throwing; nothing resets it.
     */
    private static boolean initSuccess;

    /**
     * Calling again fetches the service anew; a throw from SDKFactory or the service is ignored
     * and leaves initSuccess unchanged.
     */
    public static void init(Context context) {
        try {
            logService = SDKFactory.getXgLog();
            if (logService != null) {
                logService.init(context);
                initSuccess = true;
            }
        } catch (Throwable e) {

        }
    }


    public static void e(String msg){
        e(msg, null, SYVERIO_MOD);
    }

    public static void e(String msg, String logFlag, String mod) {
        //如果是游戏传过来的log不再输出
        if (!isGameLog(msg)) {
            if(initSuccess){
                logService.e(XG_LOG_TAG,msg);
            }else {
                Log.e(XG_LOG_TAG,msg);
            }
        }
        logToGpm(msg, LEVEL_ERROR, logFlag, mod);
    }

    public static void e(String msg, Throwable ex){
        e(msg, ex, null, SYVERIO_MOD);
    }

    public static void e(String msg, Throwable ex, String logFlag, String mod) {
        //如果游戏有java异常需要记录，也作为一个ERROR日志记录
        if (ex != null) {
            // The stack trace is appended before the game-log check, so the "[GameLog]" prefix is
            // still tested on the caller's text, and GPM receives the message with the trace.
            msg = msg + "  " + Log.getStackTraceString(ex);
        }
        //如果是游戏传过来的log不再输出
        if (!isGameLog(msg)) {
            if(initSuccess){
                logService.e(XG_LOG_TAG, msg);
            }else {
                Log.e(XG_LOG_TAG, msg, ex);
            }
        }
        logToGpm(msg, LEVEL_ERROR, logFlag, mod);
    }

    public static void d(String msg){
        d(msg, null, SYVERIO_MOD);
    }

    public static void d(String msg, String logFlag, String mod) {
        //如果是游戏传过来的log不再输出
        if (!isGameLog(msg)) {
            if(initSuccess){
                logService.d(XG_LOG_TAG,msg);
            }else {
                Log.d(XG_LOG_TAG, msg);
            }
        }
        logToGpm(msg, LEVEL_DEBUG, logFlag, mod);
    }

    public static void i(String msg){
        i(msg, null, SYVERIO_MOD);
    }

    public static void i(String msg, String logFlag, String mod) {
        //如果是游戏传过来的log不再输出
        if (!isGameLog(msg)) {
            if (initSuccess) {
                logService.i(XG_LOG_TAG, msg);
            } else {
                Log.i(XG_LOG_TAG, msg);
            }
        }
        logToGpm(msg, LEVEL_INFO, logFlag, mod);
    }

    public static void w(String msg){
        w(msg, null, SYVERIO_MOD);
    }

    public static void w(String msg, String logFlag, String mod) {
        //如果是游戏传过来的log不再输出
        if (!isGameLog(msg)) {
            if (initSuccess) {
                logService.w(XG_LOG_TAG, msg);
            } else {
                Log.w(XG_LOG_TAG, msg);
            }
        }
        logToGpm(msg, LEVEL_WARN, logFlag, mod);
    }

    public static void w(String msg, Throwable ex){
        w(msg, ex, null, SYVERIO_MOD);
    }

    public static void w(String msg, Throwable ex, String logFlag, String mod) {
        if (ex != null) {
            msg = msg + "  " + Log.getStackTraceString(ex);
        }
        //如果是游戏传过来的log不再输出
        if (!isGameLog(msg)) {
            if (initSuccess) {
                logService.w(XG_LOG_TAG, msg);
            } else {
                Log.w(XG_LOG_TAG, msg, ex);
            }
        }
        logToGpm(msg, LEVEL_WARN, logFlag, mod);
    }

    public static void v(String msg){
        v(msg, null, SYVERIO_MOD);
    }

    public static void v(String msg, String logFlag, String mod) {
        //如果是游戏传过来的log不再输出
        if (!isGameLog(msg)) {
            if (initSuccess) {
                // Verbose goes to the service's d method when initialised, but to Log.v in the
                // fallback; GPM gets the TRACE level either way.
                logService.d(XG_LOG_TAG,msg);
            } else {
                Log.v(XG_LOG_TAG, msg);
            }
        }
        logToGpm(msg, LEVEL_TRACE, logFlag, mod);
    }

    private static boolean isGameLog(String msg) {
        // A null message is never treated as game log, so it reaches the print branch.
        return msg != null && msg.startsWith("[GameLog]");
    }

    /**
     * 通用数据活动/事件方法
     */
    public static void event(String msg, String logFlag, String mod) {
        //如果是游戏传过来的log不再输出
        if (!isGameLog(msg)) {
            if (initSuccess) {
                logService.i(XG_LOG_TAG, msg);
            } else {
                Log.i(XG_LOG_TAG, msg);
            }
        }
        logToGpm(msg, LEVEL_EVENT, logFlag, mod);
    }

    /**
     * Unlike event, this and eventError print nothing locally and only reach GPM, with 240 or 260.
     */
    public static void eventInfo(String msg, String logFlag, String mod) {
        logToGpm(msg, EVENT_INFO, logFlag, mod);
    }

    public static void eventError(String msg, String logFlag, String mod) {
        logToGpm(msg, EVENT_ERROR, logFlag, mod);
    }

    /**
     * Printed at error priority, yet reported to GPM as FATAL 70.
     */
    public static void f(String msg, String logFlag, String mod) {
        //如果是游戏传过来的log不再输出
        if (!isGameLog(msg)) {
            if (initSuccess) {
                logService.e(XG_LOG_TAG, msg);
            } else {
                Log.e(XG_LOG_TAG, msg);
            }
        }
        logToGpm(msg, LEVEL_FATAL, logFlag, mod);
    }

    /**
     * Returns 0 when SDKFactory has no GPM or the lookup throws.
     */
    public static int getGmpLogLevel() {
        try {
            if(SDKFactory.getGpm() != null){
                return SDKFactory.getGpm().getLogLevel();
            }
        }catch (Throwable e){

        }
        return 0;
    }

    /**
     * The logFlag given by callers arrives here as tag; SDKFactory.getGpm() is called once for the
     * null check and again for the call.
     */
    private static void logToGpm(String msg, int level, String tag, String mod) {
        try {
            if(SDKFactory.getGpm() != null){
                SDKFactory.getGpm().logToGpm(msg, level, tag, mod);
            }
        }catch (Throwable e){

        }
    }
}
