/*
 * Contract for registration: check whether an account exists, register, and resend a verification
 * code. Each result goes to an IRegisterResult listener.
 */
package com.telvora.sdk.module.model;

import android.app.Activity;

import com.telvora.sdk.module.bean.RegisterBean;

public interface IRegisterModel {
    /**
     * Values for the type argument: 1 for phone and 2 for email.
     */
    int  PHONE = 1;
    int EMAIL = 2;

    /**
     * 查询账号是否存在
     */
    void isExitPassport(Activity context, RegisterBean param, int type, IRegisterResult listener);


    /**
     * 注册
     */
    void doRegister(Activity context, RegisterBean param, int type, IRegisterResult listener);

    /***
     * 重发验证码
     */
    void reSendMsg(Activity context, RegisterBean param, int type, IRegisterResult listener);
}
