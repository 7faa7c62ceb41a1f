/*
 * Obtains a device OAID asynchronously: the constructor loads a native library, then each request
 * posts a DemoHelper lookup to the main thread after one second and a fallback check after three
 * seconds. Both paths report through onResult, whose shared isNotified flag drops every report
 * after the first.
 */
package com.fenredor.data.client.whalesdk.impl.msa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * OAID SDK 适配器
 */
public class OAIDSdkAdapter implements IOAIDSdkAdapter {
    private static final String TAG = "OAIDSdkAdapter";
    private static final String VERSION = "2.5.1";

    private DemoHelper demoHelper;
    private IOAIDCallback oaidCallback;
    private boolean isNotified = false;

    public OAIDSdkAdapter() {
        // If the library cannot be loaded, the constructor throws and no adapter is created.
        System.loadLibrary("msaoaidsec");
    }

    @Override
    public void getOAIDAsync(final Context context, IOAIDCallback callback) {
        this.oaidCallback = callback;
        // Resetting the flag lets a new request report again; runnables still pending from an
        // earlier call read this same field.
        isNotified = false;
        Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    demoHelper = new DemoHelper(new DemoHelper.AppIdsUpdater() {

                        @Override
                        public void onIdsValid(String oaid) {

                            // The result is read back from the helper's getters rather than from
                            // the oaid argument.
                            onResult(demoHelper.getIsSupported(), demoHelper.getIsLimited(), demoHelper.getOaid());
                        }
                    }, "");
                    demoHelper.getDeviceIds(context, true, false, false);
                } catch (Throwable e) {
                    // Failures are only printed; the three-second check then reports the fallback.
                    e.printStackTrace();
                }
            }
        }, 1000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.w(TAG, "getOAIDAsync: isNotified " + isNotified);
                // 当在 x 秒后没有收到结果时，将结果设置为 false - 未获取到oaid
                if (!isNotified) {
                    // Fallback result: unsupported, limited, empty OAID, two seconds after the
                    // lookup was started.
                    onResult(false, true, "");
                }
            }
        }, 3000);
    }

    private void onResult(boolean isSupported, boolean isLimited, String oaid) {
        // With no callback, isNotified stays false; after the first report, later ones are dropped.
        if (oaidCallback != null && !isNotified) {
            oaidCallback.onResult(isSupported, isLimited, oaid);
            isNotified = true;
        }
    }

    @Override
    public String getVersion() {
        return VERSION;
    }
}
