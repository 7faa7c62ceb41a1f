/*
 * Keeps the values in static fields, so one pair is shared by the whole process and each setter
 * overwrites the last attempt.
 */
package com.telvora.sdk.module.bean;

/**
 * Account name and password of the last account-login attempt, used to fill in the captcha login
 * form. Kept in memory only, and cleared on logout.
 */
public class SaveAccount {

    private static String name;
    private static String pwd;

    public static String getName() {
        return name;
    }

    public static void setName(String name) {
        SaveAccount.name = name;
    }

    public static String getPwd() {
        return pwd;
    }

    public static void setPwd(String pwd) {
        SaveAccount.pwd = pwd;
    }
}
