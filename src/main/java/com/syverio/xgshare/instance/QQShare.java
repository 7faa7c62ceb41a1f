/*
 * Builds Bundle requests for the Tencent SDK and sends them to QQ chats or Qzone through one
 * lazily created singleton. init must run first. It stores the context, creates the Tencent
 * instance with the package's fileprovider authority and sets isInit. Each overridden share method
 * returns at once while isInit is false, checks that the QQ client is installed, then reads paths
 * and text and picks a req_type. shareV2 makes the same checks once and then routes a ShareInfoV2
 * by channel, mode and content type to one of three helpers. Every SDK call gets a fresh
 * QQUiListener for its result.
 */
package com.syverio.xgshare.instance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.tauth.Tencent;
import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.entity.ShareInfo;
import com.syverio.xgshare.QQUiListener;
import com.syverio.xgshare.bean.ShareInfoV2;
import com.syverio.xgshare.util.LogUtils;
import com.syverio.xgshare.util.Util;

import java.util.ArrayList;
import java.util.Locale;

/**
 * QQ分享
 */
@SuppressWarnings("unused")
public final class QQShare extends XGShare {

    /**
     * Set only by a successful init, and each share path tests it for null before calling it.
     */
    private Tencent mTencent;

    /**
     * The instance lives in QQShareHolder, which the JVM loads on first access, so creation is
     * lazy and needs no locking.
     */
    public static QQShare getInstance() {
        return QQShareHolder.sInstance;
    }

    @Override
    public void init(Context mContext, String QQAppID) {
        // The context is stored before the guard, so a repeated call still replaces mContext even
        // though it logs a failure and creates nothing.
        this.mContext = mContext;
        if (isInit || null == this.mContext) {
            LogUtils.e("Failed to init QQ");
        } else {
            // The authority is derived from the package name, so package a.b gives
            // a.b.fileprovider.
            String authority = this.mContext.getPackageName() + ".fileprovider";
            //初始化QQ分享
            mTencent = Tencent.createInstance(QQAppID, this.mContext, authority);
            //设置已授权
            Tencent.setIsPermissionGranted(true);
            // The flag is set only after createInstance returns, so an exception there leaves the
            // object uninitialised and init can be tried again.
            isInit = true;
            LogUtils.i("QQ initialized successfully");
        }
    }

    @Override
    public void shareImage(Activity mActivity, ShareInfo mShareInfo, String appName, ShareCallBack callBack) {
        if (!isInit) {
            return;
        }
        //判断是否安装QQ
        if (mContext != null && !Util.isQQClientAvailable(mContext)) {
            LogUtils.w("QQ is not installed!");
            Toast.makeText(mContext, mActivity.getString(2131427652), Toast.LENGTH_LONG).show();
            return;
        }
        String imageUrl = mShareInfo.getSharePicturePath();
        LogUtils.i("QQ share imageUrl: " + imageUrl);
        Bundle params = new Bundle();
        //本地图片路径
        params.putString("imageLocalUrl", imageUrl);
        //标识该消息的来源应用
        params.putString("appName", appName);
        // In the SDK's chat types, 5 is the image-only share, which takes the path from
        // imageLocalUrl rather than imageUrl.
        params.putInt("req_type", 5);
        // If either mTencent or mActivity is null, nothing is sent and callBack is never called.
        if (null != mTencent && mActivity != null) {
            LogUtils.i("Begin to shareToQQ");
            mTencent.shareToQQ(mActivity, params, new QQUiListener());
            //分享成功回调
            if (callBack != null) {
                // This runs as soon as shareToQQ returns, with an empty string. The user's actual
                // outcome in QQ reaches only the QQUiListener.
                callBack.onShareSuccess("");
            }
        }
    }

    @Override
    public void shareImageText(Activity mActivity, ShareInfo mShareInfo, String appName, ShareCallBack callBack) {
        if (!isInit) {
            return;
        }
        //判断是否安装QQ
        if (mContext != null && !Util.isQQClientAvailable(mContext)) {
            LogUtils.w("QQ is not installed!");
            Toast.makeText(mContext, mActivity.getString(2131427652), Toast.LENGTH_LONG).show();
            return;
        }
        String imageUrl = mShareInfo.getSharePicturePath();
        String title = mShareInfo.getShareTitle();
        String content = mShareInfo.getShareContent();
        String targetUrl = mShareInfo.getShareLinkUrl();

        // A null activity ends the call silently, with no callback.
        if (null != mActivity) {
            LogUtils.i("QQ share imageUrl: " + imageUrl);
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            //分享的标题
            params.putString("title", title);
            //分享的消息摘要
            params.putString("summary", content);
            //这条分享消息被好友点击后的跳转URL。
            params.putString("targetUrl", targetUrl);
            //分享图片的URL或者本地路径
            params.putString("imageUrl", imageUrl);
            //标识该消息的来源应用
            params.putString("appName", appName);
            if (null != mTencent) {
                LogUtils.i("Begin to shareToQQ");
                mTencent.shareToQQ(mActivity, params, new QQUiListener());
                //分享成功回调
                if (callBack != null) {
                    callBack.onShareSuccess("");
                }
            }
        }
    }

    @Override
    public void XGShareQQZoneImageText(Activity mActivity, ShareInfo mShareInfo, ShareCallBack callBack) {
        if (!isInit) {
            return;
        }
        //判断是否安装QQ
        if (mContext != null && !Util.isQQClientAvailable(mContext)) {
            LogUtils.w("QQ is not installed!");
            Toast.makeText(mContext, mActivity.getString(2131427652), Toast.LENGTH_LONG).show();
            return;
        }
        String imageUrl = mShareInfo.getSharePicturePath();
        String title = mShareInfo.getShareTitle();
        String content = mShareInfo.getShareContent();
        String targetUrl = mShareInfo.getShareLinkUrl();

        if (null != mActivity) {
            LogUtils.i("QQ share imageUrl: " + imageUrl);
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            //分享的标题
            params.putString("title", title);
            //分享的消息摘要
            params.putString("summary", content);
            //这条分享消息被好友点击后的跳转URL。
            params.putString("targetUrl", targetUrl);
            //分享图片的URL或者本地路径
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(imageUrl);
            // Qzone reads imageUrl as an ArrayList, so the single path is wrapped in a one-element
            // list.
            params.putStringArrayList("imageUrl", imageUrls);
            if (null != mTencent) {
                LogUtils.i("Begin to shareToQzone");
                mTencent.shareToQzone(mActivity, params, new QQUiListener());
                //分享成功回调
                if (callBack != null) {
                    callBack.onShareSuccess("");
                }
            }
        }
    }

    @Override
    public void XGShareQQZoneImage(Activity mActivity, ShareInfo mShareInfo, ShareCallBack callBack) {
        if (!isInit) {
            return;
        }
        //判断是否安装QQ
        if (mContext != null && !Util.isQQClientAvailable(mContext)) {
            LogUtils.w("QQ is not installed!");
            Toast.makeText(mContext, mActivity.getString(2131427652), Toast.LENGTH_LONG).show();
            return;
        }
        String imageUrl = mShareInfo.getSharePicturePath();
        String content = mShareInfo.getShareContent();

        if (null != mActivity) {
            LogUtils.i("QQ share imageUrl: " + imageUrl);
            Bundle params = new Bundle();
            //分享的摘要
            params.putString("summary", content);

            // Channel "qqzonevideo", in any case, selects type 4 with videoPath. Any other
            // channel, including null, takes the image branch with type 3 and a one-item list.
            if ("qqzonevideo".equalsIgnoreCase(mShareInfo.getShareChannel())) {
                //视频地址
                params.putInt("req_type", 4);
                params.putString("videoPath", imageUrl);
            } else {
                ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(imageUrl);
                params.putInt("req_type", 3);
                params.putStringArrayList("imageUrl", imageUrls);
            }
            if (null != mTencent) {
                LogUtils.i("Begin to publishToQzone");
                mTencent.publishToQzone(mActivity, params, new QQUiListener());
                //分享成功回调
                if (callBack != null) {
                    callBack.onShareSuccess("");
                }
            }
        }
    }

    /**
     * ShareInfoV2 counterpart of XGShareQQZoneImage. It also sets a title. It makes no isInit or
     * installed check, because shareV2 does both before calling it.
     */
    private void shareToQQZone(Activity activity, ShareInfoV2 info) {
        if (null == activity) {
            return;
        }
        Bundle params = new Bundle();
        //分享的标题和摘要
        params.putString("title", info.getTitle());
        params.putString("summary", info.getDesc());
        int contentType = info.getContentType();
        // CONTENT_TYPE_VIDEO sends getVideoPath with type 4. Every other content type sends
        // getImagePath with type 3.
        if (ShareInfoV2.CONTENT_TYPE_VIDEO == contentType) {
            String videoPath = info.getVideoPath();
            //视频地址
            params.putInt("req_type", 4);
            params.putString("videoPath", videoPath);
        } else {
            String imagePath = info.getImagePath();
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(imagePath);
            params.putInt("req_type", 3);
            params.putStringArrayList("imageUrl", imageUrls);
        }
        if (null != mTencent) {
            mTencent.publishToQzone(activity, params, new QQUiListener());
        }
    }

    /**
     * Public, yet it skips the isInit and installed checks that shareV2 makes before reaching it.
     * The app name is read from the activity instead of being passed in.
     */
    public void shareLocalImageToQQFriend(Activity activity, ShareInfoV2 info) {
        String imagePath = info.getImagePath();
        if (null == activity) {
            return;
        }
        LogUtils.i("QQ share imageUrl: " + imagePath);
        Bundle params = new Bundle();
        //本地图片路径
        params.putString("imageLocalUrl", imagePath);
        //标识该消息的来源应用
        params.putString("appName", Util.getAppName(activity));
        params.putInt("req_type", 5);
        if (null != mTencent) {
            mTencent.shareToQQ(activity, params, new QQUiListener());
        }
    }

    public void shareLinkToQQFriend(Activity activity, ShareInfoV2 info) {
        String coverPath = info.getCoverPath();
        String title = info.getTitle();
        String desc = info.getDesc();
        String targetUrl;
        // Video content sends the friend to getVideoUrl. Any other content type uses getLinkUrl.
        if (ShareInfoV2.CONTENT_TYPE_VIDEO == info.getContentType()) {
            targetUrl = info.getVideoUrl();
        } else {
            targetUrl = info.getLinkUrl();
        }
        if (null == activity) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        //分享的标题
        params.putString("title", title);
        //分享的消息摘要
        params.putString("summary", desc);
        //这条分享消息被好友点击后的跳转URL。
        params.putString("targetUrl", targetUrl);
        //分享图片的URL或者本地路径
        if (!TextUtils.isEmpty(coverPath)) {
            params.putString("imageUrl", coverPath);
        }
        //标识该消息的来源应用
        params.putString("appName", Util.getAppName(activity));
        if (null != mTencent) {
            mTencent.shareToQQ(activity, params, new QQUiListener());
        }
    }

    @Override
    public void shareV2(Activity activity, ShareInfoV2 info) {
        if (!isInit) {
            return;
        }
        //判断是否安装QQ
        if (mContext != null && !Util.isQQClientAvailable(mContext)) {
            LogUtils.w("QQ is not installed!");
            Toast.makeText(mContext, activity.getString(2131427652), Toast.LENGTH_LONG).show();
            return;
        }
        String channel = info.getChannel();
        int mode = info.getMode();
        int contentType = info.getContentType();
        // Qzone accepts any local content, because shareToQQZone branches on content type itself.
        // Qzone in online mode falls through to the warning.
        if ("qqzone".equalsIgnoreCase(channel) && mode == ShareInfoV2.MODE_LOCAL) {
            // QQ空间分享本地图片或视频
            shareToQQZone(activity, info);
            return;
        }
        if ("qqfriend".equalsIgnoreCase(channel)) {
            // For qqfriend, local mode needs image content, while online mode takes any content
            // type. For example, local video to a friend reaches the warning below.
            if (mode == ShareInfoV2.MODE_LOCAL && contentType == ShareInfoV2.CONTENT_TYPE_IMAGE) {
                // 聊天中分享本地图片
                shareLocalImageToQQFriend(activity, info);
                return;
            }
            if (ShareInfoV2.MODE_ONLINE == mode) {
                // 聊天中分享链接
                shareLinkToQQFriend(activity, info);
                return;
            }
        }
        // Unmatched combinations are only logged, and this path has no callback to report them.
        LogUtils.w(String.format(Locale.getDefault(), "QQ does not support sharing this type of resources." +
                " mode: %d type: %d", mode, contentType));
    }

    private static final class QQShareHolder {
        static final QQShare sInstance = new QQShare();
    }
}
