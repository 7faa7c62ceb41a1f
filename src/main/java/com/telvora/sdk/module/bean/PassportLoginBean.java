/*
 * Login form holder whose fields are public and also have getters and setters.
 */
package com.telvora.sdk.module.bean;

/**
 * Login form: account and password, the image captcha when the server asked for one, and for the
 * SMS login the phone the code goes to (smsType).
 */
public class PassportLoginBean {

    public String account;
    public String pwd;
    public String captcha;
    /**
     * Has no accessors, so it is read and written only as a field.
     */
    public String smsType;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
