/*
 * The refreshed captcha image arrives as a base64 string; a failed refresh gives only a message.
 */
package com.telvora.sdkview.module.view;

/**
 * Password login with an image captcha, plus refreshing that captcha.
 */
public interface IPassportCaptchaLoginView extends IPassportLoginView {
    void updateCaptchaSuccess(String base64);

    void updateCaptchaFail(String message);
}
