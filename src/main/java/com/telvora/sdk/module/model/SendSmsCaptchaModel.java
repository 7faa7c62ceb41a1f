package com.telvora.sdk.module.model;

/**
 * The SMS code of the TapTap account bind is the SMS-login code: sendSmsCaptcha(String) is
 * SmsPassportLoginModel's.
 */
public class SendSmsCaptchaModel extends SmsPassportLoginModel {
}
