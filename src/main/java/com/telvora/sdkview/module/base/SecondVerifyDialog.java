/*
 * Adds a Geetest captcha step to BaseDialog. Each instance builds its own captcha client whose
 * listeners turn every outcome into onVerifySuccess or onVerifyFailure for the subclass, and track
 * a matching event. secondVerify checks the network, tracks the start event and then launches the
 * captcha.
 */
package com.telvora.sdkview.module.base;

import android.app.Activity;
import android.os.Bundle;

import com.geetest.captcha.GTCaptcha4Client;
import com.telvora.sdk.log.KLog;
import com.telvora.sdk.report.WhaleSDKReporter;
import com.telvora.sdk.utils.NetworkUtils;
import com.telvora.sdk.utils.ToastUtil;
import com.telvora.sdkview.R;
import com.telvora.sdkview.module.third.GeetestSdk;

public abstract class SecondVerifyDialog extends BaseDialog {

    /**
     * The field initializer runs after the BaseDialog constructor has returned, so mActivity is
     * already set when the client is built.
     */
    private GTCaptcha4Client gtCaptcha4Client = GeetestSdk.newGTCaptcha4Client(mActivity)
            .addOnSuccessListener((status, response) -> {
                KLog.i("gtCaptcha4Client success, status = $status response = " + response);
                // A true status passes the response to onVerifySuccess. A false status passes the
                // same response to onVerifyFailure, and each path tracks its own event.
                if (status) {
                    onVerifySuccess(response);
                    WhaleSDKReporter.getInstance().trackEvent("geetestsuccess", "\u6781\u9a8c\u6821\u9a8c\u901a\u8fc7");
                } else {
                    onVerifyFailure(response);
                    WhaleSDKReporter.getInstance().trackEvent("geetestfail", "\u6781\u9a8c\u6821\u9a8c\u4e0d\u901a\u8fc7");
                }
            })
            .addOnFailureListener((msg) -> {
                // Errors reported by the client also end in onVerifyFailure, with the client's
                // message.
                KLog.i("gtCaptcha4Client failure. msg =" + msg);
                onVerifyFailure(msg);
                WhaleSDKReporter.getInstance().trackEvent("geetestfail", "\u6781\u9a8c\u6821\u9a8c\u4e0d\u901a\u8fc7");
            });


    public SecondVerifyDialog(Activity activity, Bundle bundle) {
        super(activity, bundle);
    }

    protected void secondVerify() {
        // Without a network connection the captcha never starts: a toast is shown, a failure event
        // is tracked, and neither abstract callback runs.
        if (!NetworkUtils.isNetConnection(mActivity)) {
            ToastUtil.showToast(mActivity, R.string.ksc_text_no_network);
            //极验验证失败打点
            WhaleSDKReporter.getInstance().trackEvent("geetestfail", "\u6781\u9a8c\u6821\u9a8c\u4e0d\u901a\u8fc7");
            return;
        }
        //触发极验打点
        WhaleSDKReporter.getInstance().trackEvent("geeteststart", "\u6781\u9a8c\u8c03\u8d77");
        if (!NetworkUtils.isNetConnection(mActivity)) {
            ToastUtil.showToast(mActivity, R.string.ksc_text_no_network);
            WhaleSDKReporter.getInstance().trackEvent("geetestfail", "\u6781\u9a8c\u6821\u9a8c\u4e0d\u901a\u8fc7");
            return;
        }
        // The outcome comes back only through the listeners attached to gtCaptcha4Client.
        gtCaptcha4Client.verifyWithCaptcha();//开始验证
    }

    protected abstract void onVerifyFailure(String msg);

    protected abstract void onVerifySuccess(String response);

}
