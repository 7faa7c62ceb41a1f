/*
 * Shares image and video notes to the Xhs app through XhsShareSdk, using one process-wide
 * instance. init registers the app asynchronously, and isInit turns true only when the SDK reports
 * success, so a share attempted earlier returns without effect. share and shareV2 first require
 * the Xhs app to be installed and then require isInit. Every share path installs a fresh result
 * callback with XhsShareSdk.setShareCallback and then calls shareNote, so each call replaces the
 * previous callback. Results are logged and traced through XGMonitor, and only share passes them
 * on to a ShareCallBack.
 */
package com.syverio.xgshare.instance;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.entity.ShareInfo;
import com.syverio.client.core.report.XGMonitor;
import com.syverio.xgshare.bean.ShareInfoV2;
import com.syverio.xgshare.util.LogUtils;
import com.xingin.xhssharesdk.XhsShareSdkTools;
import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;
import com.xingin.xhssharesdk.model.sharedata.XhsVideoInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsVideoResourceBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class XhsShare extends XGShare {

	public static XhsShare getInstance() {
		return XhsShareHolder.sInstance;
	}

	/**
	 * Private, so getInstance is the way to obtain the instance.
	 */
	private XhsShare() {}

	private static final class XhsShareHolder {
		static final XhsShare sInstance = new XhsShare();
	}

	/**
	 * No guard against repeat calls: each one sets mContext and registers again, and the outcome
	 * arrives later through the callback rather than on return.
	 */
	public void init(Context context,String content) {
		mContext = context;
		// The FileProvider authority is built from the app's package name plus ".fileprovider".
		// The SDK is also told to log and to clear its cache when a share completes.
		XhsShareSdk.registerApp(context,content,new XhsShareGlobalConfig().setEnableLog(true)
				.setFileProviderAuthority(context.getPackageName() + ".fileprovider")
				.setClearCacheWhenShareComplete(true),new XhsShareRegisterCallback() {
			@Override
			public void onSuccess() {
				LogUtils.i("Xhs was initialized successfully");
				isInit = true;
			}

			@Override
			public void onError(int i, String s, Exception e) {
				LogUtils.i("Failed to init Xhs");
				isInit = false;
			}
		});
	}

	/**
	 * 分享图片到小红书，渠道为 xhsnotevideo 时分享视频
	 * @param activity
	 * @param info
	 */
	public void share(final Activity activity, ShareInfo info, final ShareCallBack callBack) {
		// The install check comes before isInit, so a missing app shows its toast even before
		// registration has finished.
		if (!XhsShareSdkTools.isXhsInstalled(activity)) {
			LogUtils.w("Xhs is not installed!");
			Toast.makeText(activity, activity.getString(2131427656), Toast.LENGTH_LONG).show();
			return;
		}
		if (!isInit) {
			return;
		}
		// Set before shareNote so the result of this share reaches this callBack. Success traces
		// "0" and failure "1" under xgShareResult with channel xhsnote.
		XhsShareSdk.setShareCallback(new XhsShareCallback() {
			@Override
			public void onSuccess(String s) {
				LogUtils.i("Successfully shared picture to Xhs");
				XGMonitor.getInstance().xgTrace("xgShareResult", "0", "", "tp3chan", "xhsnote");
				if(callBack != null){
					callBack.onShareSuccess("");
				}
			}

			@Override
			public void onError(String s, int code, String msg, Throwable throwable) {
				LogUtils.e(String.format(Locale.getDefault(), "Sharing pictures to Xhs fails code, code: %d, msg: %s", code, msg), throwable);
				String message = msg;
				// For this one error code the toast shows an app string in place of the SDK
				// message, while callBack.onShareFail still gets the SDK's msg.
				if (-10000003 == code) {
					message = activity.getString(2131427658);
				}
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
				XGMonitor.getInstance().xgTrace("xgShareResult", "1", "", "tp3chan", "xhsnote");
				if(callBack != null){
					callBack.onShareFail(msg);
				}
			}
		});

		XhsNote xhsNote = null;
		// Matched ignoring case. xhsnotevideo sends the picture path as a video file; any other
		// channel sends a note with a single image.
		if("xhsnotevideo".equalsIgnoreCase(info.getShareChannel())){
			XhsVideoInfo videoInfo = new XhsVideoInfo(new XhsVideoResourceBean(new File(info.getSharePicturePath())));
			xhsNote = new XhsNote().setTitle(info.getShareTitle()).setContent(info.getShareContent()).setVideoInfo(videoInfo);

		}else{
			List<XhsImageResourceBean> imgList = new ArrayList<>();
			imgList.add(new XhsImageResourceBean(new File(info.getSharePicturePath())));
			xhsNote = new XhsNote().setTitle(info.getShareTitle()).setContent(info.getShareContent())
					.setImageInfo(new XhsImageInfo(imgList));
		}
		XhsShareSdk.shareNote(activity, xhsNote);
	}

	// 分享本地图片
	private void shareLocalImage(final Activity activity, ShareInfoV2 info) {
		// Same handling as share, but with no ShareCallBack to notify: results go only to the log,
		// the toast and the trace.
		XhsShareSdk.setShareCallback(new XhsShareCallback() {
			@Override
			public void onSuccess(String s) {
				LogUtils.i("Successfully shared picture to Xhs");
				XGMonitor.getInstance().xgTrace("xgShareResult", "0", "", "tp3chan", "xhsnote");
			}

			@Override
			public void onError(String s, int code, String msg, Throwable throwable) {
				LogUtils.e(String.format(Locale.getDefault(), "Sharing pictures to Xhs fails code, code: %d, msg: %s", code, msg), throwable);
				String message = msg;
				if (-10000003 == code) {
					message = activity.getString(2131427658);
				}
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
				XGMonitor.getInstance().xgTrace("xgShareResult", "1", "", "tp3chan", "xhsnote");
			}
		});

		List<XhsImageResourceBean> imgList = new ArrayList<>();
		imgList.add(new XhsImageResourceBean(new File(info.getImagePath())));
		XhsNote xhsNote = new XhsNote().setTitle(info.getTitle()).setContent(info.getDesc())
				.setImageInfo(new XhsImageInfo(imgList));
		XhsShareSdk.shareNote(activity, xhsNote);
	}

	// 分享本地视频
	private void shareLocalVideo(final Activity activity, ShareInfoV2 info) {
		XhsShareSdk.setShareCallback(new XhsShareCallback() {
			@Override
			public void onSuccess(String s) {
				LogUtils.i("Successfully shared picture to Xhs");
				XGMonitor.getInstance().xgTrace("xgShareResult", "0", "", "tp3chan", "xhsnote");
			}

			@Override
			public void onError(String s, int code, String msg, Throwable throwable) {
				LogUtils.e(String.format(Locale.getDefault(), "Sharing pictures to Xhs fails code, code: %d, msg: %s", code, msg), throwable);
				// Unlike the image path, a toast appears only for this error code; other failures
				// are just logged and traced.
				if (-10000003 == code) {
					Toast.makeText(activity, activity.getString(2131427658), Toast.LENGTH_LONG).show();
				}
				XGMonitor.getInstance().xgTrace("xgShareResult", "1", "", "tp3chan", "xhsnote");
			}
		});
		XhsVideoInfo videoInfo =
				new XhsVideoInfo(new XhsVideoResourceBean(new File(info.getVideoPath())));
		XhsNote xhsNote =
				new XhsNote().setTitle(info.getTitle()).setContent(info.getDesc()).setVideoInfo(videoInfo);
		XhsShareSdk.shareNote(activity, xhsNote);
	}

	public void shareV2(Activity context, ShareInfoV2 info) {
		if (!XhsShareSdkTools.isXhsInstalled(context)) {
			LogUtils.w("Xhs is not installed!");
			Toast.makeText(context, context.getString(2131427656), Toast.LENGTH_LONG).show();
			return;
		}
		if (!isInit) {
			return;
		}
		// Only local image and local video are shared; MODE_ONLINE and any other combination fall
		// through to the warning.
		if (info.getMode() == ShareInfoV2.MODE_LOCAL && info.getContentType() == ShareInfoV2.CONTENT_TYPE_IMAGE) {
			shareLocalImage(context, info);
		} else if (info.getMode() == ShareInfoV2.MODE_LOCAL && ShareInfoV2.CONTENT_TYPE_VIDEO == info.getContentType()) {
			shareLocalVideo(context, info);
		} else {
			LogUtils.w(String.format(Locale.getDefault(), "XHS does not support sharing this type of resources. mode: %d type: %d",info.getMode(),info.getContentType()));
		}
	}
}
