/*
 * Reply of forgetPasswordCaptcha, the first step of the password reset that resetPassword
 * completes.
 */
package com.telvora.sdk.network.entity;

/**
 * Reply of the forget-password SMS: the account the code was sent for, under the names of
 * ForgetpwdBean, so the reset step can carry them on.
 */
public class ForgetPasswordCaptchaResponse extends BaseResponse {
    private String passportId;
    private String passportDisplay;
    /**
     * The fields are read-only and filled only from the reply; a key missing from the reply leaves
     * its field null.
     */
    private String phoneNumber;
    private String email;

    public String getPassportId() {
        return passportId;
    }

    public String getPassportDisplay() {
        return passportDisplay;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}
