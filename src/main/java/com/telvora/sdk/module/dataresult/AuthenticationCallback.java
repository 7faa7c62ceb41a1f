/*
 * Callback interface with one method for a passed real-name check and one for a failed one.
 */
package com.telvora.sdk.module.dataresult;

/**
 * The game's callback for the real-name dialog it opened with KSGameSdk.registerIdCard.
 */
public interface AuthenticationCallback {

    void onAuthenticationSuccess();

    void onAuthenticationFail();
}
