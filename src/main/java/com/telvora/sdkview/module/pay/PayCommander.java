/*
 * Single shared entry point for payments. pay tags the request with the logged-in passport,
 * publishes it as the current request, flags a payment in progress and reports its start. It then
 * picks the checkout screen by device type.
 */
package com.telvora.sdkview.module.pay;

import android.app.Activity;
import android.content.Context;

import com.telvora.sdk.module.dataresult.KingSoftAccount;
import com.telvora.sdk.module.model.PayModel;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.DeviceUtils;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.view.activity.PayActivity;
import com.telvora.sdkview.module.view.dialog.PayDialog;

/**
 * Starts a payment: makes the request the current one and opens the checkout, the PayActivity on
 * a device and the PayDialog (QR-code pay) on an emulator.
 */
public class PayCommander {

    private static PayCommander instance;

    private PayCommander() {
    }

    /**
     * Synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized PayCommander getInstance() {
        if (instance == null) {
            instance = new PayCommander();
        }
        return instance;
    }

    public void pay(Context context, PayRequest request) {
        // The order is placed for the logged-in passport.
        request.setPassportId(KingSoftAccount.getInstance(context).getPassportId());
        // Stored before the begin report, which reads the price from the current request.
        PayRequest.setPayRequest(request);
        // Set before any checkout screen opens; this class never clears it.
        PayModel.isPaying = true;
        KSReporter.getInstance().ksPayBegin(request.getTradeNo());

        // The context may be a non-Activity; screens open on the game's activity then.
        Activity activity = context instanceof Activity ? (Activity) context : KSGameSdk.getInstance().getActivity();
        if (DeviceUtils.isEmulator(activity)) {
            // The dialog is always built on the game's activity, even when the context passed in
            // was itself an Activity.
            new PayDialog(KSGameSdk.getInstance().getActivity(), null).show();
        } else {
            AndroidUtil.intent(activity, PayActivity.class, "", "");
        }
    }
}
