/*
 * Receives share calls and hands them to the ShareManager singleton on the main thread. Each
 * method logs, drops the call when the activity is null or the input is empty, and posts the work
 * to a shared main-looper Handler. It therefore returns before the share runs and can be called
 * from any thread. The V2 call takes a JSON string and turns it into a ShareInfoV2 before posting.
 */
package com.syverio.xgshare.client;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.entity.ShareInfo;
import com.syverio.client.inner.XGShare;
import com.syverio.xgshare.ShareManager;
import com.syverio.xgshare.bean.ShareInfoV2;
import com.syverio.xgshare.util.LogUtils;

import java.util.Map;

public class XGShareFactory implements XGShare {

    /**
     * Bound to the main looper, so every posted ShareManager call runs on the UI thread in the
     * order it was posted.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void xgShareinit(Activity activity, Map<String, String> params) {
        LogUtils.i(String.format("init share service, activity: %s params: %s", activity, params.toString()));
        if (activity == null) {
            return;
        }
        mainHandler.post(() -> ShareManager.getInstance().init(activity, params));
    }

    @Override
    public void xgShare(ShareInfo shareInfo, ShareCallBack shareCallBack) {
        if (shareInfo == null) {
            LogUtils.w("ShareInfo is null");
            return;
        }
        mainHandler.post(() -> ShareManager.getInstance().share(shareInfo, shareCallBack));
    }

    @Override
    public void xgShareV2(String shareInfoV2, ShareCallBack shareCallBack) {
        if (TextUtils.isEmpty(shareInfoV2)) {
            LogUtils.w("shareInfoV2 is null");
            return;
        }
        LogUtils.i("Begin to xgShareV2, shareInfo: " + shareInfoV2);
        // Parsing runs on the calling thread, before the post. Gson matches JSON keys to the field
        // names exactly, so the key must be "Mode", not "mode".
        ShareInfoV2 shareInfo = new Gson().fromJson(shareInfoV2, ShareInfoV2.class);
        mainHandler.post(() -> ShareManager.getInstance().shareV2(shareInfo, shareCallBack));
    }

    @Override
    public void openXgShare(Activity activity, ShareInfo shareInfo, ShareCallBack shareCallBack) {

    }

    @Override
    public void xgPhotoShareActivity(String img, String signType, Activity activity, String msdkPaySid, String appId, String openId) {

    }

    @Override
    public void xgShareLocalImage(String caption, String image, String takeContent, String takeInfo, String userName, String openid, String userOpenId) {

    }
}
