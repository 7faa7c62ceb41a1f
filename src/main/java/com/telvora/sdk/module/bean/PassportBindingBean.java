/*
 * Holds account, password and captcha as private text fields exposed through getters only.
 */
package com.telvora.sdk.module.bean;

/**
 * Bind-passport form (guest to passport).
 */
public class PassportBindingBean {

    private String account;
    private String pwd;
    private String captcha;

    public String getAccount() {
        return account;
    }

    public String getPwd() {
        return pwd;
    }

    public String getCaptcha() {
        return captcha;
    }
}
