/*
 * Repeats code, msg and isSuccess instead of extending BaseResponse, because it must extend
 * KingSoftConfig to carry the config fields.
 */
package com.telvora.sdk.network.entity;

import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.dataresult.ReturnCode;

/**
 * The config reply: the flat passport envelope (code, msg) with KingSoftConfig's fields at the top
 * level, under the same names, so the reply is the config itself.
 */
public class ConfigResponse extends KingSoftConfig {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Compares against ReturnCode.SUCCESS, just as BaseResponse does.
     */
    public boolean isSuccess() {
        return code == ReturnCode.SUCCESS;
    }
}
