/*
 * Base reply holding the envelope's code and msg, with helpers that compare the code with
 * ReturnCode constants.
 */
package com.telvora.sdk.network.entity;

import com.telvora.sdk.module.dataresult.ReturnCode;

/**
 * Flat passport envelope: code and msg sit beside the payload fields. Code 1 is success; code
 * 10000 means the reply was already handled elsewhere, so callers drop it silently.
 */
public class BaseResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Any code other than success, DO_NOTHING included, returns false, so check isNothing before
     * treating a non-success as an error.
     */
    public boolean isSuccess() {
        return code == ReturnCode.SUCCESS;
    }

    public boolean isNothing() {
        return code == ReturnCode.DO_NOTHING;
    }
}
