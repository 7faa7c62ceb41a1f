/*
 * Shares a local image to Bilibili through its dynamic-share SDK, using a lazily created
 * singleton. init stores the app credentials and sets the inherited isInit flag. shareV2 checks
 * that Bilibili is available, then requires init and a local image request. shareLocalImage sends
 * the image path and description with an AppInfo built from the stored credentials, and the SDK's
 * result callbacks report the outcome to XGMonitor.
 */
package com.syverio.xgshare.instance;

import android.app.Activity;
import android.widget.Toast;

import com.bilibili.bplus.followingshare.BiliDynamicShare;
import com.bilibili.bplus.followingshare.DynamicShareListener;
import com.bilibili.bplus.followingshare.api.entity.AppInfo;
import com.bilibili.bplus.followingshare.api.entity.MediaRequest;
import com.syverio.client.core.report.XGMonitor;
import com.syverio.xgshare.bean.ShareInfoV2;
import com.syverio.xgshare.util.LogUtils;
import com.syverio.xgshare.util.Util;

import java.util.Locale;

public class BiliShare extends XGShare {
    private String clientId;
    private String clientSecret;

    /**
     * Holder idiom: the JVM creates sInstance once, when getInstance first touches this class.
     */
    private static final class BiliShareHolder {
        static final BiliShare sInstance = new BiliShare();
    }

    private BiliShare() {
    }

    public static BiliShare getInstance() {
        return BiliShareHolder.sInstance;
    }

    /**
     * Must run before shareV2; until then shareV2 returns without sharing. Calling it again
     * replaces the credentials used by later shares.
     */
    public void init(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.isInit = true;
    }

    private void shareLocalImage(Activity activity, ShareInfoV2 shareInfo) {
        // Sends only one image, taken from ImagePath, with Desc as the post text.
        BiliDynamicShare.shareMedia(activity, new MediaRequest.Builder().setLocalImages(new String[]{shareInfo.getImagePath()})
                        .setInputContent(shareInfo.getDesc()).build(),
                new DynamicShareListener() {
                    @Override
                    public void onShareSuccess() {
                        LogUtils.i("Bili was initialized successfully");
                        // Results are traced as code "0" for success, "1" for failure and "2" for
                        // cancel, each with the bilibili channel tag.
                        XGMonitor.getInstance().xgTrace("xgShareResult", "0", "", "tp3chan", "bilibili");
                    }

                    @Override
                    public void onShareFailed(int i, String s) {
                        LogUtils.e(String.format(Locale.getDefault(), "Sharing pictures to Bili fails, code: %d, msg: %s", i, s));
                        XGMonitor.getInstance().xgTrace("xgShareResult", "1", "", "tp3chan", "bilibili");
                    }

                    @Override
                    public void onShareCancel() {
                        LogUtils.i("Cancel to share to Bili");
                        XGMonitor.getInstance().xgTrace("xgShareResult", "2", "", "tp3chan", "bilibili");
                    }
                }, new AppInfo(clientId, clientSecret));
    }

    public void shareV2(Activity activity, ShareInfoV2 shareInfo) {
        if (!Util.isBiliAvailable(activity)) {
            LogUtils.w("Bili is not installed!");
            Toast.makeText(activity, activity.getString(2131427650), Toast.LENGTH_LONG).show();
            return;
        }
        // The availability check comes first, so a missing app shows the toast even before init.
        if (!isInit) {
            return;
        }
        // Any request other than Mode 0 with ContentType 0, such as an online link, is only
        // logged.
        if (shareInfo.getMode() == ShareInfoV2.MODE_LOCAL && shareInfo.getContentType() == ShareInfoV2.CONTENT_TYPE_IMAGE) {
            shareLocalImage(activity, shareInfo);
        } else {
            LogUtils.w(String.format(Locale.getDefault(), "Bili does not support sharing this type of resources. mode: %d type: %d",
                    shareInfo.getMode(), shareInfo.getContentType()));
        }
    }
}
