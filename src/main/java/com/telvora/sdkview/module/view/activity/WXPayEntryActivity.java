/*
 * Receives WeChat Open SDK results and maps a pay response onto the SDK's pay callbacks. Both
 * onCreate and onNewIntent hand the current intent to the IWXAPI, which calls back into onResp or
 * onReq here. onResp reports success, cancel or failure and then finishes the activity for every
 * response, pay or not.
 */
package com.telvora.sdkview.module.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.log.KLog;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.report.KSReporter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery before the API handles it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        KLog.i("微信支付 onResp: resp.errCode = " + resp.errCode + " (0:成功 -1:支付错误 -2:用户取消 其他:未知错误) ");
        // Responses of any other type only lead to finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:// 成功
                    KSReporter.getInstance().ksThirdPaySuccess("wechatpay", PayRequest.getPayRequest().getTradeNo(), PayRequest.getPayRequest().getOrderId());
                    // Unlike the cancel and failure paths, success passes empty order and trade
                    // fields, with the response's errStr as the message.
                    KSCallbackWrapper.getInstance().onPaySuccess(0, "", "", resp.errStr);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消
                    // Cancel and failure pass WeChat's own errCode through as the callback code,
                    // together with the trade number from the shared PayRequest.
                    KSCallbackWrapper.getInstance().onPayClosed(resp.errCode, PayRequest.getPayRequest().getTradeNo(), resp.errStr);
                    break;
                default:// 失败
                    KSCallbackWrapper.getInstance().onPayFail(resp.errCode, PayRequest.getPayRequest().getTradeNo(), PayRequest.getPayRequest().getOrderId(), resp.errStr);
                    break;
            }

        }
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
}
