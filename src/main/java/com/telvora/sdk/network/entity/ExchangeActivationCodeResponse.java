package com.telvora.sdk.network.entity;

/**
 * Reply of the XG activation-code exchange: code and msg.
 */
public class ExchangeActivationCodeResponse extends BaseResponse {
}
