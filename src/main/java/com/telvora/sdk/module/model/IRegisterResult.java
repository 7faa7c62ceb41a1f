/*
 * Callback for registration steps, reporting success with the request's bean or failure with a
 * message.
 */
package com.telvora.sdk.module.model;

import com.telvora.sdk.module.bean.RegisterBean;

/**
 * 请求结果
 */
public interface IRegisterResult {


    void onSuccess(int RequestFlag, RegisterBean param);

    void onFailure(int RequestFlag, String msg);
}
