package com.telvora.sdk.network.entity;

/**
 * Reply of the XG activation-status query: code and msg (4000 asks for a code, 4001 is not
 * eligible).
 */
public class RequestActivationStatusResponse extends BaseResponse {
}
