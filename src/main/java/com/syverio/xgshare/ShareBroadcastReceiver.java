/*
 * Listens for a share broadcast that carries a JSON payload and parses it into ShareInfoV2. It
 * then downloads the referenced image to app-specific external storage and hands the updated info
 * to ShareManager.shareV2. A loading dialog is shown on the game activity while the download runs
 * and is hidden on either download outcome. A parse failure or an exception shows the share_error
 * toast instead.
 */
package com.syverio.xgshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.syverio.client.api.SYVERIO;
import com.syverio.client.api.utils.XGLog;
import com.syverio.xgshare.bean.ShareInfoV2;
import com.syverio.xgshare.util.DialogUtil;
import com.syverio.xgshare.util.Downloader;
import com.syverio.xgshare.util.LogUtils;

import java.io.File;

public class ShareBroadcastReceiver extends BroadcastReceiver {

    private static final String ACTION_SHARE = "com.syverio.xgshare";
    private static final String EXTRA_SHARE_INFO = "share_info";

    private final Gson gson = new Gson();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i("ShareBroadcastReceiver: onReceive");
        if (intent == null) {
            return;
        }

        // The action is compared without regard to case, so any casing of the action string
        // triggers a share. Other actions are ignored.
        if (ACTION_SHARE.equalsIgnoreCase(intent.getAction())) {
            String info = intent.getStringExtra(EXTRA_SHARE_INFO);
            doShare(context, info);
        }
    }

    private void doShare(Context context, String info) {
        try {
            LogUtils.i("ShareBroadcastReceiver: doShare info = " + info);
            // Gson returns null for a null or empty string, which goes to the branch below.
            // Malformed JSON throws and is handled by the catch at the end.
            final ShareInfoV2 shareInfo = gson.fromJson(info, ShareInfoV2.class);
            if (shareInfo == null) {
                LogUtils.w("ShareBroadcastReceiver: shareInfo is empty!");
                Toast.makeText(context, R.string.share_error, Toast.LENGTH_LONG).show();
                return;
            }

            final String imageUrl = shareInfo.getImageUrl();
            String savePath = genSavePath(context);
            // Both listener branches below call hideLoading, so each must keep that call or the
            // dialog stays on screen.
            DialogUtil.showLoading(SYVERIO.getInstance().getGameActivity());
            Downloader.download(imageUrl, savePath, new Downloader.DownloadListener() {
                @Override
                public void onDownloadSuccess(String url, String filePath) {
                    LogUtils.i(String.format("ShareBroadcastReceiver: onDownloadSuccess, url = %s, filePath = %s", url, filePath));
                    shareInfo.setImagePath("");  // 删除Json指定的ImagePath
                    // The downloaded local file replaces any path supplied in the JSON, so the
                    // share uses the freshly saved image.
                    shareInfo.setImagePath(filePath);
                    // A null callback is passed here, so ShareManager stores null as its current
                    // callback for broadcast-driven shares.
                    ShareManager.getInstance().shareV2(shareInfo, null);
                    DialogUtil.hideLoading(SYVERIO.getInstance().getGameActivity());
                }

                @Override
                public void onDownloadFailed(String url, String msg) {
                    LogUtils.w(String.format("ShareBroadcastReceiver: onDownloadFailed, url = %s, msg = %s", url, msg));
                    Toast.makeText(context, R.string.share_error, Toast.LENGTH_LONG).show();
                    DialogUtil.hideLoading(SYVERIO.getInstance().getGameActivity());
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
            LogUtils.w("ShareBroadcastReceiver: exception, msg = " + t.getMessage());
            Toast.makeText(context, R.string.share_error, Toast.LENGTH_LONG).show();
        }

    }

    private static String genSavePath(Context context) {
        File dir = context.getExternalFilesDir("xg_share");
        if (!dir.exists() && !dir.mkdirs()) {
            XGLog.w("ShareBroadcastReceiver: Failed to create share dir.");
        }
        // Each call builds a new name from the current time in milliseconds, giving a path of the
        // form xg_share/<millis>.png. Successive shares therefore write separate files unless two
        // happen in the same millisecond.
        return dir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
    }

}
