/*
 * Dispatches share requests. init stores the host activity and the application context, then
 * initialises each platform's share singleton from a config map or from XGInfo values. share and
 * shareV2 route a request to one platform according to its channel string. init must run before
 * any share call, because the dispatch methods read mActivity and mContext, which only init sets.
 * The most recent callback is kept in callBack so other code can fetch it through getCallBack.
 */
package com.syverio.xgshare;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.entity.ShareInfo;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.core.report.XGMonitor;
import com.syverio.xgshare.bean.ShareInfoV2;
import com.syverio.xgshare.instance.BiliShare;
import com.syverio.xgshare.instance.DouYinShare;
import com.syverio.xgshare.instance.QQShare;
import com.syverio.xgshare.instance.TapTapShare;
import com.syverio.xgshare.instance.WeChatShare;
import com.syverio.xgshare.instance.WeiboShare;
import com.syverio.xgshare.instance.XhsShare;
import com.syverio.xgshare.util.LogUtils;
import com.syverio.xgshare.util.Util;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

public final class ShareManager {

    private static final String SHARED_DEFAULT_IMG = "xg_share_default_img.png";
    private static final String SHARED_DEFAULT_VIDEO = "xg_share_default_video.mp4";

    /**
     * Held weakly so the singleton does not keep the activity alive after it is destroyed.
     */
    private WeakReference<Activity> mActivity;
    /**
     * The application context outlives the activity. It is used for platform init and for the
     * unsupported-channel toast.
     */
    private Context mContext = null;
    /**
     * Overwritten on every share or shareV2 call, so it reflects only the latest request.
     */
    private ShareCallBack callBack;

    private static final boolean copyDefaultMediaFile = false;

    /**
     * The instance is created on the first getInstance call, and JVM class initialisation
     * guarantees a single instance without locking.
     */
    private static final class ShareManagerHolder {
        static final ShareManager sInstance = new ShareManager();
    }

    public static ShareManager getInstance() {
        return ShareManagerHolder.sInstance;
    }

    /**
     * Skips init when appKey is null or empty. The redirect URL and scope are passed on as given,
     * even if null.
     */
    private void initWeibo(String appKey, String mWeiboRedirectUrl, String mWeiboScope) {
        if (TextUtils.isEmpty(appKey)) {
            LogUtils.w("Weibo appKey is empty!");
            return;
        }
        WeiboShare.getInstance().init(mContext, appKey, mWeiboRedirectUrl, mWeiboScope);
    }

    private void initWechat(String appId) {
        if (TextUtils.isEmpty(appId)) {
            LogUtils.w("Wechat appId is empty!");
            return;
        }
        WeChatShare.getInstance().init(mContext, appId);
    }

    private void initQQ(String appId) {
        if (TextUtils.isEmpty(appId)) {
            LogUtils.w("QQ appId is empty!");
            return;
        }
        QQShare.getInstance().init(mContext, appId);
    }

    /**
     * Unlike Wechat, QQ and Weibo, the Douyin, TapTap, Xhs and Bili inits read their keys from
     * XGInfo with an empty default rather than from the init map.
     */
    private void initDouyinShare() {
        String appKey = XGInfo.getValue("douyinclientkey", "");
        if (TextUtils.isEmpty(appKey)) {
            LogUtils.w("Douyin clientKey is empty!");
            return;
        }
        DouYinShare.getInstance().init(mContext, appKey);
    }

    private void initTapTapShare() {
        String appId = XGInfo.getValue("taptapappid", "");
        // Only appId is required. clientId may be empty and is passed through unchanged.
        String clientId = XGInfo.getValue("taptapurl", "");
        if (TextUtils.isEmpty(appId)) {
            LogUtils.w("Taptap appId is empty!");
            return;
        }
        TapTapShare.getInstance().init(mContext, appId, clientId);
    }

    private void initXhsShare() {
        String appId = XGInfo.getValue("xhsappkey", "");
        if (TextUtils.isEmpty(appId)) {
            LogUtils.w("Xhs appKey is empty!");
            return;
        }
        XhsShare.getInstance().init(mContext, appId);
    }

    private void initBiliShare() {
        String clientId = XGInfo.getValue("biliClientId", "");
        String clientSecret = XGInfo.getValue("biliClientSecret", "");
        // Both values are required, and Bili init is the only one that takes no context.
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientSecret)) {
            LogUtils.w("Bili params are empty!");
            return;
        }
        BiliShare.getInstance().init(clientId, clientSecret);
    }

    /**
     * A null activity throws before any platform is initialised. A null map only makes the Wechat,
     * QQ and Weibo blocks throw, which is caught and logged, while the XGInfo-based inits still
     * run.
     */
    public void init(final Activity mActivity, Map<String, String> map) {
        this.mActivity = new WeakReference<>(mActivity);
        this.mContext = mActivity.getApplicationContext();

        try {
            // Begin and End traces bracket only Wechat, QQ and Weibo, so a Begin trace without a
            // matching End trace means that init threw.
            XGMonitor.getInstance().xgTrace("xgShareInitWechatBegin", "", "");
            initWechat(map.get("wechatappid"));
            XGMonitor.getInstance().xgTrace("xgShareInitWechatEnd", "", "");
        } catch (Exception e) {
            LogUtils.e("Failed to init wechat share", e);
        }

        try {
            XGMonitor.getInstance().xgTrace("xgShareInitQQBegin", "", "");
            initQQ(map.get("qqappid"));
            XGMonitor.getInstance().xgTrace("xgShareInitQQEnd", "", "");
        } catch (Exception e) {
            LogUtils.e("Failed to init qq share", e);
        }

        try {
            XGMonitor.getInstance().xgTrace("xgShareInitWeiboBegin", "", "");
            initWeibo(map.get("weiboappkey"), map.get("weiboredirecturl"), map.get("weiboscope"));
            XGMonitor.getInstance().xgTrace("xgShareInitWeiboEnd", "", "");
        } catch (Exception e) {
            LogUtils.e("Failed to init weibo share", e);
        }

        // These blocks catch Throwable rather than Exception, so errors such as
        // NoClassDefFoundError from an absent platform SDK are logged instead of propagating.
        try {
            initDouyinShare();
        } catch (Throwable t) {
            LogUtils.e("Failed to init DouYin share", t);
        }

        try {
            initTapTapShare();
        } catch (Throwable t) {
            LogUtils.e("Failed to init TapTap share", t);
        }

        try {
            initXhsShare();
        } catch (Throwable t) {
            LogUtils.e("Failed to init Xhs share", t);
        }

        try {
            initBiliShare();
        } catch (Throwable t) {
            LogUtils.e("Failed to init Bili share", t);
        }
    }

    public ShareCallBack getCallBack() {
        return callBack;
    }

    /**
     * The picture-existence check only logs, so a missing file does not stop the dispatch below.
     */
    public void share(ShareInfo shareInfo, ShareCallBack callback) {
        checkShareFileExists(shareInfo.getSharePicturePath());
        try {
            LogUtils.i("Begin to share, info: " + shareInfo);
            this.callBack = callback;

            setDefaultSharePath(shareInfo);

            // Channel matching ignores case. Some channel variants share one handler, which
            // re-reads the channel where it has to tell them apart. For example, "QQImageText"
            // goes to qqImageShare, which then calls shareImageText.
            String channel = shareInfo.getShareChannel();
            if ("weichatfriendweb".equalsIgnoreCase(channel)) {
                WeChatShare.getInstance().shareWeb("Session", shareInfo, callback);
            } else if ("weichatzoneweb".equalsIgnoreCase(channel)) {
                WeChatShare.getInstance().shareWeb("Timeline", shareInfo, callback);
            } else if ("weichatfriend".equalsIgnoreCase(channel)) {
                WeChatShare.getInstance().shareImageWithPath("Session", shareInfo, callback);
            } else if ("weichatzone".equalsIgnoreCase(channel)) {
                WeChatShare.getInstance().shareImageWithPath("Timeline", shareInfo, callback);
            } else if ("weibo".equalsIgnoreCase(channel) || "weibovideo".equalsIgnoreCase(channel)) {
                // The Weibo and Douyin calls take no callback argument, so for those channels the
                // callback is only stored in callBack.
                WeiboShare.getInstance().shareImage(mActivity.get(), shareInfo);
            } else if ("weiboweb".equalsIgnoreCase(channel)) {
                WeiboShare.getInstance().ShareWeb(mActivity.get(), shareInfo, callback);
            } else if ("qqimage".equalsIgnoreCase(channel) || "qqimagetext".equalsIgnoreCase(channel)) {
                qqImageShare(mActivity, shareInfo, callback);
            } else if ("qqzoneimage".equalsIgnoreCase(channel) || "qqzoneimagetext".equalsIgnoreCase(channel) || "qqzonevideo".equalsIgnoreCase(channel)) {
                qqZoneImageShare(mActivity, shareInfo, callback);
            } else if ("douyinfriend".equalsIgnoreCase(channel)) {
                DouYinShare.getInstance().shareImageToFriend(mActivity.get(), shareInfo);
            } else if ("douyinpublish".equalsIgnoreCase(channel) || "douyinpublishvideo".equalsIgnoreCase(channel)) {
                DouYinShare.getInstance().shareImageToPublish(mActivity.get(), shareInfo);
            } else if ("taptappublish".equalsIgnoreCase(channel)) {
                TapTapShare.getInstance().share(mActivity.get(), shareInfo, callback);
            } else if ("xhsnote".equalsIgnoreCase(channel) || "xhsnotevideo".equalsIgnoreCase(channel)) {
                XhsShare.getInstance().share(mActivity.get(), shareInfo, callback);
            } else {
                // Unrecognised and null channels end up here, and the toast shows the channel as
                // it was received.
                Toast.makeText(mContext, String.format("Sharing to %s is not supported", channel), Toast.LENGTH_LONG).show();
            }
        } catch (Throwable t) {
            LogUtils.e("xg Sharing failure", t);
            t.printStackTrace();
        }
    }

    /**
     * shareV2: 按 ShareInfoV2 的渠道分发分享
     */
    public void shareV2(ShareInfoV2 shareInfo, ShareCallBack callback) {
        // Uses a different channel vocabulary from share: "wechatfriend" instead of
        // "weichatfriend", "qqfriend" and "qqzone", plus "bilibili", which share has no case for.
        this.callBack = callback;
        String channel = shareInfo.getChannel();
        // Traces the start with the channel under the key tp3chan before dispatching. Unlike
        // share, nothing in this method catches exceptions, so they propagate to the caller.
        XGMonitor.getInstance().xgTrace("xgShareBegin", "0", "", "tp3chan", channel);

        if ("weibo".equalsIgnoreCase(channel)) {
            WeiboShare.getInstance().shareV2(mActivity.get(), shareInfo);
        } else if ("douyinfriend".equalsIgnoreCase(channel) || "douyinpublish".equalsIgnoreCase(channel)) {
            DouYinShare.getInstance().shareV2(mActivity.get(), shareInfo);
        } else if ("wechatfriend".equalsIgnoreCase(channel) || "wechatzone".equalsIgnoreCase(channel)) {
            WeChatShare.getInstance().shareV2(shareInfo);
        } else if ("qqfriend".equalsIgnoreCase(channel) || "qqzone".equalsIgnoreCase(channel)) {
            QQShare.getInstance().shareV2(mActivity.get(), shareInfo);
        } else if ("xhsnote".equalsIgnoreCase(channel)) {
            XhsShare.getInstance().shareV2(mActivity.get(), shareInfo);
        } else if ("taptappublish".equalsIgnoreCase(channel)) {
            TapTapShare.getInstance().shareV2(mActivity.get(), shareInfo);
        } else if ("bilibili".equalsIgnoreCase(channel)) {
            BiliShare.getInstance().shareV2(mActivity.get(), shareInfo);
        } else {
            Toast.makeText(mContext, String.format("Sharing to %s is not supported", shareInfo.getChannel()), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only logs: a missing file is reported but never throws or changes the flow. Null or empty
     * paths are skipped.
     */
    private void checkShareFileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            LogUtils.e(String.format("Share %s Picture is not found!!!", path));
        }
    }

    /**
     * @param mActivity  上下文
     * @param shareInfo  分享显示信息类
     * @param shareBack  分享回调
     */
    private void qqImageShare(WeakReference<Activity> mActivity, ShareInfo shareInfo, ShareCallBack shareBack) {
        String shareBtn = shareInfo.getShareChannel();
        // The app name is looked up only for QQ friend shares; the QQ Zone path does not use it.
        String shareAppName = Util.getAppName(mContext);
        // Called only for qqimage or qqimagetext, so exactly one of these branches runs.
        if ("qqimage".equalsIgnoreCase(shareBtn)) { // 图片
            QQShare.getInstance().shareImage(mActivity.get(), shareInfo, shareAppName, shareBack);
        } else if ("qqimagetext".equalsIgnoreCase(shareBtn)) { // 图文
            QQShare.getInstance().shareImageText(mActivity.get(), shareInfo, shareAppName, shareBack);
        }
    }

    /**
     * @param mActivity  上下文
     * @param shareInfo  分享显示信息类
     * @param shareBack  分享回调
     */
    private void qqZoneImageShare(WeakReference<Activity> mActivity, ShareInfo shareInfo, ShareCallBack shareBack) {
        String shareBtn = shareInfo.getShareChannel();
        // qqzonevideo goes to the same image method as qqzoneimage.
        if ("qqzoneimage".equalsIgnoreCase(shareBtn) || "qqzonevideo".equalsIgnoreCase(shareBtn)) {
            QQShare.getInstance().XGShareQQZoneImage(mActivity.get(), shareInfo, shareBack);
        } else if ("qqzoneimagetext".equalsIgnoreCase(shareBtn)) { // 图文
            QQShare.getInstance().XGShareQQZoneImageText(mActivity.get(), shareInfo, shareBack);
        }
    }

    private void setDefaultSharePath(ShareInfo shareInfo) {
    }
}
