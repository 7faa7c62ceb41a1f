/*
 * Two public text fields, read and written directly with no accessors.
 */
package com.telvora.sdk.module.bean;

/**
 * Prepaid-card payment input: card number and card password.
 */
public class OneCartoonPayBean {

    public String cardCode;
    public String cardPassword;
}
