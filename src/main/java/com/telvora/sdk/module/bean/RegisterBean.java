/*
 * Holds the register fields (phone, email, password, verify code, passport and country code) as
 * private text, exposed through getters only.
 */
package com.telvora.sdk.module.bean;

/**
 * Register form.
 */
public class RegisterBean {

    private String phone;
    private String email;
    private String password;
    private String verifyCode;
    private String passportId;
    private String countryCode;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getPassportId() {
        return passportId;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
