/*
 * Callback through which a screen passes on the player's choice of destination phone.
 */
package com.telvora.sdkview.module.listener;

/**
 * Reports the phone the SMS code goes to: "CURRENT-ACCOUNT" or "BIND-PHONE".
 */
public interface ChoosePhoneTypeListener {
    void onClickPhoneType(String phoneType);
}
