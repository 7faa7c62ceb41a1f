/*
 * Login routes for reports; renaming a constant changes the value sent.
 */
package com.telvora.sdk.report;

/**
 * How the player logs in; KSReporter sends its name as "logintype" with the login result.
 */
public enum KSReportLoginType {
    SMS,
    AUTO,
    ACCOUNT,
    GUEST,
    FORGOT_PWD,
    CONFIG
}
