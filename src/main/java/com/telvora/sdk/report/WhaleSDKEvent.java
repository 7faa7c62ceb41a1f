/*
 * Fixed catalogue of tracked screen events, each pairing an id string with a Chinese description;
 * WhaleSDKReporter.trackEvent takes these two strings.
 */
package com.telvora.sdk.report;

/**
 * Events of the login and real-name screens for WhaleSDKReporter. The ids are the lower-case
 * constant names, in the style of the literal ids the screens also send ("geeteststart" ...).
 */
public enum WhaleSDKEvent {
    XGLoginOpen("xgloginopen", "打开登录界面"),
    XGLoginCLose("xgloginclose", "关闭登录界面"),
    XGPrivacyMobileChecked("xgprivacymobilechecked", "手机号登录勾选用户协议"),
    XGLoginMobileSendCaptcha("xgloginmobilesendcaptcha", "手机号登录发送验证码"),
    XGLoginMobileCaptchaSubmit("xgloginmobilecaptchasubmit", "提交短信验证码登录"),
    XGLoginMobileCaptchaSuccess("xgloginmobilecaptchasuccess", "短信验证码登录成功"),
    XGLoginMobileCaptchaFail("xgloginmobilecaptchafail", "短信验证码登录失败"),
    XGLoginJinshan("xgloginjinshan", "打开账号密码登录"),
    XGPrivacyJinshanChecked("xgprivacyjinshanchecked", "账号密码登录勾选用户协议"),
    XGLoginJinshanSubmit("xgloginjinshansubmit", "提交账号密码登录"),
    XGLoginJinshanSuccess("xgloginjinshansuccess", "账号密码登录成功"),
    XGLoginJinshanFailAccPwdErr("xgloginjinshanfailaccpwderr", "账号密码登录失败：账号或密码错误"),
    XGLoginJinshanFail("xgloginjinshanfail", "账号密码登录失败"),
    XGOIdentityBegin("xgoidentitybegin", "开始实名认证"),
    XGOIdentityInfoSubmit("xgoidentityinfosubmit", "提交实名信息"),
    XGOIdentitySuccess("xgoidentitysuccess", "实名认证成功"),
    XGOIdentityFail("xgoidentityfail", "实名认证失败");

    /**
     * Spelled out per constant rather than taken from name(), so renaming a constant leaves the id
     * the game receives unchanged.
     */
    public final String eventId;
    /**
     * Chinese label of the event, for the eventDesc argument.
     */
    public final String eventDesc;

    /**
     * Enum constructors are implicitly private; both strings are fixed when the class loads.
     */
    WhaleSDKEvent(String eventId, String eventDesc) {
        this.eventId = eventId;
        this.eventDesc = eventDesc;
    }
}
