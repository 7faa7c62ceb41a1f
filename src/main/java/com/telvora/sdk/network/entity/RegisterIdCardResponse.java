/*
 * Response entity for an ID-card registration, adding certification and idNumber strings and a
 * leftSeconds count to the base response.
 */
package com.telvora.sdk.network.entity;

public class RegisterIdCardResponse extends BaseResponse {

    private String certification;
    private String idNumber;
    /**
     * Starts at -1, so a value that was never set can be told apart from zero.
     */
    private int leftSeconds = -1;

    public int getLeftSeconds() {
        return leftSeconds;
    }

    public void setLeftSeconds(int leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }
}
