package com.telvora.sdk.report;

interface IKSMonitor {
    /**
     * SDK 启动
     */
    void ksLaunch();

    /**
     * SDK 初始化开始
     */
    void ksInitBegin();

    /**
     * SDK 初始化-拉取配置开始
     */
    void ksGetConfigBegin();

    /**
     * SDK 初始化-拉取配置成功
     */
    void ksGetConfigSuccess();

    /**
     * SDK 初始化-拉取配置失败
     *
     * @param code
     * @param errorMsg
     */
    void ksGetConfigFail(int code, String errorMsg);

    /**
     * SDK 初始化-初始化渠道成功
     */
    void ksInitSuccess();

    /**
     * SDK 初始化-初始化渠道失败
     *
     * @param code
     * @param errorMsg
     */
    void ksInitFail(int code, String errorMsg);

    /**
     * SDK 登录 - 登录开始
     */
    void ksLoginBegin();

    /**
     * SDK 登录 - 通过token登录开始
     */
    void ksLoginByTokenBegin();

    /**
     * SDK 登录 - 显示登录页面
     */
    void ksOpenLoginPage();

    /**
     * SDK 登录 - 短信登录开始
     */
    void ksSmsLoginBegin();

    /**
     * SDK 登录 - 请求发送短信密码开始
     */
    void ksRequestLoginSmsBegin();

    /**
     * SDK 登录 - 请求发送短信密码成功
     */
    void ksRequestLoginSmsSuccess();

    /**
     * SDK 登录 - 请求发送短信密码失败
     */
    void ksRequestLoginSmsFail(int code, String errorMsg);

    /**
     * SDK 登录 - 验证短信密码开始
     */
    void ksVerifyLoginSmsBegin();

    /**
     * SDK 登录 - 验证短信密码成功
     */
    void ksVerifyLoginSmsSuccess();

    /**
     * SDK 登录 - 验证短信密码失败
     *
     * @param code
     * @param errorMsg
     */
    void ksVerifyLoginSmsFail(int code, String errorMsg);

    /**
     * SDK 登录 - 短信登录成功
     */
    void ksSmsLoginSuccess();

    /**
     * SDK 登录 - 短信登录失败
     *
     * @param code
     * @param errorMsg
     */
    void ksSmsLoginFail(int code, String errorMsg);

    /**
     * SDK 登录 - 短信登录取消
     */
    void ksSmsLoginCancel();

    /**
     * SDK 登录 - 账号登录开始
     */
    void ksAccountLoginBegin();

    /**
     * SDK 登录 - 验证账号密码开始
     */
    void ksVerifyAccountPwsBegin();

    /**
     * SDK 登录 - 验证账号密码成功
     */
    void ksVerifyAccountPwsSuccess();

    /**
     * SDK 登录 - 验证账号密码失败
     *
     * @param code
     * @param errorMsg
     */
    void ksVerifyAccountPwsFail(int code, String errorMsg);

    /**
     * SDK 登录 - 忘记密码开始
     */
    void ksForgotPwdBegin();

    /**
     * SDK 登录 - 忘记密码-发送短信密码开始
     */
    void ksForgotPwdSendSmsBegin();

    /**
     * SDK 登录 - 忘记密码-短信密码发送成功
     */
    void ksForgotPwdSendSmsSuccess();

    /**
     * SDK 登录 - 忘记密码-短信密码发送失败
     *
     * @param code
     * @param errorMsg
     */
    void ksForgotPwdSendSmsFail(int code, String errorMsg);

    /**
     * SDK 登录 - 忘记密码-发送短信密码取消
     */
    void ksForgotPwdSendSmsCancel();

    /**
     * SDK 登录 - 忘记密码-短信密码验证开始
     */
    void ksForgotPwdVerifySmsPswBegin();

    /**
     * SDK 登录 - 忘记密码-短信密码验证成功
     */
    void ksForgotPwdVerifySmsPswSuccess();

    /**
     * SDK 登录 - 忘记密码-短信密码验证失败
     *
     * @param code
     * @param errorMsg
     */
    void ksForgotPwdVerifySmsPswFail(int code, String errorMsg);

    /**
     * SDK 登录 - 忘记密码-短信密码验证取消
     */
    void ksForgotPwdVerifySmsPswCancel();

    /**
     * SDK 登录 - 账号登录成功
     */
    void ksAccountLoginSuccess();

    /**
     * SDK 登录 - 账号登录失败
     *
     * @param code
     * @param errorMsg
     */
    void ksAccountLoginFail(int code, String errorMsg);

    /**
     * SDK 登录 - 账号登录取消
     */
    void ksAccountLoginCancel();

    /**
     * SDK 登录 - token登录成功
     */
    void ksLoginByTokenSuccess();

    /**
     * SDK 登录 - token登录失败
     *
     * @param code
     * @param errorMsg
     */
    void ksLoginByTokenFail(int code, String errorMsg);

    /**
     * SDK 登录 - 忘记密码成功
     */
    void ksForgotPwdSuccess();

    /**
     * SDK 登录 - 忘记密码失败
     *
     * @param code
     * @param errorMsg
     */
    void ksForgotPwdFail(int code, String errorMsg);

    /**
     * SDK 登录 - 忘记密码取消
     */
    void ksForgotPwdCancel();

    /**
     * SDK 登录 - 登录成功
     */
    void ksLoginSuccess();

    /**
     * SDK 登录 - 登录失败
     *
     * @param code
     * @param errorMsg
     */
    void ksLoginFail(int code, String errorMsg);

    /**
     * SDK 登录 - 登录取消
     */
    void ksLoginCancel();

    /**
     * SDK 防沉迷 - 开始
     */
    void ksIDAuthBegin();

    /**
     * SDK 防沉迷 - 打开防沉迷页面
     */
    void ksOpenIDAuthPage();

    /**
     * SDK 防沉迷 - 成功
     */
    void ksIDAuthSuccess();

    /**
     * SDK 防沉迷 - 失败
     *
     * @param code
     * @param errorMsg
     */
    void ksIDAuthFail(int code, String errorMsg);

    /**
     * SDK 防沉迷 - 取消
     */
    void ksIDAuthCancel();

    /**
     * SDK 绑定手机 - 开始
     */
    void ksBindPhoneBegin();

    /**
     * SDK 绑定手机 - 成功
     */
    void ksBindPhoneSuccess();

    /**
     * SDK 绑定手机 - 失败
     *
     * @param code
     * @param errorMsg
     */
    void ksBindPhoneFail(int code, String errorMsg);

    /**
     * SDK 绑定手机 - 取消
     */
    void ksBindPhoneCancel();

    /**
     * SDK 支付 - 打开支付页面
     */
    void ksOpenSelectPayPage();

    /**
     * SDK 支付 - 创建订单开始
     * @param tradeNo
     */
    void ksPayCreateOrderBegin(String tradeNo);

    /**
     * SDK 支付 - 创建订单成功
     *
     * @param tradeNo
     * @param ksTradeNo
     */
    void ksPayCreateOrderSuccess(String tradeNo, String ksTradeNo);

    /**
     * SDK 支付 - 创建订单失败
     *
     * @param code
     * @param errorMsg
     * @param tradeNo
     */
    void ksPayCreateOrderFail(int code, String errorMsg, String tradeNo);

    /**
     * 第三渠道支付开始
     * @param thirdChannel
     * @param tradeNo
     * @param ksTradeNo
     */
    void ksThirdPayBegin(String thirdChannel, String tradeNo, String ksTradeNo);

    /**
     * 第三渠道支付成功
     * @param thirdChannel
     * @param tradeNo
     * @param ksTradeNo
     */
    void ksThirdPaySuccess(String thirdChannel, String tradeNo, String ksTradeNo);

    /**
     * 第三渠道支付失败
     * @param code
     * @param errorMsg
     * @param tradeNo
     * @param ksTradeNo
     */
    void ksThirdPayFail(int code, String errorMsg, String thirdChannel, String tradeNo, String ksTradeNo);

    /**
     * 第三渠道支付取消
     * @param thirdChannel
     * @param tradeNo
     * @param ksTradeNo
     */
    void ksThirdPayCancel(String thirdChannel, String tradeNo, String ksTradeNo);

    /**
     * SDK 支付 - 发起支付
     */
    void ksPayBegin(String tradeNo);

    /**
     * SDK 支付 - 支付成功
     * @param tradeNo
     * @param ksTradeNo
     */
    void ksPaySuccess(String tradeNo, String ksTradeNo);

    /**
     * SDK 支付 - 支付失败
     * @param code
     * @param errorMsg
     * @param tradeNo
     * @param ksTradeNo
     */
    void ksPayFail(int code, String errorMsg, String tradeNo, String ksTradeNo);

    /**
     * SDK 支付 - 支付取消
     * @param tradeNo
     * @param ksTradeNo
     */
    void ksPayCancel(String tradeNo, String ksTradeNo);

}
