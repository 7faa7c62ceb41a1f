/*
 * Holds the real-name form fields. name and IDNumber have getters and setters, passportId only a
 * setter, and every field is null until set.
 */
package com.telvora.sdk.module.bean;

/**
 * Real-name form: name and ID card number of the passport.
 */
public class AuthBean {

    private String name;
    private String IDNumber;
    private String passportId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }
}
