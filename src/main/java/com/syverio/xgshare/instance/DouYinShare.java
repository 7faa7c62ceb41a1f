/*
 * Shares images, videos and links to Douyin through its open SDK, either to a contact or to the
 * publish screen, using a lazily created singleton. init must run first: it stores the context,
 * configures the SDK factory with the key and sets the inherited isInit flag, which every public
 * share method checks. The file-based methods all follow one path. They turn a local file into a
 * URI string through Util.getUriFromFile with the two Douyin package names, wrap it in an
 * ImageObject or VideoObject inside MediaContent, set callerLocalEntry and call the SDK. shareV2
 * picks the helper from Channel, Mode and ContentType.
 */
package com.syverio.xgshare.instance;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;
import com.syverio.client.api.entity.ShareInfo;
import com.syverio.xgshare.bean.ShareInfoV2;
import com.syverio.xgshare.util.LogUtils;
import com.syverio.xgshare.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DouYinShare extends XGShare {
    /**
     * Fully qualified activity name set as callerLocalEntry on every file-based request here.
     * Moving or renaming that activity requires changing this string.
     */
    private static final String CALLBACK_ENTRY = "com.syverio.xgshare.util.DouYinCallbackActivity";

    private DouYinShare() {
    }

    public static DouYinShare getInstance() {
        return DouyinHolder.sInstance;
    }

    /**
     * The context is kept in mContext for the not-installed toasts. Each share method creates its
     * API object from the factory configured here.
     */
    public void init(Context context, String key) {
        mContext = context;
        DouYinOpenConfig config = new DouYinOpenConfig(key);
        DouYinOpenApiFactory.init(config);
        this.isInit = true;
    }

    /**
     * Shares the ShareInfo picture path to a Douyin contact. If the installed Douyin cannot share
     * to contacts, only a toast is shown.
     */
    public void shareImageToFriend(Activity activity, ShareInfo shareInfo) {
        if (!isInit) {
            return;
        }
        if (!Util.isDouYinAvailable(activity)) {
            LogUtils.w("DouYin is not installed!");
            Toast.makeText(mContext, activity.getString(2131427651), Toast.LENGTH_LONG).show();
            return;
        }
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);
        ShareToContact.Request request = new ShareToContact.Request();

        ArrayList<String> imgList = new ArrayList<>();
        List<String> allowList = new ArrayList<>();
        // Every file share in this class passes the same two package names; keep them in step if
        // one changes.
        allowList.add("com.ss.android.ugc.aweme");
        allowList.add("com.ss.android.ugc.aweme.lite");
        imgList.add(Util.getUriFromFile(activity, new File(shareInfo.getSharePicturePath()), allowList).toString());
        ImageObject imageObject = new ImageObject();
        imageObject.mImagePaths = imgList;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = imageObject;
        request.mMediaContent = mediaContent;
        request.callerLocalEntry = CALLBACK_ENTRY;
        if (douYinOpenApi.isAppSupportShareToContacts()) {
            douYinOpenApi.shareToContacts(request);
        } else {
            Toast.makeText(activity, "当前抖音版本不支持", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the ShareInfo picture path to Douyin's share flow. A channel of douyinpublishvideo, in
     * any letter case, wraps that same path as a video instead of an image.
     */
    public void shareImageToPublish(Activity activity, ShareInfo shareInfo) {
        if (!isInit) {
            return;
        }
        if (!Util.isDouYinAvailable(activity)) {
            LogUtils.w("DouYin is not installed!");
            Toast.makeText(mContext, activity.getString(2131427651), Toast.LENGTH_LONG).show();
            return;
        }
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);

        ArrayList<String> imgList = new ArrayList<>();
        List<String> allowList = new ArrayList<>();
        allowList.add("com.ss.android.ugc.aweme");
        allowList.add("com.ss.android.ugc.aweme.lite");
        imgList.add(Util.getUriFromFile(activity, new File(shareInfo.getSharePicturePath()), allowList).toString());
        com.bytedance.sdk.open.aweme.share.Share.Request request = new Share.Request();
        if ("douyinpublishvideo".equalsIgnoreCase(shareInfo.getShareChannel())) {
            VideoObject videoObject = new VideoObject();
            videoObject.mVideoPaths = imgList;
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = videoObject;
            request.mMediaContent = mediaContent;
        } else {
            ImageObject imageObject = new ImageObject();
            imageObject.mImagePaths = imgList;
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = imageObject;
            request.mMediaContent = mediaContent;
        }
        request.callerLocalEntry = CALLBACK_ENTRY;
        // Without publish support the request is still sent, just without shareToPublish set.
        if (douYinOpenApi.isAppSupportShareToPublish()) {
            request.shareToPublish = true;   //用于分享至发布器
        }
        douYinOpenApi.share(request);
    }

    /**
     * Shares a V2 local image to the publish screen using ImagePath. Like the video variant, it
     * still calls share when publish is unsupported.
     */
    private void shareLocalImageToPublish(Activity activity, ShareInfoV2 shareInfo) {
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);
        ArrayList<String> imgList = new ArrayList<>();
        List<String> allowList = new ArrayList<>();
        allowList.add("com.ss.android.ugc.aweme");
        allowList.add("com.ss.android.ugc.aweme.lite");
        imgList.add(Util.getUriFromFile(activity, new File(shareInfo.getImagePath()), allowList).toString());
        com.bytedance.sdk.open.aweme.share.Share.Request request = new Share.Request();
        ImageObject imageObject = new ImageObject();
        imageObject.mImagePaths = imgList;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = imageObject;
        request.mMediaContent = mediaContent;
        request.callerLocalEntry = CALLBACK_ENTRY;
        //用于分享至发布器
        if (douYinOpenApi.isAppSupportShareToPublish()) {
            request.shareToPublish = true;
        }
        douYinOpenApi.share(request);
    }

    /**
     * Same steps as the image variant, but reads VideoPath and wraps it in a VideoObject.
     */
    private void shareLocalVideoToPublish(Activity activity, ShareInfoV2 shareInfo) {
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);
        ArrayList<String> imgList = new ArrayList<>();
        List<String> allowList = new ArrayList<>();
        allowList.add("com.ss.android.ugc.aweme");
        allowList.add("com.ss.android.ugc.aweme.lite");
        imgList.add(Util.getUriFromFile(activity, new File(shareInfo.getVideoPath()), allowList).toString());
        Share.Request request = new Share.Request();
        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = imgList;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = videoObject;
        request.mMediaContent = mediaContent;
        request.callerLocalEntry = CALLBACK_ENTRY;
        //用于分享至发布器
        if (douYinOpenApi.isAppSupportShareToPublish()) {
            request.shareToPublish = true;
        }
        douYinOpenApi.share(request);
    }

    /**
     * Shares a V2 local image to a contact using ImagePath, and shows a toast when contact sharing
     * is unsupported.
     */
    private void shareLocalImageToFriend(Activity activity, ShareInfoV2 shareInfo) {
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);
        ShareToContact.Request request = new ShareToContact.Request();

        ArrayList<String> imgList = new ArrayList<>();
        List<String> allowList = new ArrayList<>();
        allowList.add("com.ss.android.ugc.aweme");
        allowList.add("com.ss.android.ugc.aweme.lite");
        imgList.add(Util.getUriFromFile(activity, new File(shareInfo.getImagePath()), allowList).toString());
        ImageObject imageObject = new ImageObject();
        imageObject.mImagePaths = imgList;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = imageObject;
        request.mMediaContent = mediaContent;
        request.callerLocalEntry = CALLBACK_ENTRY;
        if (douYinOpenApi.isAppSupportShareToContacts()) {
            douYinOpenApi.shareToContacts(request);
        } else {
            Toast.makeText(activity, "当前抖音版本不支持", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends a web link to a contact with Title and Desc. The URL is VideoUrl for video content and
     * LinkUrl for any other type, so an online image share sends LinkUrl, not ImageUrl. When
     * contact sharing is unsupported, nothing is shown.
     */
    private void shareLinkToFriend(Activity activity, ShareInfoV2 shareInfo) {
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activity);
        ContactHtmlObject object = new ContactHtmlObject();
        object.setHtml(ShareInfoV2.CONTENT_TYPE_VIDEO == shareInfo.getContentType() ? shareInfo.getVideoUrl() : shareInfo.getLinkUrl());
        object.setDiscription(shareInfo.getDesc());
        object.setTitle(shareInfo.getTitle());
        ShareToContact.Request request = new ShareToContact.Request();
        request.htmlObject = object;
        if (douYinOpenApi.isAppSupportShareToContacts()) {
            douYinOpenApi.shareToContacts(request);
        }
    }

    /**
     * Checks init before availability, so an uninitialized instance returns without a toast.
     * Channel douyinpublish, in any letter case, handles a local image or a local video and logs
     * anything else. Every other channel, null included, goes to the friend branch. There a local
     * image shares a file and any online mode shares a link; for example, Mode 1 with ContentType
     * 1 sends VideoUrl.
     */
    public void shareV2(Activity activity, ShareInfoV2 shareInfo) {
        if (!isInit) {
            return;
        }
        if (!Util.isDouYinAvailable(activity)) {
            LogUtils.w("DouYin is not installed!");
            Toast.makeText(mContext, activity.getString(2131427651), Toast.LENGTH_LONG).show();
            return;
        }
        if (ShareInfoV2.CHANNEL_DOUYIN_PUBLISH.equalsIgnoreCase(shareInfo.getChannel())) {
            if (shareInfo.getMode() == ShareInfoV2.MODE_LOCAL && shareInfo.getContentType() == ShareInfoV2.CONTENT_TYPE_IMAGE) {
                shareLocalImageToPublish(activity, shareInfo);
            } else if (shareInfo.getMode() == ShareInfoV2.MODE_LOCAL && ShareInfoV2.CONTENT_TYPE_VIDEO == shareInfo.getContentType()) {
                shareLocalVideoToPublish(activity, shareInfo);
            } else {
                LogUtils.w(String.format(Locale.getDefault(), "Douyin Publish does not support sharing this type of resources. mode: %d type: %d",
                        shareInfo.getMode(), shareInfo.getContentType()));
            }
        } else {
            if (shareInfo.getMode() == ShareInfoV2.MODE_LOCAL && shareInfo.getContentType() == ShareInfoV2.CONTENT_TYPE_IMAGE) {
                shareLocalImageToFriend(activity, shareInfo);
            } else if (ShareInfoV2.MODE_ONLINE == shareInfo.getMode()) {
                shareLinkToFriend(activity, shareInfo);
            } else {
                LogUtils.w(String.format(Locale.getDefault(), "Douyin Friend does not support sharing this type of resources. mode: %d type: %d",
                        shareInfo.getMode(), shareInfo.getContentType()));
            }
        }
    }

    /**
     * Holder idiom: this class is loaded on the first getInstance call, which creates the single
     * instance.
     */
    private static final class DouyinHolder {
        static final DouYinShare sInstance = new DouYinShare();
    }
}
