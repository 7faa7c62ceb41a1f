/*
 * Sends text, images, videos and web links to the Weibo client through the Weibo SDK, using one
 * process-wide instance reached by getInstance. init must run first: it builds the IWBAPI handle
 * in mWBAPI and sets isInit, and shareImage, ShareWeb and shareV2 return at once while isInit is
 * false. Each share path wraps the title in a TextObject, adds one image, video or webpage object
 * to a WeiboMultiMessage, and passes it to mWBAPI.shareMessage. shareImage and ShareWeb read the
 * older ShareInfo, while shareV2 reads ShareInfoV2 and picks a builder by mode and content type.
 */
package com.syverio.xgshare.instance;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.entity.ShareInfo;
import com.syverio.xgshare.bean.ShareInfoV2;
import com.syverio.xgshare.util.LogUtils;
import com.syverio.xgshare.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

public final class WeiboShare extends XGShare {

	/**
	 * Package name handed with each video file to Util.getUriFromFile when the message carries a
	 * video instead of a bitmap.
	 */
	private static final String GRANT_PACKAGE = "com.sina.weibo";
	/**
	 * Set in init; null until init has created it.
	 */
	private IWBAPI mWBAPI;
	private Context mContext;

	/**
	 * The holder class is loaded on the first call, so the instance is built lazily, and JVM class
	 * initialization builds it just once even when first calls run concurrently.
	 */
	public static WeiboShare getInstance() {
		return WeiboShareHolder.sInstance;
	}

	private static final class WeiboShareHolder {
		static final WeiboShare sInstance = new WeiboShare();
	}

	/**
	 * mContext is replaced before the guard, so a second call swaps the context but logs a failure
	 * and keeps the first registration. If AuthInfo or registration throws, isInit stays false and
	 * a later call can try again.
	 */
	public void init(Context context,String key,String redurl,String scopeStr) {
		mContext = context;
		if (isInit || mContext == null) {
			LogUtils.e("Failed to init Weibo!");
			return;
		}
		try {
			AuthInfo authInfo = new AuthInfo(mContext, key, redurl, scopeStr);
			mWBAPI = WBAPIFactory.createWBAPI(mContext);
			mWBAPI.registerApp(mContext, authInfo);
			isInit = true;
			LogUtils.i("Weibo initialized successfully");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 按比例缩放到 100x100 以内，用作缩略图
	private Bitmap getBitmap(String filePath) {
		// Returns null when the file cannot be opened; otherwise it decodes the whole file at full
		// size before shrinking it to thumbnail bounds.
		FileInputStream fisThumb = null;
		try {
			File fileThumb = new File(filePath);
			fisThumb = new FileInputStream(fileThumb);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		Bitmap thumb = null;
		thumb = BitmapFactory.decodeStream(fisThumb);
		try {
			fisThumb.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Fits the longer side to 100 and keeps the aspect ratio, with integer division. 400x200
		// gives 100x50, 300x600 gives 50x100, and a square image goes to the else branch as
		// 100x100. The shorter side is at least 1.
		int thumWidth = thumb.getWidth();
		int thumHeight = thumb.getHeight();
		int tw = 100;
		int th;
		if (thumWidth > thumHeight) {
			th = Math.max(1, thumHeight * 100 / thumWidth);
		} else {
			tw = Math.max(1, thumWidth * 100 / thumHeight);
			th = 100;
		}
		return Bitmap.createScaledBitmap(thumb, tw, th, true);
	}

	// 按比例缩放到 800x800 以内
	private ImageObject getImageObj(String filePath) {
		LogUtils.i("Weibo share image path: "+filePath);
		FileInputStream fisThumb = null;
		try {
			File fileThumb = new File(filePath);
			fisThumb = new FileInputStream(fileThumb);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		ImageObject imageObject = new ImageObject();
		Bitmap bmp = BitmapFactory.decodeStream(fisThumb);
		try {
			fisThumb.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Same fit as the thumbnail but to 800, and smaller images are enlarged too: 1600x1200
		// gives 800x600, 1000x3000 gives 266x800 because 800000/3000 truncates to 266, and 400x300
		// becomes 800x600.
		int thumWidth = bmp.getWidth();
		int thumHeight = bmp.getHeight();
		int tw = 800;
		int th;
		if (thumWidth > thumHeight) {
			th = Math.max(1, thumHeight * 800 / thumWidth);
		} else {
			tw = Math.max(1, thumWidth * 800 / thumHeight);
			th = 800;
		}
		LogUtils.i("The width is-->" + tw);
		LogUtils.i("The height is-->" + th);
		Bitmap bitmaps = Bitmap.createScaledBitmap(bmp, tw, th, true);
		// Frees the full-size decode once the scaled copy exists, so only the scaled bitmap stays
		// in memory. At the target size already, createScaledBitmap returns the decode itself.
		if (bitmaps != bmp) {
			bmp.recycle();
		}
		imageObject.setImageData(bitmaps);
		return imageObject;
	}

	/**
	 * 功能：分享图片到新浪微博，渠道为 weibovideo 时分享视频
	 */
	public void shareImage(Activity context, ShareInfo info) {
		// Checks run in this order: not initialized returns silently, a missing Weibo client shows
		// a long toast from the app's string resources, and a null activity returns silently. The
		// client check is skipped when mContext is null.
		if (!isInit) {
			return;
		}
		if (mContext != null && !Util.isWeiBoClientAvailable(mContext)) {
			LogUtils.w("Weibo is not installed!");
			Toast.makeText(mContext, mContext.getString(2131427655), Toast.LENGTH_LONG).show();
			return;
		}
		if (context == null) {
			return;
		}
		String text = info.getShareTitle();
		String imagepath = info.getSharePicturePath();
		// 创建微博图片分享消息对象
		try {
			WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
			TextObject textObject = new TextObject();
			textObject.text = text;
			weiboMessage.textObject = textObject;

			// Channel names are matched ignoring case. For weibovideo the picture path is treated
			// as a video file and passed as a URI, with no bitmap decode.
			if ("weibovideo".equalsIgnoreCase(info.getShareChannel())) {
				VideoSourceObject videoSourceObject = new VideoSourceObject();
				videoSourceObject.videoPath =  Util.getUriFromFile(context,new File(imagepath),GRANT_PACKAGE);
				weiboMessage.videoSourceObject = videoSourceObject;
			} else {
				// If the file cannot be opened, getImageObj returns null and the message still
				// goes out with its text and no image.
				ImageObject imageObject = getImageObj(imagepath);
				weiboMessage.imageObject = imageObject;
				if(imageObject != null){
					LogUtils.i("share the length is-->" + imageObject.imageData.length);
				}
			}

			if(mWBAPI == null){
				LogUtils.e("mWBEAPI is null");
				return;
			}
			mWBAPI.shareMessage(context, weiboMessage, false);
		} catch (Throwable e) {
			// Catching Throwable also covers errors such as running out of memory while decoding a
			// large image, so a failed share only prints a stack trace.
			e.printStackTrace();
		}
	}

	/**
	 * 分享本地图片
	 */
	private void shareLocalImage(Activity context, ShareInfoV2 info) {
		// Has no init, client or null-activity checks of its own; shareV2 runs them before calling
		// here.
		String text = info.getTitle();
		String imagepath = info.getImagePath();
		// 创建微博图片分享消息对象
		try {
			WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
			TextObject textObject = new TextObject();
			textObject.text = text;
			weiboMessage.textObject = textObject;
			ImageObject imageObject = getImageObj(imagepath);
			weiboMessage.imageObject = imageObject;
			if(imageObject != null){
				LogUtils.i("share the length is-->" + imageObject.imageData.length);
			}
			if(mWBAPI == null){
				LogUtils.e("mWBEAPI is null");
				return;
			}
			mWBAPI.shareMessage(context, weiboMessage, false);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}


	/**
	 * 分享本地视频
	 */
	public void shareLocalVideo(Activity context, ShareInfoV2 info) {
		// Public, yet it has no init or client checks. A caller other than shareV2 must make sure
		// init has run, or mWBAPI is null and the method logs and returns.
		String text = info.getTitle();
		String imagepath = info.getVideoPath();
		// 创建微博视频分享消息对象
		try {
			WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
			TextObject textObject = new TextObject();
			textObject.text = text;
			weiboMessage.textObject = textObject;
			VideoSourceObject videoSourceObject =new VideoSourceObject();
			videoSourceObject.videoPath=Util.getUriFromFile(context,new File(imagepath),GRANT_PACKAGE);
			weiboMessage.videoSourceObject = videoSourceObject;

			// 分享传多媒体消息
			if(mWBAPI == null){
				LogUtils.e("mWBEAPI is null");
				return;
			}
			mWBAPI.shareMessage(context, weiboMessage, false);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}


	/**
	 * 新浪微博分享链接接口
	 */
	public void ShareWeb(Activity context, ShareInfo info,ShareCallBack callBack) {
		if (!isInit) {
			return;
		}
		if (mContext != null && !Util.isWeiBoClientAvailable(mContext)) {
			LogUtils.w("Weibo is not installed");
			Toast.makeText(mContext, mContext.getString(2131427655), Toast.LENGTH_LONG).show();
			return;
		}
		if (context == null) {
			return;
		}
		String title = info.getShareTitle();
		String imagePath = info.getSharePicturePath();
		String content = info.getShareContent();
		String link = info.getShareLinkUrl();
		try {
			// 创建微博分享消息对象
			WeiboMultiMessage weibomsg = new WeiboMultiMessage();
			TextObject textObject = new TextObject();
			textObject.text = title;
			weibomsg.textObject = textObject;

			WebpageObject webobj = new WebpageObject();
			webobj.identify = UUID.randomUUID().toString(); // 字符串形式的网页唯一标志位
			webobj.title = title;
			webobj.description = content;

			ByteArrayOutputStream outputstream = null;
			// The thumbnail is best effort: any failure here, including an unopenable picture
			// path, leaves thumbData unset and the link is still shared. The picture is bounded to
			// 100 on its longer side and sent as JPEG at quality 85.
			try {
				outputstream = new ByteArrayOutputStream();
				getBitmap(imagePath).compress(Bitmap.CompressFormat.JPEG, 85, outputstream);
				webobj.thumbData = outputstream.toByteArray();
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				if (outputstream != null) {
					try {
						outputstream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			webobj.actionUrl = link;
			webobj.defaultText = title;
			weibomsg.mediaObject = webobj;
			LogUtils.i("The defaultText title is-->" + webobj.defaultText);
			LogUtils.i("The value is-->" + weibomsg.mediaObject);
			LogUtils.i("The length is-->" + (webobj.thumbData == null ? 0 : webobj.thumbData.length));
			mWBAPI.shareMessage(context, weibomsg, false);
			// Success is reported as soon as shareMessage returns without throwing; the outcome
			// inside the Weibo client is not awaited. onShareFail fires only when building or
			// handing over the message throws.
			if(callBack != null){
				callBack.onShareSuccess("");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(callBack != null){
				callBack.onShareFail("");
			}
		}
	}



	/**
	 * 分享微博链接
	 */
	private void shareLink(Activity context, ShareInfoV2 info) {
		String title = info.getTitle();
		String imagePath = info.getImagePath();
		String content = info.getDesc();
		String link = info.getShareUrl();
		try {
			// 创建微博分享消息对象
			WeiboMultiMessage weibomsg = new WeiboMultiMessage();
			TextObject textObject = new TextObject();
			textObject.text = title;
			weibomsg.textObject = textObject;

			WebpageObject webobj = new WebpageObject();
			webobj.identify = UUID.randomUUID().toString(); // 字符串形式的网页唯一标志位
			webobj.title = title;
			webobj.description = content;

			// A cover is optional here: a null or empty cover path sends the link without
			// thumbData. When a cover is given and loading it throws, the outer catch drops the
			// whole share, unlike ShareWeb.
			if (!TextUtils.isEmpty(info.getCoverPath())) {
				ByteArrayOutputStream outputstream = new ByteArrayOutputStream();
				getBitmap(info.getCoverPath()).compress(Bitmap.CompressFormat.JPEG, 85, outputstream);
				webobj.thumbData = outputstream.toByteArray();
				outputstream.close();
			}

			webobj.actionUrl = link;
			webobj.defaultText = title;
			weibomsg.mediaObject = webobj;
			mWBAPI.shareMessage(context, weibomsg, false);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void shareV2(Activity context, ShareInfoV2 info) {
		if (!isInit) {
			return;
		}
		if (mContext != null && !Util.isWeiBoClientAvailable(mContext)) {
			LogUtils.w("Weibo is not installed");
			Toast.makeText(mContext, mContext.getString(2131427655), Toast.LENGTH_LONG).show();
			return;
		}
		if (context == null) {
			return;
		}
		// LOCAL is tested with each content type before ONLINE, and ONLINE goes to shareLink
		// whatever its content type. Any other pair, such as LOCAL with an unknown type, is only
		// logged with its mode and type.
		if (info.getMode() == ShareInfoV2.MODE_LOCAL && info.getContentType() == ShareInfoV2.CONTENT_TYPE_IMAGE) {
			shareLocalImage(context, info);
		} else if (info.getMode() == ShareInfoV2.MODE_LOCAL && ShareInfoV2.CONTENT_TYPE_VIDEO == info.getContentType()) {
			shareLocalVideo(context, info);
		} else if (ShareInfoV2.MODE_ONLINE == info.getMode()) {
			shareLink(context, info);
		} else {
			LogUtils.w(String.format(Locale.getDefault(), "Weibo does not support sharing this type of resources. mode: %d type: %d",info.getMode(),info.getContentType()));
		}
	}
}
