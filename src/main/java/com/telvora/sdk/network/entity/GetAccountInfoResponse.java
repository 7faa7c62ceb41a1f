/*
 * Account details of the signed-in passport, filled from the server's JSON reply.
 */
package com.telvora.sdk.network.entity;

/**
 * Handed to the game as JSON (nothing in the SDK reads the fields), so their names are part of
 * the game-facing API.
 */
public class GetAccountInfoResponse extends BaseResponse {
    private String uid;
    private String passportId;
    /**
     * Starts at -1, like leftSeconds; when Gson builds the object through the default constructor,
     * a field missing from the reply keeps that -1.
     */
    private int accountType = -1;
    private String fuzzyMobile;
    private boolean hasBindedPhone;
    private boolean hasBindedEmail;
    private String certification;
    private int age;
    private String idNumber;
    private int leftSeconds = -1;
}
