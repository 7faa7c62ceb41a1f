package com.syverio.xgshare.instance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.entity.ShareInfo;
import com.syverio.xgshare.bean.ShareInfoV2;
import com.syverio.xgshare.util.LogUtils;
import com.syverio.xgshare.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * 微信分享
 */
public final class WeChatShare extends XGShare {
    /**
     * Pixel length of the thumbnail's longer side. The shorter side keeps the original aspect
     * ratio.
     */
    private static final int THUMB_SIZE = 100;

    /**
     * Package that file Uris are granted to, so WeChat can open the image path.
     */
    private static final String GRANT_PACKAGE = "com.tencent.mm";
    /**
     * Created and registered in init. Every send goes through this one instance.
     */
    private IWXAPI api;

    public static WeChatShare getInstance() {
        return WechatShareHolder.sInstance;
    }

    @Override
    public void init(Context mContext, String WeixinAppID) {
        // As with QQ, the context is replaced before the guard, and a second call only logs.
        this.mContext = mContext;
        if (isInit || null == this.mContext) {
            LogUtils.e("Failed to init Wechat");
        } else {
            //初始化微信
            api = WXAPIFactory.createWXAPI(this.mContext, WeixinAppID, false);
            // registerApp follows createWXAPI with the same app id. Sends made before it are not
            // expected to reach WeChat.
            api.registerApp(WeixinAppID);
            isInit = true;
            LogUtils.i("Wechat initialized successfully");
        }
    }

    @Override
    public void shareImageWithPath(String type, ShareInfo mShareInfo, ShareCallBack callBack) {
        if (!isInit) {
            return;
        }
        //判断是否安装微信
        if (mContext != null && !Util.isWechatAvailable(mContext)) {
            LogUtils.w("Wechat is not installed!");
            Toast.makeText(mContext, mContext.getString(2131427654),
                    Toast.LENGTH_LONG).show();
            return;
        }
        String imagePath = mShareInfo.getSharePicturePath();
        String content = mShareInfo.getShareContent();
        String shareTitle = mShareInfo.getShareTitle();

        try {
            // A null path shows a toast and returns without calling callBack.
            if (null == imagePath) {
                Toast.makeText(mContext, "your path is null" + " Path = " + imagePath, Toast.LENGTH_LONG)
                        .show();
            } else {
                WXImageObject imageObject = new WXImageObject();
                // WeChat receives a granted content Uri string, while the thumbnail is decoded
                // locally from the raw file path.
                Uri uri = Util.getUriFromFile(mContext, new File(imagePath), GRANT_PACKAGE);
                String imageUri = uri.toString();

                LogUtils.i("Wechat share image uri = " + imageUri);
                imageObject.setImagePath(imageUri);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                msg.description = content;
                msg.title = shareTitle;
                Bitmap bmp = BitmapFactory.decodeFile(imagePath);

                //设置缩略图
                int bSize = bmp.getWidth();
                int bSizeH = bmp.getHeight();
                int newWidth, newHeight;
                LogUtils.i(String.format(Locale.getDefault(), "The bitmap width: %d, bitmap height: %d", bSize, bSizeH));
                // For example, 800x600 gives 100x75, 600x800 gives 75x100, and a square 500x500
                // takes the else branch and gives 100x100.
                if (bSize > bSizeH) {
                    // Integer division truncates; a strip thinner than a hundredth of its length,
                    // e.g. 1000x5, keeps a side of 1.
                    newHeight = Math.max(1, bSizeH * THUMB_SIZE / bSize);
                    newWidth = THUMB_SIZE;
                } else {
                    newWidth = Math.max(1, bSize * THUMB_SIZE / bSizeH);
                    newHeight = THUMB_SIZE;
                }
                LogUtils.i(String.format(Locale.getDefault(), "The THUMB width %d height %d", newWidth, newHeight));
                msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true), true);
                // The full-size bitmap is recycled once the scaled copy is encoded, and it is not
                // used after this line.
                bmp.recycle();

                LogUtils.i("The thumbData length is-->" + msg.thumbData.length);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction is "img" followed by the current millisecond count.
                req.transaction = buildTransaction("img");
                req.message = msg;

                if (TextUtils.equals(type, "Timeline")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else if (TextUtils.equals(type, "Session")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    // An unknown type returns here after the thumbnail work, without calling
                    // callBack.
                    LogUtils.e("share type is error");
                    return;
                }
                LogUtils.i("The req is-->" + req);
                // A request that sendReq refuses reaches onShareFail.
                boolean result = api.sendReq(req);
                LogUtils.i("The result is-->" + result);
                if (callBack != null && result) {
                    callBack.onShareSuccess("");
                } else if (callBack != null) {
                    callBack.onShareFail("");
                }
            }
        } catch (Throwable e) {
            LogUtils.e("Sharing to Wechat failed", e);
            if (callBack != null) {
                callBack.onShareFail(e.getMessage());
            }
        }
    }

    /**
     * ShareInfoV2 version of shareImageWithPath, using the same Uri and thumbnail steps. The scene
     * comes from the channel, sendReq's result is ignored, and errors are only logged.
     */
    private void shareLocalImage(ShareInfoV2 info) {
        String imagePath = info.getImagePath();
        String content = info.getDesc();
        String shareTitle = info.getTitle();
        try {
            if (imagePath == null) {
                Toast.makeText(mContext, "your path is null" + " Path = " + imagePath, Toast.LENGTH_LONG).show();
            } else {
                WXImageObject imageObject = new WXImageObject();
                Uri uri = Util.getUriFromFile(mContext, new File(imagePath), GRANT_PACKAGE);
                String imageUri = uri.toString();

                LogUtils.i("Wechat share image uri = " + imageUri);
                imageObject.setImagePath(imageUri);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                msg.description = content;
                msg.title = shareTitle;
                Bitmap bmp = BitmapFactory.decodeFile(imagePath);

                //设置缩略图
                int bSize = bmp.getWidth();
                int bSizeH = bmp.getHeight();
                int newWidth, newHeight;
                LogUtils.i(String.format(Locale.getDefault(), "The bitmap width: %d, bitmap height: %d", bSize, bSizeH));
                if (bSize > bSizeH) {
                    newHeight = Math.max(1, bSizeH * THUMB_SIZE / bSize);
                    newWidth = THUMB_SIZE;
                } else {
                    newWidth = Math.max(1, bSize * THUMB_SIZE / bSizeH);
                    newHeight = THUMB_SIZE;
                }
                LogUtils.i(String.format(Locale.getDefault(), "The THUMB width %d height %d", newWidth, newHeight));
                msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true), true);
                bmp.recycle();

                LogUtils.i("The thumbData length is-->" + msg.thumbData.length);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;

                // Only "wechatzone", in any case, goes to Moments. Every other channel, including
                // null, goes to a chat.
                if ("wechatzone".equalsIgnoreCase(info.getChannel())) {
                    //分享到朋友圈
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                } else {
                    //微信好友
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }
                api.sendReq(req);
            }
        } catch (Throwable e) {
            LogUtils.e("Sharing to Wechat failed", e);
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null or empty path, a missing file, or data that BitmapFactory cannot
     * decode. Each caller checks for null.
     */
    private static Bitmap toBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap mBitmap = null;
        LogUtils.i("getImageObj,the path is-->" + path);

        FileInputStream is;
        try {
            File file = new File(path);
            is = new FileInputStream(file);
            mBitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            LogUtils.e("toBitmap failure", e);
        }
        return mBitmap;
    }

    /**
     * 微信分享链接
     *
     * @param info 分享信息
     */
    private void shareLink(ShareInfoV2 info) {
        // Shares a web page card from ShareInfoV2. If the cover is missing or cannot be decoded,
        // the message is still sent, only without thumbData.
        String title = info.getTitle();
        String desc = info.getDesc();
        WXWebpageObject webPage = new WXWebpageObject();
        // The page URL always comes from getVideoUrl, whatever the content type.
        webPage.webpageUrl = info.getVideoUrl();
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = desc;
        Bitmap coverImage = toBitmap(info.getCoverPath());
        if (null != coverImage) {
            int bSize = coverImage.getWidth();
            int bSizeH = coverImage.getHeight();
            LogUtils.i(String.format(Locale.getDefault(), "The bitmap width: %d, bitmap height: %d", bSize, bSizeH));
            int newWidth, newHeight;
            if (bSize > bSizeH) {
                newHeight = Math.max(1, bSizeH * THUMB_SIZE / bSize);
                newWidth = THUMB_SIZE;
            } else {
                newWidth = Math.max(1, bSize * THUMB_SIZE / bSizeH);
                newHeight = THUMB_SIZE;
            }
            //设置缩略图
            msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(coverImage, newWidth, newHeight, true), true);
            coverImage.recycle();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Same channel rule as shareLocalImage: only "wechatzone" goes to Moments.
        if ("wechatzone".equalsIgnoreCase(info.getChannel())) {
            //分享到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            //分享给好友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    @Override
    public void shareWeb(String type, ShareInfo mShareInfo, ShareCallBack callBack) {
        if (!isInit) {
            return;
        }
        //判断是否安装微信
        if (mContext != null && !Util.isWechatAvailable(mContext)) {
            LogUtils.w("Wechat is not installed!");
            Toast.makeText(mContext, mContext.getString(2131427654),
                    Toast.LENGTH_LONG).show();
            return;
        }
        String webUrl = mShareInfo.getShareLinkUrl();
        String title = mShareInfo.getShareTitle();
        String desc = mShareInfo.getShareContent();
        Bitmap bmp = toBitmap(mShareInfo.getSharePicturePath());

        if (null == bmp) {
            Toast.makeText(mContext, "your bitmap is null" + " Bitmap = " + bmp, Toast.LENGTH_LONG).show();
            return;
        }

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = desc;

        //设置缩略图
        int bSize = bmp.getWidth();
        int bSizeH = bmp.getHeight();
        LogUtils.i(String.format(Locale.getDefault(), "The bitmap width: %d, bitmap height: %d", bSize, bSizeH));
        int newWidth, newHeight;
        // Same scaling rule as the image share, for example 1200x630 gives 100x52.
        if (bSize > bSizeH) {
            newHeight = Math.max(1, bSizeH * THUMB_SIZE / bSize);
            newWidth = THUMB_SIZE;
        } else {
            newWidth = Math.max(1, bSize * THUMB_SIZE / bSizeH);
            newHeight = THUMB_SIZE;
        }

        msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true), true);
        bmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // The bitmap is already recycled when an unknown type returns here without a callback.
        if (TextUtils.equals(type, "Timeline")) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (TextUtils.equals(type, "Session")) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            LogUtils.e("share type is error");
            return;
        }
        boolean result = api.sendReq(req);
        // A request that sendReq refuses reaches onShareFail.
        if (callBack != null && result) {
            callBack.onShareSuccess("");
        } else if (callBack != null) {
            callBack.onShareFail("");
        }
    }

    private String buildTransaction(final String type) {
        // Prefixes type to the current millisecond time, and null gives the bare time. Two calls
        // with the same type in the same millisecond produce equal values.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public boolean checkVersionValid() {
        // 所需的最低微信SDK版本
        return api.getWXAppSupportAPI() >= 0x27000D00;
    }

    public boolean checkAndroidNotBelowN() {
        // True on Android 7.0, API 24, and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * 根据模板参数调用不同的微信分享方式,具体见 ShareInfoV2
     *
     * @param info 分享信息
     */
    @Override
    public void shareV2(ShareInfoV2 info) {
        if (!isInit) {
            return;
        }
        //判断是否安装微信
        if (mContext != null && !Util.isWechatAvailable(mContext)) {
            LogUtils.w("Wechat is not installed!");
            Toast.makeText(mContext, mContext.getString(2131427654),
                    Toast.LENGTH_LONG).show();
            return;
        }
        int mode = info.getMode();
        int contentType = info.getContentType();

        // Local images go to shareLocalImage. Any online content, image or video, goes to
        // shareLink as a web page. Local content of any other type is only logged.
        if (mode == ShareInfoV2.MODE_LOCAL && contentType == ShareInfoV2.CONTENT_TYPE_IMAGE) {
            // 分享图片
            shareLocalImage(info);
        } else if (ShareInfoV2.MODE_ONLINE == mode) {
            // 分享链接
            shareLink(info);
        } else {
            LogUtils.w(String.format(Locale.getDefault(), "Wechat does not support sharing this type of resources." +
                    " mode: %d type: %d", mode, contentType));
        }
    }

    /**
     * Holder idiom: sInstance is built when this class first loads, on the first getInstance call.
     */
    private static final class WechatShareHolder {
        static final WeChatShare sInstance = new WeChatShare();
    }
}
