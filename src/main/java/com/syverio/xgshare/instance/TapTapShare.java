/*
 * Shares a local image to TapTap by building a TapTapShareBuilder request and reading the integer
 * it returns, where 0 means success. init stores the context, app id and fail URL in the singleton
 * and sets isInit without checking any of them. Before the image is attached as a footer image, it
 * is turned into a Uri granted to the TapTap package. share reports through a ShareCallBack, while
 * shareV2 accepts only local images and reports through XGMonitor traces.
 */
package com.syverio.xgshare.instance;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.taptapshare.TapTapShareBuilder;
import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.entity.ShareInfo;
import com.syverio.client.core.report.XGMonitor;
import com.syverio.xgshare.bean.ShareInfoV2;
import com.syverio.xgshare.util.LogUtils;
import com.syverio.xgshare.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * TapTap分享
 */
public final class TapTapShare extends XGShare {

    /**
     * Package that file Uris are granted to, so TapTap can read the shared image.
     */
    private static final String TAPTAP_PACKAGE = "com.taptap";

    private String mAppId;
    private String mTapTapUrl;

    /**
     * Private, so the only instance is the one TapTapShareHolder creates on first access.
     */
    private TapTapShare() {
        //empty
    }

    public static TapTapShare getInstance() {
        return TapTapShareHolder.sInstance;
    }

    /**
     * Unlike the QQ and WeChat versions, this has no guard, so each call replaces all three
     * values.
     */
    public void init(Context mContext, String mAppId, String tapTapUrl) {
        this.mContext = mContext;
        this.mAppId = mAppId;
        this.mTapTapUrl = tapTapUrl;
        isInit = true;
    }

    @Override
    public void share(Activity activity, ShareInfo mShareInfo, ShareCallBack callBack) {
        if (!isInit) {
            return;
        }
        ArrayList<Uri> mFiles = new ArrayList<>();
        // getSharePicturePath must not be null, because new File(null) throws
        // NullPointerException.
        Uri imageUri = Util.getUriFromFile(mContext, new File(mShareInfo.getSharePicturePath()), TAPTAP_PACKAGE);
        mFiles.add(imageUri);
        int code = new TapTapShareBuilder()
                .addTitle(mShareInfo.getShareTitle())
                .addContents(mShareInfo.getShareContent())
                .addAppId(mAppId)
                .addFailUrl(mTapTapUrl)
                .addFooterImageUrls(mFiles)
                .build().share(activity);
        // Any non-zero code counts as failure. Both callbacks receive an empty string.
        if (code == 0) {
            LogUtils.i("Successful sharing on TapTap");
            if (callBack != null)
                callBack.onShareSuccess("");
        } else {
            LogUtils.w("Sharing to TapTap failed, code: " + code);
            if (callBack != null)
                callBack.onShareFail("");
        }
    }

    private void shareLocalImage(Activity activity, ShareInfoV2 info) {
        if (!isInit)
            return;
        // The request carries exactly one footer image.
        ArrayList<Uri> mFiles = new ArrayList<>();
        Uri imageUri = Util.getUriFromFile(mContext, new File(info.getImagePath()), TAPTAP_PACKAGE);
        mFiles.add(imageUri);
        int code = new TapTapShareBuilder()
                .addTitle(info.getTitle())
                .addContents(info.getDesc())
                .addAppId(mAppId)
                .addFailUrl(mTapTapUrl)
                .addFooterImageUrls(mFiles)
                .build()
                .share(activity);
        if (code == 0) {
            LogUtils.i("Successful sharing on TapTap");
            // The second argument records the result, "0" for success and "1" for failure. The
            // last pair tags the channel.
            XGMonitor.getInstance().xgTrace("xgShareResult", "0", "", "tp3chan", "taptappublish");
        } else {
            LogUtils.w("Sharing to TapTap failed, code: " + code);
            XGMonitor.getInstance().xgTrace("xgShareResult", "1", "", "tp3chan", "taptappublish");
        }
    }

    @Override
    public void shareV2(Activity activity, ShareInfoV2 info) {
        // There is no isInit check here. shareLocalImage makes it, and other modes only log.
        int mode = info.getMode();
        int contentType = info.getContentType();
        if (mode == ShareInfoV2.MODE_LOCAL && contentType == ShareInfoV2.CONTENT_TYPE_IMAGE) {
            shareLocalImage(activity, info);
        } else {
            LogUtils.w(String.format(Locale.getDefault(), "TapTap does not support sharing this type of resources." +
                    " mode: %d type: %d", mode, contentType));
        }
    }

    private static final class TapTapShareHolder {
        static final TapTapShare sInstance = new TapTapShare();
    }
}
