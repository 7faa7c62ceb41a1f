/*
 * Lazily created singleton that forwards screen events to the game's callback and keeps exceptions
 * thrown there out of the SDK.
 */
package com.telvora.sdk.report;

import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.log.KLog;

import org.json.JSONObject;

/**
 * Tracking events of the SDK screens. Each event goes to the game through
 * KSCallbackWrapper.trackWhaleSdkEvent, the way KSReporter passes on its monitor events.
 */
public class WhaleSDKReporter {

    private static WhaleSDKReporter instance = null;

    /**
     * synchronized, so threads racing on first use still get one shared instance.
     */
    public static synchronized WhaleSDKReporter getInstance() {
        if (instance == null) {
            instance = new WhaleSDKReporter();
        }
        return instance;
    }

    public void trackEvent(String eventId, String eventDesc) {
        // Same as the three-argument form with no extra data.
        trackEvent(eventId, eventDesc, null);
    }

    /**
     * extra may be null. A failure in the game's handler is only logged.
     */
    public void trackEvent(String eventId, String eventDesc, JSONObject extra) {
        // Only Exception is caught; an Error from the handler still reaches the caller.
        try {
            KSCallbackWrapper.getInstance().trackWhaleSdkEvent(eventId, eventDesc, extra);
        } catch (Exception e) {
            KLog.i("trackWhaleSdkEvent error:" + e.getMessage());
        }
    }
}
