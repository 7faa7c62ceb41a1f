/*
 * Receives the Douyin open-platform result when that app returns control here: onCreate hands the
 * launching intent to the SDK, which calls back onReq, onResp or onErrorIntent. onResp reports the
 * outcome through XGMonitor and to the callback currently held by ShareManager, then closes the
 * activity. onErrorIntent only traces a failure and closes.
 */
package com.syverio.xgshare.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.core.report.XGMonitor;
import com.syverio.xgshare.ShareManager;

/**
 * 抖音回调activity
 */
public class DouYinCallbackActivity extends Activity implements IApiEventHandler {

    /**
     * Created in onCreate and used once to parse the launching intent.
     */
    DouYinOpenApi douYinOpenApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("DouYinCallbackActivity： onCreate");
        this.douYinOpenApi = DouYinOpenApiFactory.create(this);
        // Passing this as the handler routes the parsed result to the callback methods below.
        this.douYinOpenApi.handleIntent(this.getIntent(), this);
    }

    /**
     * 实现IApiEventHandler接口，针对请求事件进行处理
     */
    @Override
    public void onReq(BaseReq req) {
        // Only logs; no trace is sent and finish is not called here.
        LogUtils.i("DouYin callback received： onReq");
    }

    /**
     * 实现IApiEventHandler接口，针对响应事件进行处理
     */
    @Override
    public void onResp(BaseResp resp) {
        // 操作完成之后会回调到此处，返回的错误码errCode和错误原因errMsg可以直接用来调试或者给用户错误提示
        LogUtils.i("DouYin callback received： code: " + resp.errorCode + " msg: " + resp.errorMsg);
        // 分享类型的响应
        if (resp.getType() == 4) {
            Share.Response response = (Share.Response) resp;
            LogUtils.w("抖音分享失败,errorCode: " + response.errorCode + "subcode" + response.subErrorCode + " Error Msg : " + response.errorMsg);
        }
        // Read at response time, so this is whichever callback ShareManager holds now. A null
        // callback only skips the notification; the trace is still sent.
        ShareCallBack callBack = ShareManager.getInstance().getCallBack();
        // Both error code 0 and 20000 are traced and reported as success ("0"); every other code as
        // failure ("1").
        if (resp.errorCode == 20000 || resp.errorCode == 0) {
            XGMonitor.getInstance().xgTrace("xgShareResult", "0", "", "tp3chan", XGShareConst.DOUYIN_PUBLISH);
            if (callBack != null) {
                callBack.onShareSuccess("");
            }
        } else {
            XGMonitor.getInstance().xgTrace("xgShareResult", "1", "", "tp3chan", XGShareConst.DOUYIN_PUBLISH);
            if (callBack != null) {
                callBack.onShareFail(resp.errorMsg);
            }
        }
        // Closes this pass-through screen after every response, whether it succeeded or failed.
        finish();
    }

    /**
     * 捕获第三方or开放平台唤醒本应用抛出的异常
     */
    @Override
    public void onErrorIntent(Intent intent) {

        LogUtils.i("DouYin callback received： onErrorIntent");
        XGMonitor.getInstance().xgTrace("xgShareResult", "1", "", "tp3chan", XGShareConst.DOUYIN_PUBLISH);
        // Traces a failure without calling the share callback, then closes.
        finish();
    }
}
