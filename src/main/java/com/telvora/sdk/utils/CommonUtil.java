/*
 * Puts a logging crash handler in front of whatever handler was in place before.
 */
package com.telvora.sdk.utils;

import android.util.Log;

/**
 * Process-wide helpers.
 */
public class CommonUtil {

    private static final String TAG = "KSGameSdk";

    /**
     * Installs a default uncaught-exception handler that logs the crash and then hands it to the
     * handler that was installed before (the host's or the system's), so the usual crash handling
     * still runs.
     */
    public static void handleUncaughtException() {
        // Captured before the new handler is installed; calling this twice chains two loggers, so
        // each crash is then logged twice.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e(TAG, "uncaught exception in thread " + thread.getName(), throwable);
                // With no earlier handler, nothing runs after the log line.
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
