/*
 * Lazily created singleton that is both a HandlerThread and a holder of executors. runThread hands
 * work to a cached pool, while runSingleThread uses a single-thread scheduled executor that runs
 * tasks one at a time in submission order. removeRunnable cancels pending posts on the thread's
 * own handler.
 */
package com.telvora.sdk.config;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExcutorThreadPool extends HandlerThread {

    public static ExcutorThreadPool excutorThreadPool;
    private ExecutorService cachedThreadPool;
    private ScheduledExecutorService scheduledThreadPool;
    private ScheduledExecutorService scheduledSingleThreadPool;
    private Handler handler = null;

    public ExcutorThreadPool() {
        super("ExcutorThreadPool");
        cachedThreadPool = Executors.newCachedThreadPool();
        scheduledThreadPool = Executors.newScheduledThreadPool(10);

        scheduledSingleThreadPool = Executors.newSingleThreadScheduledExecutor();
        // The thread must be started before getLooper, which returns null for a thread that isn't
        // running, leaving no looper for the Handler.
        start();
        handler = new Handler(getLooper());
    }

    public static synchronized ExcutorThreadPool getIntance(){
        if(excutorThreadPool == null){
            excutorThreadPool = new ExcutorThreadPool();
        }
        return excutorThreadPool;
    }

    public void runThread(Runnable runnable){
        cachedThreadPool.submit(runnable);
    }

    public void runSingleThread(Runnable runnable){
        scheduledSingleThreadPool.submit(runnable);
    }

    public void removeRunnable(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
