/*
 * Two text fields with getters and setters; each stays null until set, and nothing is checked.
 */
package com.telvora.sdk.module.bean;

/**
 * Activation-status query: XG uid and its auth info.
 */
public class RequestActivationStatusBean {

    private String uid;
    private String authInfo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }
}
