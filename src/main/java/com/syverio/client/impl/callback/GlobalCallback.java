/*
 * Routes the SDK's IKSCallback events to the channel's handlers: login, register, logout and exit
 * events go to the AccountCallback, pay events go to the ChannelPayCallback, and monitor events go
 * to XGMonitor. Both handlers are set through setters after construction and may be replaced at
 * any time. Until a handler is set, its events are only logged and then dropped. Share,
 * profile-change and whale-tracking events are only logged.
 */
package com.syverio.client.impl.callback;

import com.telvora.sdk.callback.IKSCallback;
import com.syverio.client.api.utils.XGLog;
import com.syverio.client.core.report.XGMonitor;

import org.json.JSONObject;

/**
 * The IKSCallback the channel installs on KSCallbackWrapper. Account events go to the
 * AccountCallback, pay events to the ChannelPayCallback of the current order, monitor events to
 * XGMonitor.
 */
public class GlobalCallback extends IKSCallback {
    /**
     * Null until setAccountCallBack is called; every account event checks it first.
     */
    private AccountCallback accountCallback;
    /**
     * Only the most recently set order handler receives pay events, so a new order must set its
     * own ChannelPayCallback before the SDK pays.
     */
    private ChannelPayCallback channelPayCallback;

    public void setAccountCallBack(AccountCallback accountCallback) {
        this.accountCallback = accountCallback;
    }

    public void setChannelPayCallback(ChannelPayCallback channelPayCallback) {
        this.channelPayCallback = channelPayCallback;
    }

    @Override
    public void onLoginToPassportSuccess(String account) {
        XGLog.d("onLoginToPassportSuccess");
        if (accountCallback != null) {
            accountCallback.onLoginSuccess();
        }
    }

    @Override
    public void onLoginToPassportCancel() {
        XGLog.d("onLoginToPassportCancel");
        if (accountCallback != null) {
            accountCallback.onLoginCancel();
        }
    }

    @Override
    public void onLoginToPassportFail(String code, String message) {
        XGLog.d("onLoginToPassportFail code = " + code + " msg = " + message);
        if (accountCallback != null) {
            accountCallback.onLoginFail(code, message);
        }
    }

    /**
     * A registration logs the new account in, so the game gets a login.
     */
    @Override
    public void onRegisterToPassportSuccess(String account) {
        XGLog.d("onRegisterToPassportSuccess");
        if (accountCallback != null) {
            accountCallback.onLoginSuccess();
        }
    }

    @Override
    public void onRegisterToPassportFail(String code, String message) {
        // A failed registration reaches the game as a login failure with the same code and
        // message.
        XGLog.d("onRegisterToPassportFail code = " + code + " msg = " + message);
        if (accountCallback != null) {
            accountCallback.onLoginFail(code, message);
        }
    }

    @Override
    public void onShareSuccess(String code) {
        XGLog.d("onShareSuccess " + code);
    }

    @Override
    public void onShareFail(String code, String message) {
        XGLog.d("onShareFail code = " + code + " msg = " + message);
    }

    /**
     * The anti-addiction exit ends the session, so the game gets a logout.
     */
    @Override
    public void onExit() {
        XGLog.d("onExit");
        if (accountCallback != null) {
            accountCallback.onLogoutSuccess();
        }
    }

    @Override
    public void onModifyPassportInformationSuccess() {
        XGLog.d("onModifyPassportInformationSuccess");
    }

    @Override
    public void onLogoutSuccess() {
        XGLog.d("onLogoutSuccess");
        if (accountCallback != null) {
            accountCallback.onLogoutSuccess();
        }
    }

    @Override
    public void onPaySuccess(int code, String cpOrderId, String productID, String money) {
        // The base class handling runs before forwarding, and the same holds for each of the three
        // pay events.
        super.onPaySuccess(code, cpOrderId, productID, money);
        XGLog.d("onPaySuccess code = " + code);
        if (channelPayCallback != null) {
            // Only the code is forwarded; cpOrderId, productID and money stay here.
            channelPayCallback.onPaySuccess(code);
        }
    }

    @Override
    public void onPayFail(int code, String cpOrderId, String productID, String money) {
        super.onPayFail(code, cpOrderId, productID, money);
        XGLog.d("onPayFail code = " + code + " " + money);
        if (channelPayCallback != null) {
            channelPayCallback.onPayFail(code, money);
        }
    }

    @Override
    public void onPayClosed(int code, String cpOrderId, String productID) {
        super.onPayClosed(code, cpOrderId, productID);
        XGLog.d("onPayClosed code = " + code);
        if (channelPayCallback != null) {
            // A closed pay screen reaches the game as a cancel carrying the SDK's code.
            channelPayCallback.onPayCancel(code);
        }
    }

    @Override
    public void trackWhaleSdkEvent(String eventId, String eventDesc, JSONObject extra) {
        XGLog.i("whale event " + eventId + " " + eventDesc + " " + extra);
    }

    @Override
    public void trackXGMonitorEvent(String eventType, String eventId, String eventDesc, JSONObject extra) {
        // Passed through unchanged to the XGMonitor singleton.
        XGMonitor.getInstance().xgTrace(eventType, eventId, eventDesc, extra);
    }
}
