package com.telvora.sdk.config;

import com.telvora.sdk.log.KLog;
import com.telvora.sdk.utils.SdkPreference;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Global SDK configuration. Feature flags live on a replaceable singleton; app id and key are
 * statics backed by SdkPreference.
 */
public class KingSoftConfig {
    private static final String TAG = "KingSoftConfig";
    public static final String SDK_VERSION = "5.4.0";
    /**
     * Nothing in this class changes it, so getChannelUI returns 1.
     */
    private static int CHANNEL_UI = 1;
    //渠道接入号
    public static int CHANNEL_KINGSOFT =1;        // 金山
    private static KingSoftConfig instance = null;
    private static String appId = null;
    private static String appKey = null;
    /**
     * Unlike appId and appKey, extra is kept only in memory and is lost when the process ends.
     */
    private static String extra = null;
    /**
     * isMultiQuickLoginAccount Flag to determine whether to support multiple fast login accounts
     * the default value is true
     */
    public boolean isMultiQuickLoginAccount = true;
    /**
     * isMultiConnectPhone
     * the default value is false
     */
    public boolean isMultiConnectPhone = false;
    /**
     * isEnableJDPayment Flag to determine whether you can use JD payment
     * the default value is false
     */
    public boolean isEnableJDPayment = false;

    /**
     * isEnableWXPayment Flag to determine whether you can use WX payment
     * the default value is false
     */
    public boolean isEnableWXPayment = false;

    /**
     * isEnableAlipayPayment Flag to determine whether you can use Alipay payment
     * the default value is true
     */
    public boolean isEnableAlipayPayment = true;

    /**
     * isEnableAlibankPayment Flag to determine whether you can use Alibank payment
     * the default value is true
     */
    public boolean isEnableAlibankPayment = true;
    /**
     * isLongTermSaveQuickAccount
     * Flag to determine whether you can save quick login account information for a long time
     * the default value is false
     */
    public boolean isLongTermSaveQuickAccount = false;

    /**
     * isEnableMobilePayment Flag to determine whether you can use mobile phone payment
     * the default value is false
     */
    public boolean isEnableMobilePayment = false;

    /**
     * isEnableLogStat Flag to determine whether you can user log stats system
     * the default value is true
     */
    public boolean isEnableLogStat = true;

    /**
     * isDisplayLanguageBar Flag to determine whether you can show language bar
     * the default value is true
     */
    public boolean isDisplayLanguageBar = true;

    /**
     * isDisplayRegisterPhone Flag to determine whether you can get phone input view
     * the default value is false
     */
    public boolean isDisplayRegisterPhone = false;

    /**
     * usePurge Flag to determine whether to purge logs
     * the default value is true
     */
    public boolean usePurge = true;

    /**
     * isEnableQQPayment Flag to determine whether you can use QQ payment
     * the default value is true
     */
    public boolean isEnableQQPayment = true;

    /**
     * isEnableHBPayment Flag to determine whether you can use huabei payment
     * the default value is true
     */
    public boolean isEnableHBPayment = true;

    /**
     * isEnableRCARDPayment Flag to determine whether you can use rongcardbank payment
     * the default value is true
     */
    public boolean isEnableRCARDPayment = true;

    /**
     * isTouristPromptBind
     * the default value is true
     */
    public boolean isTouristPromptBind = true;

    /**
     * isHideQuickLogin
     * the default value is true
     */
    public boolean isHideQuickLogin = true;

    /**
     * isHideTopRightCloseBtn
     * the default value is false
     */
    public boolean isHideTopRightCloseBtn = false;

    /**
     * cancelAccountUrl
     * the default value is ""
     */
    public String cancelAccountUrl = "";

    /**
     * publickey
     * the default value is ""
     */
    public String publickey = "";

    /**
     * 强制弱口令修改
     * the default value is false
     */
    public boolean forceUpWeakPsw = false;
    /**
     * 隐藏 账号密码登录 类型
     * the default value is false
     */
    public boolean hideAccountPswLogin = false;

    /**
     * 隐藏 顶部 金山标题
     * the default value is false
     */
    public boolean hideJinshanTitle = false;

    /**
     * 是否开启微信SDK支付, 开启后 直接使用微信SDK支付
     * the default value is false
     */
    public boolean enableWeChatSDKPay = false;

    /**
     * 隐藏用户协议
     * the default value is false
     */
    public boolean hideAgreement = false;

    /**
     * URL for forgetting password
     */
    public String forgetPasswordUrl;

    /**
     * the language for display, such as "zh_CN", "en_US".
     */
    public String language;

    /**
     * These fields, like language and forgetPasswordUrl, have no default and stay null until
     * assigned.
     */
    public String signInUrl;

    public String upgradePasswordUrl;


    public String[] currencycode;

    public static KingSoftConfig getInstance() {
        if (instance == null) {
            synchronized (KingSoftConfig.class) {
                if (instance == null) {
                    instance = new KingSoftConfig();
                }
            }
        }
        return instance;
    }

    public static int getChannelUI() {
        return CHANNEL_UI;
    }

    /**
     * Preferences are read only while the cached value is null. If they also return null, the read
     * is retried on the next call.
     */
    public static String getAppId() {
        if (KingSoftConfig.appId == null) {
            KingSoftConfig.appId = SdkPreference.getAppId();
        }

        return KingSoftConfig.appId;
    }

    /**
     * Stores the value both in memory and in preferences, so it survives a restart. setAppKey does
     * the same.
     */
    public static void setAppId(String appId) {
        KingSoftConfig.appId = appId;
        SdkPreference.setAppId(appId);
    }

    public static String getAppKey() {
        if (KingSoftConfig.appKey == null) {
            KingSoftConfig.appKey = SdkPreference.getAppkey();
        }
        return KingSoftConfig.appKey;
    }

    public static void setAppKey(String appKey) {
        KingSoftConfig.appKey = appKey;
        SdkPreference.setAppKey(appKey);
    }

    /**
     * Replaces the singleton. An empty publickey takes the key of the current instance, which is
     * created with "" if none exists yet. Both config and its publickey must be non-null.
     */
    public static void setConfig(KingSoftConfig config){
        if (config.publickey.isEmpty()) {
            config.publickey = getInstance().publickey;
        }
        instance = config;
    }

    public static String getExtra() {
        return extra;
    }

    public static void setExtra(String extra) {
        KingSoftConfig.extra = extra;
    }

    /**
     * Snapshot of the flags. isEnableMobilePayment, isHideQuickLogin, isHideTopRightCloseBtn,
     * language, the other URLs, currencycode and the login types are not included.
     */
    public JSONObject getJsonConfig() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isMultiQuickLoginAccount", isMultiQuickLoginAccount);
            jsonObject.put("isMultiConnectPhone", isMultiConnectPhone);
            jsonObject.put("isEnableJDPayment", isEnableJDPayment);
            jsonObject.put("isEnableWXPayment", isEnableWXPayment);
            jsonObject.put("isEnableAlipayPayment", isEnableAlipayPayment);
            jsonObject.put("isEnableAlibankPayment", isEnableAlibankPayment);
            jsonObject.put("isLongTermSaveQuickAccount", isLongTermSaveQuickAccount);
            jsonObject.put("isEnableLogStat", isEnableLogStat);
            jsonObject.put("isDisplayLanguageBar", isDisplayLanguageBar);
            jsonObject.put("isDisplayRegisterPhone", isDisplayRegisterPhone);
            jsonObject.put("usePurge", usePurge);
            jsonObject.put("isEnableQQPayment", isEnableQQPayment);
            jsonObject.put("isEnableHBPayment", isEnableHBPayment);
            jsonObject.put("isEnableRCARDPayment", isEnableRCARDPayment);

            jsonObject.put("isTouristPromptBind", isTouristPromptBind);
            jsonObject.put("cancelAccountUrl", cancelAccountUrl);
            jsonObject.put("publickey", publickey);
            jsonObject.put("forceUpWeakPsw", forceUpWeakPsw);
            jsonObject.put("hideAccountPswLogin", hideAccountPswLogin);
            jsonObject.put("hideJinshanTitle", hideJinshanTitle);
            jsonObject.put("enableWeChatSDKPay", enableWeChatSDKPay);
            jsonObject.put("hideAgreement", hideAgreement);
        } catch (JSONException e) {
            // If put fails, the object returned holds only the keys added before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }

    private List<String> loginType;
    private List<String> payType;

    public List<String> getLoginType() {
        return loginType;
    }

    public void setLoginType(List<String> loginType) {
        this.loginType = loginType;
    }

    /**
     * loginType must be set first, or toString throws NullPointerException. Returns true whenever
     * the list contains "oneClick" at any position.
     */
    public boolean isOneClickPriority() {
        KLog.i("loginType = " + loginType.toString());
        if (loginType.contains("oneClick")) {
            return true;
        } else {
            return false;
        }
    }

    public List<String> getPayType() {
        return payType;
    }
}
