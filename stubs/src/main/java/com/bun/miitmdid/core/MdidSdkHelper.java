// Stand-in for the MSA (carrier alliance) OAID SDK's entry point (com.bun.miitmdid), a device
// service that cannot be had here. InitSdk answers the listener with what the stand-in device
// reports: by default an unsupported device with no OAID. A test sets the device with
// setStandInDevice, including a device that does not answer until answerLate is called.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    /** The request was taken; the answer comes through the listener. */
    public static final int INIT_OK = 0;
    private static final int INIT_ERROR_PARAM = 1;

    private static boolean deviceAnswers = true;
    private static boolean deviceSupported = false;
    private static boolean deviceLimited = false;
    private static String deviceOaid = "";
    private static Runnable lateAnswer;

    public static void setStandInDevice(boolean answers, boolean supported, boolean limited, String oaid) {
        deviceAnswers = answers;
        deviceSupported = supported;
        deviceLimited = limited;
        deviceOaid = oaid;
    }

    /** The device that did not answer answers the last request now, with what it reports. */
    public static void answerLate() {
        if (lateAnswer != null) {
            lateAnswer.run();
        }
    }

    /**
     * isGetVAID and isGetAAID are ignored and no VAID or AAID is ever reported, unlike the real
     * SDK, which can also fetch those ids when asked.
     */
    public static int InitSdk(Context context, final boolean isGetOAID, boolean isGetVAID, boolean isGetAAID, final IIdentifierListener listener) {
        if (context == null || listener == null) {
            return INIT_ERROR_PARAM;
        }
        if (!deviceAnswers) {
            lateAnswer = () -> answer(isGetOAID, listener);
            return INIT_OK;
        }
        answer(isGetOAID, listener);
        return INIT_OK;
    }

    private static void answer(boolean isGetOAID, IIdentifierListener listener) {
        final boolean supported = deviceSupported;
        final boolean limited = deviceLimited;
        final String oaid = supported && isGetOAID ? deviceOaid : "";
        listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return supported;
            }

            @Override
            public boolean isLimited() {
                return limited;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        });
    }
}
