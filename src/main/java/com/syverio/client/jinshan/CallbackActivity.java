/*
 * Receives the result of a QQ payment, passes it to the open-pay API, reports success or failure
 * to the SDK callback wrapper, and then closes. Both onCreate and onNewIntent route the incoming
 * intent through openApi.handleIntent, which calls onOpenResponse on this activity. The order id,
 * trade number and extra data are read from the shared PayRequest.getPayRequest() object, not from
 * the response.
 */
package com.syverio.client.jinshan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.module.pay.PayNoticeResult;
import com.telvora.sdk.module.pay.PayRequest;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class CallbackActivity extends Activity implements IOpenApiListener {
	IOpenApi openApi;
	// 创建第三方应用的APPID
	String appId = "YOUR_QQ_APP_ID";
	private Activity mActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		// onNewIntent reuses this instance, so it relies on onCreate having run first.
		openApi = OpenApiFactory.getInstance(this, appId);
		openApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent() returns the latest payment result when
		// the activity is reused.
		setIntent(intent);
		openApi.handleIntent(intent, this);
	}

	@Override
	public void onOpenResponse(BaseResponse response) {
		if (null == response) {
			return;
		}
		// 回调实例
		if (response instanceof PayResponse) {
			PayResponse payResponse = (PayResponse) response;

			if (payResponse.isSuccess()) {

				// 调用发送通知接口
				// 把response.tostring（）作为参数传入
				PayNoticeResult.sendRechargeResult(mActivity,
						payResponse.toString(),
						PayRequest.getPayRequest());
				// 调用支付成功回调
				KSCallbackWrapper.getInstance().onPaySuccess(0,
						PayRequest.getPayRequest().getOrderId(),
						PayRequest.getPayRequest().getTradeNo(),
						PayRequest.getPayRequest().getExt());
			} else {
				// 4000 is sent for every PayResponse that is not a success, while the success
				// branch sends 0.
				KSCallbackWrapper.getInstance().onPayFail(
						4000,
						PayRequest.getPayRequest().getOrderId(),
						PayRequest.getPayRequest().getTradeNo(),
						PayRequest.getPayRequest().getExt());
			}
		}

		// Runs for every non-null response, including responses that are not PayResponse, so the
		// activity closes after each one.
		finish();

	}

}
