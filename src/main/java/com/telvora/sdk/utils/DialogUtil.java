/*
 * Wraps the shared loading dialog so callers can show it from any thread and choose whether back
 * dismisses it.
 */
package com.telvora.sdk.utils;

import android.app.Activity;
import android.app.Dialog;

/**
 * Loading dialog of the SDK screens. It is the one shared loading dialog of
 * com.syverio.xgshare.util.DialogUtil; this name adds the cancelable flag.
 */
public class DialogUtil {

    /**
     * Shows the shared loading dialog with msg on the UI thread, and sets whether back can
     * close it.
     */
    public static void showLoading(final Activity activity, final String msg, final boolean cancelable) {
        // runOnUiThread runs at once on the UI thread and posts otherwise, so the cancelable flag
        // is always set on the UI thread, after the dialog is shown.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On the UI thread the shared dialog is built at once, so it exists after this call.
                com.syverio.xgshare.util.DialogUtil.showLoading(activity, msg);
                Dialog dialog = com.syverio.xgshare.util.DialogUtil.loadingDialog;
                if (dialog != null) {
                    dialog.setCancelable(cancelable);
                }
            }
        });
    }

    public static void hideLoading(Activity activity) {
        // Called directly on the caller's thread, with no runOnUiThread hop.
        com.syverio.xgshare.util.DialogUtil.hideLoading(activity);
    }
}
