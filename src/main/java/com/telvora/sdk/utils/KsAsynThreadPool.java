/*
 * Lazily creates one Handler bound to the executor's looper, so work posted through getHandler
 * runs one message at a time on that thread, in post order.
 */
package com.telvora.sdk.utils;

import android.app.Activity;
import android.os.Handler;

import com.telvora.sdk.config.ExcutorThreadPool;

/**
 * Background handler of the SDK. It runs on the looper of config.ExcutorThreadPool's thread, so
 * the SDK has one background thread; logout clears everything posted to this handler.
 */
public class KsAsynThreadPool {

    private static KsAsynThreadPool instance = null;

    private final Handler handler;
    private Activity mainActivity;

    private KsAsynThreadPool() {
        // Built on the first getInstance, so ExcutorThreadPool's looper must exist by then.
        handler = new Handler(ExcutorThreadPool.getIntance().getLooper());
    }

    /**
     * synchronized so concurrent first calls share one handler.
     */
    public static synchronized KsAsynThreadPool getInstance() {
        if (instance == null) {
            instance = new KsAsynThreadPool();
        }
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * The game's activity given to initSDK.
     */
    public void setMainActivity(Activity activity) {
        this.mainActivity = activity;
    }
}
