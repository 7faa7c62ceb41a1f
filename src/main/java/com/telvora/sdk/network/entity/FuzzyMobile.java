/*
 * One entry of a phone choice: the masked number, plus two flags that mark it as the bound phone
 * or the account's current phone.
 */
package com.telvora.sdk.network.entity;

/**
 * One masked phone offered when an account has both its own phone and a bound phone.
 */
public class FuzzyMobile {
    private String fuzzyMobile;
    private boolean bindPhone;
    private boolean currentPhone;

    public String getFuzzyMobile() {
        return fuzzyMobile;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    public boolean isCurrentPhone() {
        return currentPhone;
    }
}
