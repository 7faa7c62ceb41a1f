// Stand-in for the aggregator host's (com.syverio.client) share plug-in contract: the host loads
// the share module through this interface (xgshare.client.XGShareFactory implements it).
package com.syverio.client.inner;

import android.app.Activity;

import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.entity.ShareInfo;

import java.util.Map;

public interface XGShare {

    void xgShareinit(Activity activity, Map<String, String> params);

    void xgShare(ShareInfo shareInfo, ShareCallBack shareCallBack);

    void xgShareV2(String shareInfoV2, ShareCallBack shareCallBack);

    void openXgShare(Activity activity, ShareInfo shareInfo, ShareCallBack shareCallBack);

    void xgPhotoShareActivity(String img, String signType, Activity activity, String msdkPaySid, String appId, String openId);

    void xgShareLocalImage(String caption, String image, String takeContent, String takeInfo, String userName, String openid, String userOpenId);
}
