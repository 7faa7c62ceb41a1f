/*
 * Plain row holder: DBManager fills it through the setters when reading and reads its public
 * fields when inserting.
 */
package com.telvora.sdk.module.bean;

/**
 * One account that logged in on this device (a row of DBManager). The flags are kept as the text
 * "true" / "false".
 */
public class AccountInfo {

    /**
     * Row key: DBManager keeps one row per name and replaces the row when a name repeats.
     */
    public String accountName;
    /**
     * Stored as INTEGER; an unset value is 0.
     */
    public int accountType;
    public String token;
    public String hasBindedPhone;
    public String forcedVerifyIdCard;
    public String needVerifyIdCard;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setHasBindedPhone(String hasBindedPhone) {
        this.hasBindedPhone = hasBindedPhone;
    }

    public void setForcedVerifyIdCard(String forcedVerifyIdCard) {
        this.forcedVerifyIdCard = forcedVerifyIdCard;
    }

    public void setNeedVerifyIdCard(String needVerifyIdCard) {
        this.needVerifyIdCard = needVerifyIdCard;
    }
}
