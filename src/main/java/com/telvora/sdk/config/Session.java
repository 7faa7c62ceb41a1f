/*
 * Holds the process-wide debug flag in a static field; it starts false and is false again whenever
 * the process restarts.
 */
package com.telvora.sdk.config;

/**
 * In-memory session settings. The debug flag is set by KSGameSdk.initSDK and read back by the
 * channel when it initialises the SDK again; KLog prints only while it is on.
 */
public class Session {

    private static boolean isDebug = false;

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebug(boolean isDebug) {
        Session.isDebug = isDebug;
    }
}
