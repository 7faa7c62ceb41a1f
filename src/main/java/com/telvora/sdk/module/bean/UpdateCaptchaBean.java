/*
 * The image size is fixed when the object is built and cannot change, while passportId is set
 * afterwards and stays null until then.
 */
package com.telvora.sdk.module.bean;

/**
 * Request for a new captcha image of a passport, in the given size (0 lets the server choose).
 */
public class UpdateCaptchaBean {

    private final int width;
    private final int height;
    private String passportId;

    public UpdateCaptchaBean(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getPassportId() {
        return passportId;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }
}
