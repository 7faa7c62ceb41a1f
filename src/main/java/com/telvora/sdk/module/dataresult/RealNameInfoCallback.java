/*
 * Delivers the real-name state of the current passport, or a bare failure call when it could not
 * be fetched.
 */
package com.telvora.sdk.module.dataresult;

/**
 * The game's callback for KSGameSdk.getRealNameInfo.
 */
public interface RealNameInfoCallback {

    /**
     * @param isVerified the passport passed real-name verification
     * @param isAdult    the verified person is 18 or older
     */
    void onGetRealNameInfoSucc(boolean isVerified, boolean isAdult);

    void onGetRealNameInfoFailed();
}
