/*
 * Base type for the sharing platforms. It holds isInit and mContext for subclasses, and every
 * public method here does nothing but write a warning through notSupported. A subclass method with
 * a different parameter list, such as WeiboShare.init(Context, String, String, String), overloads
 * rather than overrides, so the base signature still reaches this class.
 */
package com.syverio.xgshare.instance;

import android.app.Activity;
import android.content.Context;

import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.entity.ShareInfo;
import com.syverio.xgshare.bean.ShareInfoV2;
import com.syverio.xgshare.util.LogUtils;

public class XGShare {

	protected boolean isInit = false;
	protected Context mContext;

	/*
	 * The platforms override the calls they offer. A platform that does not offer one only logs
	 * it, as the subclasses do for a resource type they do not support.
	 */

	public void init(Context context, String appId) {
		notSupported("init");
	}

	public void shareImage(Activity activity, ShareInfo shareInfo, String appName, ShareCallBack callBack) {
		notSupported("shareImage");
	}

	public void shareImageText(Activity activity, ShareInfo shareInfo, String appName, ShareCallBack callBack) {
		notSupported("shareImageText");
	}

	public void XGShareQQZoneImage(Activity activity, ShareInfo shareInfo, ShareCallBack callBack) {
		notSupported("XGShareQQZoneImage");
	}

	public void XGShareQQZoneImageText(Activity activity, ShareInfo shareInfo, ShareCallBack callBack) {
		notSupported("XGShareQQZoneImageText");
	}

	public void shareImageWithPath(String type, ShareInfo shareInfo, ShareCallBack callBack) {
		notSupported("shareImageWithPath");
	}

	public void shareWeb(String type, ShareInfo shareInfo, ShareCallBack callBack) {
		notSupported("shareWeb");
	}

	public void share(Activity activity, ShareInfo shareInfo, ShareCallBack callBack) {
		notSupported("share");
	}

	public void shareV2(Activity activity, ShareInfoV2 info) {
		notSupported("shareV2");
	}

	public void shareV2(ShareInfoV2 info) {
		notSupported("shareV2");
	}

	private void notSupported(String method) {
		// getClass() gives the runtime subclass, so calling shareImage on an XhsShare logs
		// "XhsShare does not support shareImage".
		LogUtils.w(String.format("%s does not support %s", getClass().getSimpleName(), method));
	}
}
