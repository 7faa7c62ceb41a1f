/*
 * Reply of updateCaptcha: the flat envelope plus one string field holding the new captcha image.
 */
package com.telvora.sdk.network.entity;

/**
 * A fresh image captcha, Base64-encoded like the captchaBase64 of a login reply.
 */
public class CaptchaBase64Response extends BaseResponse {
    private String captchaBase64;

    public String getCaptchaBase64() {
        return captchaBase64;
    }
}
