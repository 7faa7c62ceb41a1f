/*
 * Reply of bindPhone: the envelope plus the bound phone in masked form.
 */
package com.telvora.sdk.network.entity;

public class BindPhoneResponse extends BaseResponse {
    private String fuzzyMobile;

    public String getFuzzyMobile() {
        return fuzzyMobile;
    }
}
