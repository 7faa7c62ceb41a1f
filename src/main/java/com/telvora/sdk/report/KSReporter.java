/*
 * Turns SDK moments into named monitor events and hands them to the callback wrapper: launch, init
 * and config fetch, each login path, identity checks, phone binding and payment. Every event
 * method funnels into the four-argument trackXGMonitorEvent. That method builds a JSON object from
 * key/value pairs, adds the passport id and app id when present, and forwards action, result,
 * message and extras together. Begin and page-open events carry no result, while each flow's
 * success, failure and cancel share one result action name and differ only in the result code. The
 * login type set through setLoginType is held per instance and added to the three final login
 * result events.
 */
package com.telvora.sdk.report;

import android.text.TextUtils;

import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.log.KLog;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.utils.StringUtil;

import org.json.JSONObject;

/**
 * 封装KSMonitor相关上报操作
 */
public class KSReporter implements IKSMonitor {

    /**
     * Result code sent as ret for a successful outcome. Failure uses "1" and cancel "2", so a
     * consumer can tell the three apart under one shared result action.
     */
    public static final String RESULT_SUCCESS = "0";

    public static final String RESULT_FAILURE = "1";

    public static final String RESULT_CANCELLED = "2";

    private static final String TAG = "KSReporter";

    /**
     * Extras key under which the configured app id is added to every event, but only when that id
     * is non-empty.
     */
    private static final String KSAPPID = "ksappid";

    /**
     * Extras key for the account's passport id, added to every event only when a non-empty one is
     * known at send time.
     */
    private static final String PASSPORT_ID = "passportid";

    /**
     * Extras key holding currentLoginType's toString value. Only ksLoginSuccess, ksLoginFail and
     * ksLoginCancel send it.
     */
    private static final String LOGIN_TYPE = "logintype";

    /**
     * Extras key for the channel string passed into the ksThirdPay methods.
     */
    private static final String TP_3_CHAN = "tp3chan";

    /**
     * Extras key for the tradeNo argument. KS_TRADE_NO below holds the separate ksTradeNo
     * argument, which the creation-success, third-party and pay result events also send.
     */
    private static final String XG_TRADE_NO = "tradeno";

    private static final String KS_TRADE_NO = "kstradeno";

    /**
     * Extras key for the current pay request's price, turned into text with String.valueOf when
     * the event is built.
     */
    private static final String PAID_AMOUNT = "paidamount";

    /**
     * Extras key for the numeric error code, sent as its decimal string on every failure event
     * that takes a code.
     */
    private static final String CODE = "code";

    public static final String ALI_PAY = "alipay";

    public static final String WECHAT_PAY = "wechatpay";

    public static final String JD_PAY = "jd";

    public static final String QQ_PAY = "qq";

    public static final String HUABEI_PAY = "huabei";

    public static final String SANDBOX_PAY = "sandbox";

    private final String OPEN_ID = "vopenid";

    private final String CLIENT_VERSION = "clientversion";

    private final String LOGIN_CHANNEL = "loginchannel";

    /**
     * Shared instance built lazily by getInstance. It is volatile so that a thread seeing it
     * non-null under double-checked locking also sees a fully built object.
     */
    private static volatile KSReporter instance;

    /**
     * Action names follow one scheme: each begin step has its own name, while a flow's success,
     * failure and cancel reuse one "...Result" name. They are told apart only by ret.
     */
    private static final String ACTION_KS_LAUNCH = "ksLaunch";

    private static final String ACTION_KS_INIT_BEGIN = "ksInitBegin";

    private static final String ACTION_KS_GET_CONFIG_BEGIN = "ksGetConfigBegin";

    /**
     * Both ksGetConfigSuccess and ksGetConfigFail report under this one name, with ret "0" or "1"
     * respectively.
     */
    private static final String ACTION_KS_GET_CONFIG_RESULT = "ksGetConfigResult";

    private static final String ACTION_KS_INIT_RESULT = "ksInitResult";

    private static final String ACTION_KS_LOGIN_BEGIN = "ksLoginBegin";

    private static final String ACTION_KS_LOGIN_BY_TOKEN_BEGIN = "ksLoginByTokenBegin";

    private static final String ACTION_KS_LOGIN_BY_TOKEN_RESULT = "ksLoginByTokenResult";

    private static final String ACTION_KS_SMS_LOGIN_BEGIN = "ksSmsLoginBegin";

    private static final String ACTION_KS_REQUEST_SMS_LOGIN_BEGIN = "ksRequestLoginSmsBegin";

    private static final String ACTION_KS_REQUEST_SMS_LOGIN_RESULT = "ksRequestLoginSmsResult";

    private static final String ACTION_KS_VERIFY_SMS_LOGIN_BEGIN = "ksVerifyLoginSmsBegin";

    private static final String ACTION_KS_VERIFY_SMS_LOGIN_RESULT = "ksVerifyLoginSmsResult";

    private static final String ACTION_KS_SMS_LOGIN_RESULT = "ksSmsLoginResult";

    private static final String ACTION_KS_ACCOUNT_LOGIN_BEGIN = "ksAccountLoginBegin";

    private static final String ACTION_KS_VERIFY_ACCOUNT_PWD_BEGIN = "ksVerifyAccountPwdBegin";

    private static final String ACTION_KS_VERIFY_ACCOUNT_PWD_RESULT = "ksVerifyAccountPwdResult";

    private static final String ACTION_KS_ACCOUNT_LOGIN_RESULT = "ksAccountLoginResult";

    private static final String ACTION_KS_FORGOT_PWD_BEGIN = "ksForgotPwdBegin";

    private static final String ACTION_KS_FORGOT_PWD_SEND_SMS_BEGIN = "ksForgotPwdSendSmsBegin";

    private static final String ACTION_KS_FORGOT_PWD_SEND_SMS_RESULT = "ksForgotPwdSendSmsResult";

    private static final String ACTION_KS_FORGOT_PWD_VERIFY_SMS_PWD_BEGIN = "ksForgotPwdVerifySmsPwdBegin";

    private static final String ACTION_KS_FORGOT_PWD_VERIFY_SMS_PWD_RESULT = "ksForgotPwdVerifySmsPwdResult";

    private static final String ACTION_KS_FORGOT_PWD_RESULT = "ksForgotPwdResult";

    private static final String ACTION_KS_LOGIN_RESULT = "ksLoginResult";

    private static final String ACTION_KS_OPEN_LOGIN_PAGE = "ksOpenLoginPage";

    private static final String ACTION_KS_OPEN_ID_AUTH_PAGE = "ksOpenIDAuthPage";

    private static final String ACTION_KS_ID_AUTH_BEGIN = "ksIDAuthBegin";

    private static final String ACTION_KS_ID_AUTH_RESULT = "ksIDAuthResult";

    private static final String ACTION_KS_BIND_PHONE_BEGIN = "ksBindPhoneBegin";

    private static final String ACTION_KS_BIND_PHONE_RESULT = "ksBindPhoneResult";

    private static final String ACTION_KS_PAY_CREATE_ORDER_BEGIN = "ksPayCreateOrderBegin";

    private static final String ACTION_KS_PAY_CREATE_ORDER_RESULT = "ksPayCreateOrderResult";

    private static final String ACTION_KS_THIRD_PAY_BEGIN = "ksThirdPayBegin";

    private static final String ACTION_KS_THIRD_PAY_RESULT = "ksThirdPayResult";

    private static final String ACTION_KS_PAY_BEGIN = "ksPayBegin";

    private static final String ACTION_KS_PAY_RESULT = "ksPayResult";

    private static final String ACTION_KS_OPEN_SELECT_PAY_PAGE = "ksOpenSelectPayPage";

    //当前的登录方式，默认为拉取配置
    private KSReportLoginType currentLoginType = KSReportLoginType.CONFIG;

    /**
     * The constructor is public, so instances other than the shared one can exist. Each keeps its
     * own currentLoginType, so setLoginType on one leaves another's login reports unchanged.
     */
    public KSReporter() {
    }

    public static KSReporter getInstance() {
        // The first check skips locking once the instance exists. The second check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (KSReporter.class) {
                if (instance == null) {
                    instance = new KSReporter();
                }
            }
        }
        return instance;
    }

    /**
     * The value is read only when a login result event is built, so it must be set before
     * ksLoginSuccess, ksLoginFail or ksLoginCancel to show in that report. Until then it stays
     * CONFIG.
     */
    public void setLoginType(KSReportLoginType loginType){
        this.currentLoginType = loginType;
    }

    /**
     * 事件上报，会默认添加passportId参数、ksappid
     * @param action
     */
    public void trackXGMonitorEvent(String action) {
        // Sends the action with null result and message; the only extras are the passport id and
        // app id. All begin and page-open events use this form.
        trackXGMonitorEvent(action, null);
    }

    /**
     * 事件上报，会默认添加passportId参数、ksappid
     * @param action
     * @param ret 结果
     */
    public void trackXGMonitorEvent(String action, String ret) {
        // Passes null as the message. With three arguments Java fills params with an empty array,
        // so no caller pairs are added.
        trackXGMonitorEvent(action, ret, null);
    }

    /**
     * 事件上报，会默认添加passportId参数、ksappid
     * @param action
     * @param ret 结果
     * @param errMsg 错误信息
     * @param params 键值对交替排列的额外参数
     */
    public void trackXGMonitorEvent(String action, String ret, String errMsg, String... params) {
        // One try wraps the building and forwarding of the event, so a failure there is logged and
        // swallowed rather than thrown to the event method that called in.
        try {
            // A new object per call, so extras from one event never leak into the next.
            JSONObject extraParams = new JSONObject();
            //额外参数
            if (params != null && params.length >= 2) {
                // Reads params two at a time as key then value. For ("code","5","tradeno",null),
                // code=5 is stored and the trade number is dropped because its value is empty. The
                // length check above ignores a lone single argument, and callers keep the count
                // even.
                for (int i = 0; i < params.length; i = i + 2) {
                    String key = params[i];
                    String value = params[i + 1];
                    // Pairs with a null or empty key or value are skipped rather than stored. An
                    // absent trade number or channel therefore simply does not appear in the
                    // extras.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        extraParams.put(key, value);
                    }
                }
            }

            //金山Id
            if (StringUtil.isNotEmpty(KingSoftAccountData.getInstance().getPassportId())){
                // Added after the caller's pairs, so JSONObject.put replaces any caller-supplied
                // "passportid" with the account's own value.
                extraParams.put(PASSPORT_ID, KingSoftAccountData.getInstance().getPassportId());
            }

            //appId
            if (StringUtil.isNotEmpty(KingSoftConfig.getAppId())){
                // Same ordering rule as the passport id: a caller pair keyed "ksappid" is
                // overwritten by the configured app id whenever that id is non-empty.
                extraParams.put(KSAPPID, KingSoftConfig.getAppId());
            }

            // Result and message travel as separate arguments, not inside the extras object. Both
            // are null for begin events.
            KSCallbackWrapper.getInstance().trackXGMonitorEvent(action, ret, errMsg, extraParams);
        } catch (Throwable e) {
            // Only the exception message is logged, at info level. The event itself is not sent
            // and no retry is made.
            KLog.i("trackXGMonitorEvent error:" + e.getMessage());
        }
    }

    /**
     * SDK 启动
     */
    @Override
    public void ksLaunch() {
        // Plain begin-style event: the action name plus the passport id and app id, if known.
        trackXGMonitorEvent(ACTION_KS_LAUNCH);
    }

    /**
     * SDK 初始化开始
     */
    @Override
    public void ksInitBegin() {
        trackXGMonitorEvent(ACTION_KS_INIT_BEGIN);
    }

    /**
     * SDK 初始化-拉取配置开始
     */
    @Override
    public void ksGetConfigBegin() {
        trackXGMonitorEvent(ACTION_KS_GET_CONFIG_BEGIN);
    }

    /**
     * SDK 初始化-拉取配置成功
     */
    @Override
    public void ksGetConfigSuccess() {
        // Success sends ret "0" with no message and no code.
        trackXGMonitorEvent(ACTION_KS_GET_CONFIG_RESULT, RESULT_SUCCESS);
    }

    /**
     * SDK 初始化-拉取配置失败
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void ksGetConfigFail(int code, String errorMsg) {
        // Failure sends ret "1", the caller's message as errMsg, and the code as a string extra.
        // For example, code 404 with "timeout" gives errMsg "timeout" and extras {"code":"404"}
        // plus the ids.
        trackXGMonitorEvent(ACTION_KS_GET_CONFIG_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code));
    }

    /**
     * SDK 初始化-初始化渠道成功
     */
    @Override
    public void ksInitSuccess() {
        // Shares ACTION_KS_INIT_RESULT with ksInitFail; only ret separates the two.
        trackXGMonitorEvent(ACTION_KS_INIT_RESULT, RESULT_SUCCESS);
    }

    /**
     * SDK 初始化-初始化渠道失败
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void ksInitFail(int code, String errorMsg) {
        // Same failure shape as ksGetConfigFail, under the init result action.
        trackXGMonitorEvent(ACTION_KS_INIT_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code));
    }

    /**
     * SDK 登录 - 登录开始
     */
    @Override
    public void ksLoginBegin() {
        // Begin of the overall login; the final outcome is reported by ksLoginSuccess, ksLoginFail
        // or ksLoginCancel.
        trackXGMonitorEvent(ACTION_KS_LOGIN_BEGIN);
    }

    /**
     * SDK 登录 - 通过token登录开始
     */
    @Override
    public void ksLoginByTokenBegin() {
        trackXGMonitorEvent(ACTION_KS_LOGIN_BY_TOKEN_BEGIN);
    }

    /**
     * SDK 登录 - 显示登录页面
     */
    @Override
    public void ksOpenLoginPage() {
        trackXGMonitorEvent(ACTION_KS_OPEN_LOGIN_PAGE);
    }

    /**
     * SDK 登录 - 短信登录开始
     */
    @Override
    public void ksSmsLoginBegin() {
        trackXGMonitorEvent(ACTION_KS_SMS_LOGIN_BEGIN);
    }

    /**
     * SDK 登录 - 请求发送短信密码开始
     */
    @Override
    public void ksRequestLoginSmsBegin() {
        trackXGMonitorEvent(ACTION_KS_REQUEST_SMS_LOGIN_BEGIN);
    }

    /**
     * SDK 登录 - 请求发送短信密码成功
     */
    @Override
    public void ksRequestLoginSmsSuccess() {
        // Success of the SMS request shares its action name with ksRequestLoginSmsFail.
        trackXGMonitorEvent(ACTION_KS_REQUEST_SMS_LOGIN_RESULT, RESULT_SUCCESS);
    }

    /**
     * SDK 登录 - 请求发送短信密码失败
     */
    @Override
    public void ksRequestLoginSmsFail(int code, String errorMsg) {
        // Unlike the success path, this adds the code pair alongside the message.
        trackXGMonitorEvent(ACTION_KS_REQUEST_SMS_LOGIN_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code));
    }

    /**
     * SDK 登录 - 验证短信密码开始
     */
    @Override
    public void ksVerifyLoginSmsBegin() {
        trackXGMonitorEvent(ACTION_KS_VERIFY_SMS_LOGIN_BEGIN);
    }

    /**
     * SDK 登录 - 验证短信密码成功
     */
    @Override
    public void ksVerifyLoginSmsSuccess() {
        trackXGMonitorEvent(ACTION_KS_VERIFY_SMS_LOGIN_RESULT, RESULT_SUCCESS);
    }

    /**
     * SDK 登录 - 验证短信密码失败
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void ksVerifyLoginSmsFail(int code, String errorMsg) {
        trackXGMonitorEvent(ACTION_KS_VERIFY_SMS_LOGIN_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code));
    }

    /**
     * SDK 登录 - 短信登录成功
     */
    @Override
    public void ksSmsLoginSuccess() {
        // Outcome of the whole SMS login, reported separately from the request and verify steps
        // above.
        trackXGMonitorEvent(ACTION_KS_SMS_LOGIN_RESULT, RESULT_SUCCESS);
    }

    /**
     * SDK 登录 - 短信登录失败
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void ksSmsLoginFail(int code, String errorMsg) {
        trackXGMonitorEvent(ACTION_KS_SMS_LOGIN_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code));
    }

    /**
     * SDK 登录 - 短信登录取消
     */
    @Override
    public void ksSmsLoginCancel() {
        // Cancel sends ret "2" with a null message and no code pair.
        trackXGMonitorEvent(ACTION_KS_SMS_LOGIN_RESULT, RESULT_CANCELLED);
    }

    /**
     * SDK 登录 - 账号登录开始
     */
    @Override
    public void ksAccountLoginBegin() {
        trackXGMonitorEvent(ACTION_KS_ACCOUNT_LOGIN_BEGIN);
    }

    /**
     * SDK 登录 - 验证账号密码开始
     */
    @Override
    public void ksVerifyAccountPwsBegin() {
        // The action string spells "Pwd" although the method says "Pws"; reports use the string as
        // written.
        trackXGMonitorEvent(ACTION_KS_VERIFY_ACCOUNT_PWD_BEGIN);
    }

    /**
     * SDK 登录 - 验证账号密码成功
     */
    @Override
    public void ksVerifyAccountPwsSuccess() {
        trackXGMonitorEvent(ACTION_KS_VERIFY_ACCOUNT_PWD_RESULT, RESULT_SUCCESS);
    }

    /**
     * SDK 登录 - 验证账号密码失败
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void ksVerifyAccountPwsFail(int code, String errorMsg) {
        trackXGMonitorEvent(ACTION_KS_VERIFY_ACCOUNT_PWD_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code));
    }

    /**
     * SDK 登录 - 账号登录成功
     */
    @Override
    public void ksAccountLoginSuccess() {
        // Outcome of the account login, separate from the password check reported just above.
        trackXGMonitorEvent(ACTION_KS_ACCOUNT_LOGIN_RESULT, RESULT_SUCCESS);
    }

    /**
     * SDK 登录 - 账号登录失败
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void ksAccountLoginFail(int code, String errorMsg) {
        trackXGMonitorEvent(ACTION_KS_ACCOUNT_LOGIN_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code));
    }

    /**
     * SDK 登录 - 账号登录取消
     */
    @Override
    public void ksAccountLoginCancel() {
        // Cancel has no code or message, only ret "2".
        trackXGMonitorEvent(ACTION_KS_ACCOUNT_LOGIN_RESULT, RESULT_CANCELLED);
    }

    /**
     * SDK 登录 - 忘记密码开始
     */
    @Override
    public void ksForgotPwdBegin() {
        trackXGMonitorEvent(ACTION_KS_FORGOT_PWD_BEGIN);
    }

    /**
     * SDK 登录 - 忘记密码-发送短信密码开始
     */
    @Override
    public void ksForgotPwdSendSmsBegin() {
        trackXGMonitorEvent(ACTION_KS_FORGOT_PWD_SEND_SMS_BEGIN);
    }

    /**
     * SDK 登录 - 忘记密码-短信密码发送成功
     */
    @Override
    public void ksForgotPwdSendSmsSuccess() {
        trackXGMonitorEvent(ACTION_KS_FORGOT_PWD_SEND_SMS_RESULT, RESULT_SUCCESS);
    }

    /**
     * SDK 登录 - 忘记密码-短信密码发送失败
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void ksForgotPwdSendSmsFail(int code, String errorMsg) {
        trackXGMonitorEvent(ACTION_KS_FORGOT_PWD_SEND_SMS_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code));
    }

    /**
     * SDK 登录 - 忘记密码-发送短信密码取消
     */
    @Override
    public void ksForgotPwdSendSmsCancel() {
        // Cancel of the SMS send step, sharing the send result action with its success and
        // failure.
        trackXGMonitorEvent(ACTION_KS_FORGOT_PWD_SEND_SMS_RESULT, RESULT_CANCELLED);
    }

    /**
     * SDK 登录 - 忘记密码-短信密码验证开始
     */
    @Override
    public void ksForgotPwdVerifySmsPswBegin() {
        trackXGMonitorEvent(ACTION_KS_FORGOT_PWD_VERIFY_SMS_PWD_BEGIN);
    }

    /**
     * SDK 登录 - 忘记密码-短信密码验证成功
     */
    @Override
    public void ksForgotPwdVerifySmsPswSuccess() {
        trackXGMonitorEvent(ACTION_KS_FORGOT_PWD_VERIFY_SMS_PWD_RESULT, RESULT_SUCCESS);
    }

    /**
     * SDK 登录 - 忘记密码-短信密码验证失败
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void ksForgotPwdVerifySmsPswFail(int code, String errorMsg) {
        trackXGMonitorEvent(ACTION_KS_FORGOT_PWD_VERIFY_SMS_PWD_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code));
    }

    /**
     * SDK 登录 - 忘记密码-短信密码验证取消
     */
    @Override
    public void ksForgotPwdVerifySmsPswCancel() {
        // Cancel of the SMS verify step under the forgot-password flow.
        trackXGMonitorEvent(ACTION_KS_FORGOT_PWD_VERIFY_SMS_PWD_RESULT, RESULT_CANCELLED);
    }

    /**
     * SDK 登录 - token登录成功
     */
    @Override
    public void ksLoginByTokenSuccess() {
        // Token login success; like the other step-level results, it carries no login type.
        trackXGMonitorEvent(ACTION_KS_LOGIN_BY_TOKEN_RESULT, RESULT_SUCCESS);
    }

    /**
     * SDK 登录 - token登录失败
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void ksLoginByTokenFail(int code, String errorMsg) {
        trackXGMonitorEvent(ACTION_KS_LOGIN_BY_TOKEN_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code));
    }

    /**
     * SDK 登录 - 忘记密码成功
     */
    @Override
    public void ksForgotPwdSuccess() {
        trackXGMonitorEvent(ACTION_KS_FORGOT_PWD_RESULT, RESULT_SUCCESS);
    }

    /**
     * SDK 登录 - 忘记密码失败
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void ksForgotPwdFail(int code, String errorMsg) {
        trackXGMonitorEvent(ACTION_KS_FORGOT_PWD_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code));
    }

    /**
     * SDK 登录 - 忘记密码取消
     */
    @Override
    public void ksForgotPwdCancel() {
        // Cancel of the whole forgot-password flow, distinct from the send and verify step
        // cancels.
        trackXGMonitorEvent(ACTION_KS_FORGOT_PWD_RESULT, RESULT_CANCELLED);
    }

    /**
     * SDK 登录 - 登录成功
     */
    @Override
    public void ksLoginSuccess() {
        // Success carries a fixed message and the login type. currentLoginType.toString() is
        // evaluated here while the arguments are built, before the try in trackXGMonitorEvent is
        // entered.
        trackXGMonitorEvent(ACTION_KS_LOGIN_RESULT, RESULT_SUCCESS, "用户登录成功",
                LOGIN_TYPE, currentLoginType.toString());
    }

    /**
     * SDK 登录 - 登录失败
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void ksLoginFail(int code, String errorMsg) {
        // Four strings form two pairs, so the extras get both code and logintype. For code 7 they
        // are {"code":"7","logintype":<type>}.
        trackXGMonitorEvent(ACTION_KS_LOGIN_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code),
                LOGIN_TYPE, currentLoginType.toString());
    }

    /**
     * SDK 登录 - 登录取消
     */
    @Override
    public void ksLoginCancel() {
        // Cancel carries a fixed message and the login type but no code.
        trackXGMonitorEvent(ACTION_KS_LOGIN_RESULT, RESULT_CANCELLED, "用户取消登录",
                LOGIN_TYPE, currentLoginType.toString());
    }

    /**
     * SDK 防沉迷 - 开始
     */
    @Override
    public void ksIDAuthBegin() {
        trackXGMonitorEvent(ACTION_KS_ID_AUTH_BEGIN);
    }

    /**
     * SDK 防沉迷 - 打开防沉迷页面
     */
    @Override
    public void ksOpenIDAuthPage() {
        trackXGMonitorEvent(ACTION_KS_OPEN_ID_AUTH_PAGE);
    }

    /**
     * SDK 防沉迷 - 成功
     */
    @Override
    public void ksIDAuthSuccess() {
        // Identity-check outcome; success, failure and cancel all use ACTION_KS_ID_AUTH_RESULT.
        trackXGMonitorEvent(ACTION_KS_ID_AUTH_RESULT, RESULT_SUCCESS);
    }

    /**
     * SDK 防沉迷 - 失败
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void ksIDAuthFail(int code, String errorMsg) {
        trackXGMonitorEvent(ACTION_KS_ID_AUTH_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code));
    }

    /**
     * SDK 防沉迷 - 取消
     */
    @Override
    public void ksIDAuthCancel() {
        trackXGMonitorEvent(ACTION_KS_ID_AUTH_RESULT, RESULT_CANCELLED);
    }

    /**
     * SDK 绑定手机 - 开始
     */
    @Override
    public void ksBindPhoneBegin() {
        trackXGMonitorEvent(ACTION_KS_BIND_PHONE_BEGIN);
    }

    /**
     * SDK 绑定手机 - 成功
     */
    @Override
    public void ksBindPhoneSuccess() {
        trackXGMonitorEvent(ACTION_KS_BIND_PHONE_RESULT, RESULT_SUCCESS);
    }

    /**
     * SDK 绑定手机 - 失败
     *
     * @param code
     * @param errorMsg
     */
    @Override
    public void ksBindPhoneFail(int code, String errorMsg) {
        // Same code-plus-message failure shape, under the bind-phone result action.
        trackXGMonitorEvent(ACTION_KS_BIND_PHONE_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code));
    }

    /**
     * SDK 绑定手机 - 取消
     */
    @Override
    public void ksBindPhoneCancel() {
        trackXGMonitorEvent(ACTION_KS_BIND_PHONE_RESULT, RESULT_CANCELLED);
    }

    /**
     * SDK 支付 - 打开选择支付页面
     */
    @Override
    public void ksOpenSelectPayPage() {
        // Page-open event with no result, sent like a begin event.
        trackXGMonitorEvent(ACTION_KS_OPEN_SELECT_PAY_PAGE);
    }

    /**
     * SDK 支付 - 创建订单开始
     * @param tradeNo
     */
    @Override
    public void ksPayCreateOrderBegin(String tradeNo) {
        // Begin sends null ret and message. The amount comes from
        // PayRequest.getPayRequest().getPrice(), read while the arguments are built, which happens
        // before the try block in trackXGMonitorEvent.
        trackXGMonitorEvent(ACTION_KS_PAY_CREATE_ORDER_BEGIN, null, null,
                XG_TRADE_NO, tradeNo,
                PAID_AMOUNT, String.valueOf(PayRequest.getPayRequest().getPrice()));
    }

    /**
     * SDK 支付 - 创建订单成功
     *
     * @param tradeNo
     * @param ksTradeNo
     */
    @Override
    public void ksPayCreateOrderSuccess(String tradeNo, String ksTradeNo) {
        // Adds both trade numbers and the amount. A null or empty ksTradeNo is left out by the
        // pair filter, so the other keys still go.
        trackXGMonitorEvent(ACTION_KS_PAY_CREATE_ORDER_RESULT, RESULT_SUCCESS, "创建订单成功",
                XG_TRADE_NO, tradeNo,
                KS_TRADE_NO, ksTradeNo,
                PAID_AMOUNT, String.valueOf(PayRequest.getPayRequest().getPrice()));
    }

    /**
     * SDK 支付 - 创建订单失败
     *
     * @param code
     * @param errorMsg
     * @param tradeNo
     */
    @Override
    public void ksPayCreateOrderFail(int code, String errorMsg, String tradeNo) {
        // Failure has a code and tradeNo but no ksTradeNo, matching the method's parameters.
        trackXGMonitorEvent(ACTION_KS_PAY_CREATE_ORDER_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code),
                XG_TRADE_NO, tradeNo,
                PAID_AMOUNT, String.valueOf(PayRequest.getPayRequest().getPrice()));
    }

    /**
     * 第三渠道支付开始
     * @param thirdChannel
     */
    @Override
    public void ksThirdPayBegin(String thirdChannel, String tradeNo, String ksTradeNo) {
        // Only the channel pair is sent as an extra: no trade numbers and no amount.
        trackXGMonitorEvent(ACTION_KS_THIRD_PAY_BEGIN, null, null,
                TP_3_CHAN, thirdChannel);
    }

    /**
     * 第三渠道支付成功
     */
    @Override
    public void ksThirdPaySuccess(String thirdChannel, String tradeNo, String ksTradeNo) {
        // Four pairs are sent; their order only matters for keeping each key next to its value,
        // since all end up as keys of one JSON object.
        trackXGMonitorEvent(ACTION_KS_THIRD_PAY_RESULT, RESULT_SUCCESS, "用户支付成功",
                XG_TRADE_NO, tradeNo,
                KS_TRADE_NO, ksTradeNo,
                TP_3_CHAN, thirdChannel,
                PAID_AMOUNT, String.valueOf(PayRequest.getPayRequest().getPrice()));
    }

    /**
     * 第三渠道支付失败
     */
    @Override
    public void ksThirdPayFail(int code, String errorMsg, String thirdChannel, String tradeNo, String ksTradeNo) {
        // Five pairs, so ten strings follow errMsg. Dropping any one string would shift every
        // later key onto a value.
        trackXGMonitorEvent(ACTION_KS_THIRD_PAY_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code),
                XG_TRADE_NO, tradeNo,
                KS_TRADE_NO, ksTradeNo,
                TP_3_CHAN, thirdChannel,
                PAID_AMOUNT, String.valueOf(PayRequest.getPayRequest().getPrice()));
    }

    /**
     * 第三渠道支付取消
     */
    @Override
    public void ksThirdPayCancel(String thirdChannel, String tradeNo, String ksTradeNo) {
        // Cancel sends the same four pairs as success, with ret "2" and a fixed message.
        trackXGMonitorEvent(ACTION_KS_THIRD_PAY_RESULT, RESULT_CANCELLED, "用户取消支付",
                XG_TRADE_NO, tradeNo,
                KS_TRADE_NO, ksTradeNo,
                TP_3_CHAN, thirdChannel,
                PAID_AMOUNT, String.valueOf(PayRequest.getPayRequest().getPrice()));
    }

    /**
     * SDK 支付 - 发起支付
     */
    @Override
    public void ksPayBegin(String tradeNo) {
        // Begin of the actual payment: tradeNo and amount only, with a null result.
        trackXGMonitorEvent(ACTION_KS_PAY_BEGIN, null, null,
                XG_TRADE_NO, tradeNo,
                PAID_AMOUNT, String.valueOf(PayRequest.getPayRequest().getPrice()));
    }

    /**
     * SDK 支付 - 支付成功
     */
    @Override
    public void ksPaySuccess(String tradeNo, String ksTradeNo) {
        // The amount is read from the current pay request at report time, not taken from the
        // arguments.
        trackXGMonitorEvent(ACTION_KS_PAY_RESULT, RESULT_SUCCESS, "用户支付成功",
                XG_TRADE_NO, tradeNo,
                KS_TRADE_NO, ksTradeNo,
                PAID_AMOUNT, String.valueOf(PayRequest.getPayRequest().getPrice()));
    }

    /**
     * SDK 支付 - 支付失败
     */
    @Override
    public void ksPayFail(int code, String errorMsg, String tradeNo, String ksTradeNo) {
        // Failure adds the code pair ahead of the trade numbers and amount. Unlike ksPayCancel, it
        // reads the price without a null check on the pay request.
        trackXGMonitorEvent(ACTION_KS_PAY_RESULT, RESULT_FAILURE, errorMsg,
                CODE, String.valueOf(code),
                XG_TRADE_NO, tradeNo,
                KS_TRADE_NO, ksTradeNo,
                PAID_AMOUNT, String.valueOf(PayRequest.getPayRequest().getPrice()));
    }

    /**
     * SDK 支付 - 用户取消支付
     */
    @Override
    public void ksPayCancel(String tradeNo, String ksTradeNo) {
        // A pay screen closed with no pay request reports an amount of 0.
        trackXGMonitorEvent(ACTION_KS_PAY_RESULT, RESULT_CANCELLED, "用户取消支付",
                XG_TRADE_NO, tradeNo,
                KS_TRADE_NO, ksTradeNo,
                PAID_AMOUNT, PayRequest.getPayRequest() == null ? "0" : String.valueOf(PayRequest.getPayRequest().getPrice()));
    }

}
