/*
 * Guesses emulator use from fixed build strings; any one match is enough.
 */
package com.telvora.sdk.utils;

import android.content.Context;
import android.os.Build;

/**
 * Device checks.
 */
public class DeviceUtils {

    /**
     * True when the build properties are those of an emulator image (Android SDK emulator,
     * Genymotion and similar).
     */
    public static boolean isEmulator(Context context) {
        // Build fields only, e.g. HARDWARE "ranchu" alone gives true, while a BRAND starting
        // "generic" counts only when DEVICE also starts with "generic".
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.startsWith("sdk")
                || Build.PRODUCT.contains("emulator")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
