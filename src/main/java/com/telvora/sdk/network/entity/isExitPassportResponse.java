/*
 * Passport-existence reply; isNotExit is true only for the not-exist code, so any other code, an
 * error included, gives false.
 */
package com.telvora.sdk.network.entity;

import com.telvora.sdk.module.dataresult.ReturnCode;

/**
 * The passport check answers 1 when the account exists and 701 when the name is still free.
 */
public class isExitPassportResponse extends BaseResponse {

    public boolean isNotExit() {
        return getCode() == ReturnCode.PASSPORT_NOT_EXIST;
    }
}
