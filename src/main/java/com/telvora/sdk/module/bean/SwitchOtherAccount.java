/*
 * Keeps one process-wide flag in a static field, false at start; the setter overwrites it and
 * isIsSwitchOtherAccount reads it.
 */
package com.telvora.sdk.module.bean;

/**
 * Whether the player is switching to another account (set by the login and switch screens, reset
 * when every SDK window closes).
 */
public class SwitchOtherAccount {

    private static boolean isSwitchOtherAccount = false;

    public static boolean isIsSwitchOtherAccount() {
        return isSwitchOtherAccount;
    }

    public static void setIsSwitchOtherAccount(boolean isSwitchOtherAccount) {
        SwitchOtherAccount.isSwitchOtherAccount = isSwitchOtherAccount;
    }
}
