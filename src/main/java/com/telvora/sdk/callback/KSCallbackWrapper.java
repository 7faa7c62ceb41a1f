/*
 * Singleton that stands between SDK code and the host's IKSCallback. Each event is forwarded to
 * the delegate set through setKSCallback, and login and payment events are first reported to
 * KSReporter, with login cancellation also sent to WhaleSDKReporter. Every forward is
 * null-checked, so events before a delegate is set are dropped while the reports still happen. On
 * logout, pending work on the KsAsynThreadPool handler is also discarded.
 */
package com.telvora.sdk.callback;

import com.telvora.sdk.report.KSReporter;
import com.telvora.sdk.report.WhaleSDKEvent;
import com.telvora.sdk.report.WhaleSDKReporter;
import com.telvora.sdk.utils.KsAsynThreadPool;

import org.json.JSONObject;

public class KSCallbackWrapper extends IKSCallback {

    private static KSCallbackWrapper instance = null;

    /**
     * The host's delegate; null until setKSCallback, and replaced on each later call.
     */
    private IKSCallback mKSCallback = null;
    public KSCallbackWrapper() {

    }
    /**
     * Lazily creates one shared wrapper; synchronized so concurrent first calls get the same
     * object.
     */
    public synchronized static KSCallbackWrapper getInstance() {
        if (instance == null) {
            instance = new KSCallbackWrapper();
        }
        return instance;
    }

    /**
     * Final, so subclasses can't change how the delegate is stored.
     */
    public final void setKSCallback(IKSCallback ksCallback) {
        this.mKSCallback = ksCallback;
    }

    @Override
    public void onLoginToPassportSuccess(String stats) {
        KSReporter.getInstance().ksLoginSuccess();
        if (mKSCallback != null) {
            mKSCallback.onLoginToPassportSuccess(stats);
        }
    }

    @Override
    public void onLoginToPassportCancel() {
        KSReporter.getInstance().ksLoginCancel();
        WhaleSDKReporter.getInstance().trackEvent(WhaleSDKEvent.XGLoginCLose.eventId, WhaleSDKEvent.XGLoginCLose.eventDesc);
        if (mKSCallback != null) {
            mKSCallback.onLoginToPassportCancel();
        }
    }

    @Override
    public void onLoginToPassportFail(String stats, String error) {
        // The reporter receives a fixed code 3 along with the error text.
        KSReporter.getInstance().ksLoginFail(3, error);
        if (mKSCallback != null) {
            mKSCallback.onLoginToPassportFail(stats, error);
        }
    }

    /**
     * Registration, share, modify and exit events are forwarded without any reporting.
     */
    @Override
    public void onRegisterToPassportSuccess(String stats) {
        if (mKSCallback != null) {
            mKSCallback.onRegisterToPassportSuccess(stats);
        }
    }

    @Override
    public void onRegisterToPassportFail(String stats, String error) {
        if (mKSCallback != null) {
            mKSCallback.onRegisterToPassportFail(stats, error);
        }
    }

    @Override
    public void onShareSuccess(String stats) {
        if (mKSCallback != null) {
            mKSCallback.onShareSuccess(stats);
        }
    }

    @Override
    public void onShareFail(String stats, String error) {
        if (mKSCallback != null) {
            mKSCallback.onShareFail(stats, error);
        }
    }

    @Override
    public void onModifyPassportInformationSuccess() {
        if (mKSCallback != null) {
            mKSCallback.onModifyPassportInformationSuccess();
        }
    }

    @Override
    public void onLogoutSuccess() {
        if (mKSCallback != null) {
            mKSCallback.onLogoutSuccess();
        }

        // Runs after the delegate, so anything the delegate posts to that handler during logout is
        // removed too; a null token clears every pending callback and message.
        KsAsynThreadPool.getInstance().getHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Unlike the base class, this doesn't clear PayModel.isPaying itself; the flag is reset only
     * if the delegate's own pay method does so.
     */
    @Override
    public void onPaySuccess(int code, String cpOrderId, String productID, String money) {
        KSReporter.getInstance().ksPaySuccess(productID, cpOrderId);
        if (mKSCallback != null) {
            mKSCallback.onPaySuccess(code, cpOrderId, productID, money);
        }
    }

    @Override
    public void onPayFail(int code, String cpOrderId, String productID, String money) {
        KSReporter.getInstance().ksPayFail(code, money, productID, cpOrderId);
        if (mKSCallback != null) {
            mKSCallback.onPayFail(code, cpOrderId, productID, money);
        }
    }

    @Override
    public void onPayClosed(int code, String cpOrderId, String productID) {
        // Cancellation is reported with the order id and an empty second argument.
        KSReporter.getInstance().ksPayCancel(cpOrderId, "");
        if (mKSCallback != null) {
            mKSCallback.onPayClosed(code, cpOrderId, productID);
        }
    }

    @Override
    public void onNetworkNotConnect() {
        if (mKSCallback != null) {
            mKSCallback.onNetworkNotConnect();
        }
    }

    @Override
    public void onExit()
    {
        if (mKSCallback != null) {
            mKSCallback.onExit();
        }
    }


    /**
     * Tracking hooks are passed straight through with no reporting of their own.
     */
    @Override
    public void trackWhaleSdkEvent(String eventId, String eventDesc, JSONObject extra) {
        if (mKSCallback != null) {
            mKSCallback.trackWhaleSdkEvent(eventId, eventDesc, extra);
        }
    }

    @Override
    public void trackXGMonitorEvent(String eventType, String eventId, String eventDesc, JSONObject extra) {
        if (mKSCallback != null) {
            mKSCallback.trackXGMonitorEvent(eventType, eventId, eventDesc, extra);
        }
    }


}
