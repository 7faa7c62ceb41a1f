/*
 * Hosts a JD Pay run inside its own short-lived activity. onCreate hands the signed order to
 * JDPayAuthor, and the result comes back through onActivityResult. onPayEnd then maps the
 * payStatus to one report and one game callback before finishing. The PayRequest is read from this
 * activity's intent, not from the static slot.
 */
package com.telvora.sdk.module.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jdpaysdk.author.JDPayAuthor;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.log.KLog;
import com.telvora.sdk.report.KSReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 京东支付: started by PayPresenter with the request ("payRequest"), the server's signed order
 * ("extra", JSON) and the launch time ("time"). It runs JD pay, reports how it ended and closes.
 */
public class JingdongPayCallActivity extends Activity {

    private PayRequest payRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because the result arrives later, in onActivityResult.
        payRequest = (PayRequest) getIntent().getSerializableExtra("payRequest");
        String extra = getIntent().getStringExtra("extra");
        try {
            JSONObject json = new JSONObject(extra);
            // A missing required key throws JSONException and ends the run as a failure. Only
            // extraInfo is optional, and it defaults to null.
            new JDPayAuthor().author(this, json.getString("orderId"), json.getString("merchant"),
                    json.getString("appId"), json.getString("signData"), json.optString("extraInfo", null));
        } catch (JSONException e) {
            KLog.i("jd pay extra is not valid: " + e.getMessage());
            onPayEnd("JDP_PAY_FAIL");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come from anything other than JD Pay, or that carry no data, are ignored.
        if (resultCode != JDPayAuthor.JDPAY_CODE || data == null) {
            return;
        }
        String result = data.getStringExtra(JDPayAuthor.JDPAY_RESULT);
        KLog.i("jd pay result: " + result);
        String payStatus;
        try {
            // A null result, a non-JSON result, or one without payStatus becomes JDP_PAY_FAIL.
            payStatus = new JSONObject(result).getString("payStatus");
        } catch (JSONException | NullPointerException e) {
            payStatus = "JDP_PAY_FAIL";
        }
        onPayEnd(payStatus);
    }

    private void onPayEnd(String payStatus) {
        if ("JDP_PAY_SUCCESS".equals(payStatus)) {
            KSReporter.getInstance().ksThirdPaySuccess("jd", payRequest.getTradeNo(), payRequest.getOrderId());
            KSCallbackWrapper.getInstance().onPaySuccess(0, payRequest.getOrderId(), payRequest.getTradeNo(), payRequest.getExt());
        } else if ("JDP_PAY_CANCEL".equals(payStatus)) {
            KSReporter.getInstance().ksThirdPayCancel("jd", payRequest.getTradeNo(), payRequest.getOrderId());
            // Cancel is reported with 6001, the same code AliPayCall passes on for a canceled
            // payment.
            KSCallbackWrapper.getInstance().onPayClosed(6001, payRequest.getTradeNo(), "Pay canceled");
        } else {
            // Every other status, including an unknown one, is a failure with code 4000 and the
            // raw status as the message.
            KSReporter.getInstance().ksThirdPayFail(4000, payStatus, "jd", payRequest.getTradeNo(), payRequest.getOrderId());
            KSCallbackWrapper.getInstance().onPayFail(4000, payRequest.getOrderId(), payRequest.getTradeNo(), payStatus);
        }
        // Finishing here closes this screen on every outcome that reaches onPayEnd.
        finish();
    }
}
