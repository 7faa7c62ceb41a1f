package com.telvora.sdk.network.entity;

import java.util.List;

/**
 * The config reply carries KingSoftConfig's fields at the top level, under the same names and with
 * the same defaults, so Gson can turn it into a KingSoftConfig field for field.
 */
public class ConfigResponse extends BaseResponse {
    public boolean isMultiQuickLoginAccount = true;
    public boolean isMultiConnectPhone = false;
    public boolean isEnableJDPayment = false;
    public boolean isEnableWXPayment = false;
    public boolean isEnableAlipayPayment = true;
    public boolean isEnableAlibankPayment = true;
    public boolean isLongTermSaveQuickAccount = false;
    public boolean isEnableMobilePayment = false;
    public boolean isEnableLogStat = true;
    public boolean isDisplayLanguageBar = true;
    public boolean isDisplayRegisterPhone = false;
    public boolean usePurge = true;
    public boolean isEnableQQPayment = true;
    public boolean isEnableHBPayment = true;
    public boolean isEnableRCARDPayment = true;
    public boolean isTouristPromptBind = true;
    public boolean isHideQuickLogin = true;
    public boolean isHideTopRightCloseBtn = false;
    public String cancelAccountUrl = "";
    public String publickey = "";
    public boolean forceUpWeakPsw = false;
    public boolean hideAccountPswLogin = false;
    public boolean hideJinshanTitle = false;
    public boolean enableWeChatSDKPay = false;
    public boolean hideAgreement = false;
    public String forgetPasswordUrl;
    public String language;
    public String signInUrl;
    public String upgradePasswordUrl;
    public String[] currencycode;
    private List<String> loginType;
    private List<String> payType;

    public List<String> getLoginType() {
        return loginType;
    }

    public List<String> getPayType() {
        return payType;
    }
}
