/*
 * Shows and hides one shared loading dialog that the user cannot cancel, running each step on the
 * activity's UI thread. The static loadingDialog is the only state. showLoading creates and shows
 * it unless one is already showing, and hideLoading dismisses and clears it, so one hide undoes
 * any number of show calls.
 */
package com.syverio.xgshare.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.syverio.xgshare.R;

/**
 * 对话框工具
 */
public class DialogUtil {

    /**
     * Shared by all activities. It is null before the first showLoading and after each
     * hideLoading.
     */
    public static Dialog loadingDialog;

    public static void showLoading(final Activity activity, final String msg) {
        activity.runOnUiThread(() -> {
            try {
                // A second call while the dialog is showing keeps the first dialog and its text as
                // they are.
                if (loadingDialog != null && loadingDialog.isShowing()){
                    return;
                }
                // If an earlier dialog exists but is not showing, it is simply replaced here.
                loadingDialog = new Dialog(activity);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = loadingDialog.getWindow();
                // A fully transparent window background, so only the layout's own content is
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                loadingDialog.setContentView(R.layout.dialog_loading);

                if (!TextUtils.isEmpty(msg)) {
                    ((TextView) loadingDialog.findViewById(R.id.tv_progress)).setText(msg);
                }

                // Back presses and outside taps cannot close it; only hideLoading does.
                loadingDialog.setCancelable(false);

                loadingDialog.show();
            } catch (Exception ignored) {

            }
        });
    }

    public static void showLoading(final Activity activity) {
        showLoading(activity, null);
    }

    public static void hideLoading(final Activity activity) {
        activity.runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }
}
