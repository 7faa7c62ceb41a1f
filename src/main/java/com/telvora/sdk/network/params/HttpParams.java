/*
 * Builds the KSRequestParams key/value sets sent with the SDK's HTTP calls for login,
 * registration, account and phone binding, password reset, real-name checks, payment orders and
 * event reports. Each static builder creates a new KSRequestParams, copies values from the given
 * bean or PayRequest and from shared state in SdkPreference, KingSoftAccountData and
 * KingSoftConfig, and returns it to the caller. Account passwords are run through
 * RSAUtil.encryptByPublicKey with the configured publickey and then Base64-encoded, and card
 * passwords are passed through MD5.getMD5Str and upper-cased. The report builders set an ACTION
 * value and then hand the params to baseReport, which adds the shared device and game fields.
 */
package com.telvora.sdk.network.params;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.bean.AuthBean;
import com.telvora.sdk.module.bean.ForgetpwdBean;
import com.telvora.sdk.module.bean.OneCartoonPayBean;
import com.telvora.sdk.module.bean.PassportBindingBean;
import com.telvora.sdk.module.bean.PassportLoginBean;
import com.telvora.sdk.module.bean.PhoneBindingBean;
import com.telvora.sdk.module.bean.RegisterBean;
import com.telvora.sdk.module.bean.UpdateCaptchaBean;
import com.telvora.sdk.module.dataresult.KingSoftAccount;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.network.httpclient.KSRequestParams;
import com.telvora.sdk.utils.APNUtil;
import com.telvora.sdk.utils.AndroidUtil;
import com.telvora.sdk.utils.FileUtil;
import com.telvora.sdk.utils.MD5;
import com.telvora.sdk.utils.PhoneUtil;
import com.telvora.sdk.utils.RSAUtil;
import com.telvora.sdk.utils.SdkPreference;
import com.telvora.sdk.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.Date;

/**
 * Has only static members, so callers use the builders directly. The public String constants are
 * the request key names that the builders write.
 */
public class HttpParams {

    private static final String CLASS_NAME = "HttpParams";

    // holds fields
    public static final String UID = "uid";
    public static final String TOKEN = "token";
    public static final String PASSPORT_ID = "passportId";
    public static final String PHONE = "phone";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String ONE_CLICK_TOKEN = "oneClickToken";
    /**
     * Has the same value as ONE_CLICK_TOKEN, so either constant writes the same "oneClickToken"
     * key.
     */
    public static final String ONE_CLICK_LOGIN = "oneClickToken";

    public static final String PASSWORD = "password";
    public static final String PASSWORD2 = "password2";
    public static final String VERIF_CODE = "code";

    public static final String TYPE = "type";
    public static final String REQUEST_SOURCE = "requestSource";
    public static final String ACTION = "action";
    public static final String TAG = "tag";

    public static final String ZONE_ID = "zoneId";

    // 分支扩展字段
    public static final String EXTRA = "extra";
    // 三方渠道 id
    public static final String CHANNEL_ID = "channelId";
    // 支付 用户信息
    public static final String ORDER_ID = "orderId";
    public static final String TRADE_NO = "tradeNo";
    public static final String DATA = "data";
    public static final String CARD_CODE = "cardCode";
    public static final String ENCRYPTED_CARD_PASSWORD = "encryptedCardPassword";

    // params for http url
    public static final String APPID = "appId";
    public static final String VERSION = "version";
    public static final String CUSTOM = "custom";
    /**
     * Key for the SDK version string; baseReport writes a fixed value under it.
     */
    public static final String SDK_VER = "sdk_ver";
    public static final String THIRD_PARTY = "thirdParty";
    public static final String THIRD_PARTY_TYPE = "thirdPartyType"; //渠道类型
    public static final String THIRD_PARTY_UID = "thirdPartyUid";
    public static final String EXT_UID = "extUid";
    public static final String TP_TOKEN = "tpToken";                //第三方登陆的access token
    public static final String TP_TOKEN_SECRET = "tpTokenSecret";   //第三方登陆的secret
    /**
     * baseReport fills this with System.currentTimeMillis() as a decimal string.
     */
    public static final String A_TIME = "a_time";                   //动作发生的时间
    /**
     * The report builders store their costTime argument under this key unchanged, as a long.
     */
    public static final String COST_TIME = "cost_time";             //动作的消耗时间


    // 上传设备信息相关
    public static final String D_INFO = "d_info";
    public static final String D_UUID = "d_uuid";
    public static final String D_OS = "d_os";
    public static final String D_OS_VER = "d_os_ver";
    public static final String D_NET_MOD = "d_net_mod";
    public static final String D_NET_OPERATOR = "d_net_operator";
    public static final String D_RESOLUTION = "d_resolution";
    public static final String D_USABLE_MEMORY = "d_usable_memory";
    public static final String D_TOTAL_MEMORY = "d_total_memory";
    public static final String D_INTERNAL_STORAGE = "d_internal_storage";
    public static final String D_EXTERNAL_STORAGE = "d_external_storage";

    public static final String D_MOD = "d_mod";
    public static final String D_OPERATOR = "d_operator";
    public static final String D_TEL = "d_tel";

    // 上传游戏 SDK 相关
    public static final String G_APPID = "g_appid";
    public static final String G_CID = "g_cid";
    public static final String G_VER = "g_ver";
    public static final String G_ERROR_MSG = "g_error_msg";
    public static final String G_ERROR_TYPE = "g_error_type";

    // 用户相关
    public static final String PASSPORT = "passport";
    public static final String NEWPASSWORD = "newpassword";
    public static final String NEWPASSWORD2 = "newpassword2";
    public static final String EMAIL = "email";
    public static final String CAPTCHA = "captcha";
    public static final String IDENTIFIER = "identifier";
    public static final String SEND_PHONE_TYPE = "sendPhoneType";
    public static final String PHONE_COUNTRY_CODE = "phoneCountryCode";
    public static final String NAME = "name";
    public static final String CARD_ID = "cardId";

    // 获取支付地址的参数
    public static final String PRODUCT_ID = "productId";
    public static final String PRODUCT_NAME = "productName";
    public static final String PRODUCT_DEC = "productDec";
    public static final String AMOUNT = "amount";
    public static final String PRICE = "price";
    public static final String PRICE_TITLE = "priceTitle";
    public static final String SERVER_ID = "serverId";
    public static final String SERVER_NAME = "serverName";
    public static final String ROLE_ID = "roleId";
    public static final String ROLE_NAME = "roleName";
    public static final String EXT = "ext";
    public static final String SMS_VERSION = "smsVersion";

    // 下单参数
    public static final String CONFIRM_PAY_TYPE = "confirmPayType";

    // 二维码下单参数
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String FORMAT = "format";

    // 用户体验账号相关字段
    public static final String PHONE_NUM = "phoneNum";

    /**
     * 获取自定义参数
     *
     * @return
     */
    public static KSRequestParams getConfigParams() {
        // Starts empty, so when KingSoftConfig.getExtra() is null the caller gets a params object
        // with no entries.
        KSRequestParams params = new KSRequestParams();
        if (KingSoftConfig.getExtra() != null) {
            params.put(EXTRA, KingSoftConfig.getExtra());

        }
        return params;
    }

    /**
     * Sets ACTION to the URL-encoded "u_login" and COST_TIME to costTime, then passes the params
     * to baseReport for the shared fields. The params object is created here, so baseReport never
     * sees null from this path.
     */
    public static KSRequestParams userLoginReport(Context context, long costTime) {
        KSRequestParams result = new KSRequestParams();
        result.put(ACTION, AndroidUtil.urlEncode("u_login"));
        result.put(COST_TIME, costTime);
        result = baseReport(context, result);
        return result;
    }


    /**
     * 上报相关数据
     *
     * @param context
     * @param result  指定 data需要的其他参数
     * @return 补充了公共上报字段的参数
     */
    public static KSRequestParams baseReport(final Context context, KSRequestParams result) {
        // A null result is returned as null with nothing added, so callers that pass null must
        // handle a null return.
        if (result != null) {
            // PASSPORT is chosen in this order: the passport saved after a successful login when
            // the account is a passport login, otherwise the account data uid, otherwise the
            // literal "UNKNOWN". For example, a guest session with an empty uid reports "UNKNOWN".
            if (KingSoftAccount.getInstance(context).isPassportLogin()) {
                result.put(PASSPORT, SdkPreference.getOnSuccessPassport());
            } else {
                if (StringUtil.isNullOrEmpty(KingSoftAccountData.getInstance().getUid())) {
                    result.put(PASSPORT, "UNKNOWN");
                } else {
                    result.put(PASSPORT, KingSoftAccountData.getInstance().getUid());
                }
            }
            // 上报设备信息
            result.put(D_UUID, PhoneUtil.getIMEI(DialogManager.getContext()));
            result.put(D_OS, "Android");
            result.put(D_OS_VER, Build.VERSION.RELEASE);
            result.put(D_NET_MOD, APNUtil.getApnName(DialogManager.getContext()));
            // 上报网络运营
            result.put(D_NET_OPERATOR, PhoneUtil.getOperator(DialogManager.getContext()));
            result.put(G_APPID, KingSoftConfig.getAppId());
            result.put(G_VER, AndroidUtil.getVersionName());
            // G_CID is always the fixed string "1", and SDK_VER below is always "5.4.0", whatever
            // the caller passes.
            result.put(G_CID, "1");
            result.put(SDK_VER, "5.4.0");
            // The time is taken when the params are built, not when the request is sent, and is
            // written as a string of milliseconds.
            result.put(A_TIME, System.currentTimeMillis() + "");
        }
        return result;
    }

    /**
     * The body is the same as getRegisterExpPlayerParams: it produces the same IDENTIFIER entry
     * and has the same effects on SdkPreference.
     */
    public static KSRequestParams getRegisterExpPlayerParamsTest(Activity activity) {
        KSRequestParams result = new KSRequestParams();
        // The identifier saved to file is read first and copied into SdkPreference, so a saved
        // file value replaces any different value already held in preferences.
        String identifier = FileUtil.load(HttpParams.IDENTIFIER);
        if (!TextUtils.isEmpty(identifier)) {
            SdkPreference.setUniquerId(identifier);
        }
        // A new unique id is generated only when neither the file nor the preferences held one,
        // which keeps the guest identity stable across calls.
        if (TextUtils.isEmpty(SdkPreference.getUniqueId())) {
            // be empty if this is the first time to open the sdk & file was not saved
            SdkPreference.setNewUniquerId();
        }

        // The value is read back from SdkPreference after the steps above, so the request carries
        // whichever id those steps left in the preferences.
        result.put(IDENTIFIER, SdkPreference.getUniqueId());
        return result;
    }

    /**
     * 获取游客登陆请求参数
     *
     * @return
     */
    public static KSRequestParams getRegisterExpPlayerParams() {
        KSRequestParams result = new KSRequestParams();
        // The order matters: the file value is loaded into preferences before the empty check.
        // Otherwise an empty preference could trigger setNewUniquerId even though a saved
        // identifier exists.
        String identifier = FileUtil.load(HttpParams.IDENTIFIER);
        if (!TextUtils.isEmpty(identifier)) {
            SdkPreference.setUniquerId(identifier);
        }
        if (TextUtils.isEmpty(SdkPreference.getUniqueId())) {
            // be empty if this is the first time to open the sdk & file was not saved
            SdkPreference.setNewUniquerId();
        }

        // The only entry is IDENTIFIER. As a side effect, SdkPreference's unique id may have been
        // replaced or newly created by this call.
        result.put(IDENTIFIER, SdkPreference.getUniqueId());
        return result;
    }

    /**
     * 获取忘记验证码请求参数
     *
     * @param forgetpwdBean
     * @return
     */
    public static KSRequestParams getForgetPasswordParams(ForgetpwdBean forgetpwdBean) {
        // Sends exactly one identifying key. PASSPORT_ID wins when it is non-null and non-empty,
        // TOKEN is used only as a fallback, and when both are empty the params stay empty. A null
        // forgetpwdBean throws NullPointerException.
        KSRequestParams result = new KSRequestParams();
        if (forgetpwdBean.getPassportId() != null && !forgetpwdBean.getPassportId().isEmpty()) {
            result.put(PASSPORT_ID, forgetpwdBean.getPassportId());
        } else if (forgetpwdBean.getToken() != null && !forgetpwdBean.getToken().isEmpty()) {
            result.put(TOKEN, forgetpwdBean.getToken());
        }
        return result;
    }

    /**
     * 获取重置密码验证码请求参数
     *
     * @param forgetBean
     * @return
     */
    public static KSRequestParams getResetPasswordParams(ForgetpwdBean forgetBean) {
        KSRequestParams result = new KSRequestParams();
        String passportId = forgetBean.getPassportId();        // 账号

        // The new password is sent only in encrypted form under NEWPASSWORD2, and no plain
        // NEWPASSWORD entry is written.
        String newpassword2 = forgetBean.getPwd();

        try {

            // The password is trimmed before encryption, so "abc " and "abc" produce the same
            // plaintext. The RSAUtil output is Base64-encoded with NO_WRAP so no line breaks enter
            // the value.
            newpassword2 = new String(Base64.encode(RSAUtil.encryptByPublicKey(newpassword2.trim().getBytes(),
                    KingSoftConfig.getInstance().publickey), Base64.NO_WRAP));
        } catch (Exception e) {
            // Any failure, including a NullPointerException from trim() when getPwd() returns
            // null, leaves newpassword2 null instead of propagating. NEWPASSWORD2 is then put as
            // null.
            newpassword2 = null;
            e.printStackTrace();
        }
        // The bean's verification code is sent under the CAPTCHA key; the VERIF_CODE key is not
        // used here.
        String code = forgetBean.getVerifCode();   // 验证码

        // 用户名
        result.put(PASSPORT_ID, passportId);
        // 加密过的密码
        result.put(NEWPASSWORD2, newpassword2);
        // 手机号

        result.put(PHONE, forgetBean.getPhoneNumber());
        // 邮箱号
        result.put(EMAIL, forgetBean.getEmail());
        // 短信验证码
        result.put(CAPTCHA, code);
        // TOKEN
        result.put(TOKEN, SdkPreference.getAuthToken());

        // 版本识别码
        if (KingSoftConfig.getExtra() != null) {
            // EXTRA is added only when the config holds a value, so a null extra leaves the key
            // out entirely rather than sending it empty.
            result.put(EXTRA, KingSoftConfig.getExtra());
        }

        return result;
    }

    /**
     * 获取判断账号是否存在请求参数
     *
     * @param registerBean
     * @param type
     * @return
     */
    public static KSRequestParams getExistParams(RegisterBean registerBean, int type) {
        // Only type 1 adds anything, putting the phone number under PASSPORT_ID. Any other type
        // returns an empty params object.
        KSRequestParams result = new KSRequestParams();

        if (type == 1) {
            result.put(HttpParams.PASSPORT_ID, registerBean.getPhone());
        }
        return result;
    }

    /**
     * 上报注销日志
     *
     * @param context
     * @param costTime 该操作消耗的时间
     * @return
     */
    public static KSRequestParams userExitReport(Context context, long costTime) {
        // Same shape as userLoginReport, with the URL-encoded action "u_logout" followed by the
        // baseReport fields.
        KSRequestParams result = new KSRequestParams();
        result.put(ACTION, AndroidUtil.urlEncode("u_logout"));
        result.put(COST_TIME, costTime);
        result = baseReport(context, result);
        return result;
    }

    /**
     * Unlike the other reports, no COST_TIME is written; only ACTION "g_start" plus the baseReport
     * fields are sent.
     */
    public static KSRequestParams gameStartReport(final Context context) {
        KSRequestParams result = new KSRequestParams();
        result.put(ACTION, AndroidUtil.urlEncode("g_start"));
        result = baseReport(context, result);
        return result;
    }

    /**
     * Reports "u_init" with costTime, then adds the shared fields through baseReport.
     */
    public static KSRequestParams initReport(Context context, long costTime) {
        KSRequestParams result = new KSRequestParams();
        result.put(ACTION, AndroidUtil.urlEncode("u_init"));
        result.put(COST_TIME, costTime);
        result = baseReport(context, result);
        return result;
    }

    /**
     * 支付日志上报
     *
     * @param context
     * @param costTime 该操作消耗的时间
     * @return
     */
    public static KSRequestParams payReport(Context context, long costTime) {
        // Reports "u_pay" with costTime, then adds the shared fields through baseReport.
        KSRequestParams result = new KSRequestParams();
        result.put(ACTION, AndroidUtil.urlEncode("u_pay"));
        result.put(COST_TIME, costTime);
        result = baseReport(context, result);
        return result;
    }


    /**
     * 获取注册时候请求参数
     *
     * @param registerBean
     * @return
     */
    public static KSRequestParams getRegisterParams(RegisterBean registerBean) {
        KSRequestParams result = new KSRequestParams();
        // 密码
        String password = registerBean.getPassword();
        // Starts null so that if encryption throws, PASSWORD2 is still put, with a null value. A
        // null getPassword() fails at trim() inside the try and ends up the same way.
        String password2 = null;
        try {
            // RSA加密
            password2 = new String(Base64.encode(RSAUtil.encryptByPublicKey(password.trim().getBytes(),
                    KingSoftConfig.getInstance().publickey), Base64.NO_WRAP));
        } catch (Exception e) {
            // The exception is only printed, and the build goes on; the caller gets params whose
            // PASSWORD2 value is null.
            password2 = null;
            e.printStackTrace();
        }
        // 加密过的密码
        result.put(PASSWORD2, password2);
        // 电子邮件
        result.put(EMAIL, registerBean.getEmail());
        // 手机号
        result.put(PHONE, registerBean.getPhone());
        // 验证码
        result.put(CAPTCHA, registerBean.getVerifyCode());
        // uid
        result.put(UID, KingSoftAccountData.getInstance().getUid());
        // 手机国家代码
        result.put(PHONE_COUNTRY_CODE, registerBean.getCountryCode());
        // 识别码
        result.put(IDENTIFIER, SdkPreference.getUniqueId());

        // 拓展参数
        if (KingSoftConfig.getExtra() != null) {
            // The registration request also carries the current account uid and the stored unique
            // id written just above. Registration is therefore tied to the existing session and
            // device identity.
            result.put(EXTRA, KingSoftConfig.getExtra());
        }

        return result;
    }

    /**
     * 创建获取验证码请求参数
     *
     * @param registerBean
     * @param type
     * @return
     */
    public static KSRequestParams getSendMsgRegisterParams(RegisterBean registerBean, int type) {
        // Type 1 sends PHONE and any other value sends EMAIL, so exactly one of the two keys is
        // present. PASSPORT_ID and PHONE_COUNTRY_CODE are written in both cases.
        KSRequestParams result = new KSRequestParams();
        // 手机注册
        if (type == 1) {
            result.put(PHONE, registerBean.getPhone());
        }
        // 邮箱注册
        else {
            result.put(EMAIL, registerBean.getEmail());
        }

        result.put(PASSPORT_ID, registerBean.getPassportId());
        result.put(PHONE_COUNTRY_CODE, registerBean.getCountryCode());
        return result;
    }

    /**
     * 获取实名认证时请求参数
     *
     * @param authBean
     * @return
     */
    public static KSRequestParams getAccountAuthenticationParams(AuthBean authBean) {
        // The name and ID number come from the bean, but the passport id is taken from the current
        // KingSoftAccountData and the token from SdkPreference. These values must be set before
        // this is called.
        KSRequestParams result = new KSRequestParams();

        // 姓名
        String name = authBean.getName();
        // 身份证号码
        String cardId = authBean.getIDNumber();
        // 用户名
        String mPassportId = KingSoftAccountData.getInstance().getPassportId();

        result.put(NAME, name);
        result.put(PASSPORT_ID, mPassportId);
        result.put(CARD_ID, cardId);
        result.put(TOKEN, SdkPreference.getAuthToken());
        return result;
    }

    /**
     * 获取实名认证信息
     */
    public static KSRequestParams getRealnameInfo() {
        // Only the current account's passport id is sent, read from KingSoftAccountData at call
        // time.
        KSRequestParams result = new KSRequestParams();
        // 用户名
        result.put(PASSPORT_ID, KingSoftAccountData.getInstance().getPassportId());
        return result;
    }

    /**
     * 获取一键登陆时请求参数
     *
     * @return
     */
    public static KSRequestParams getOneClickLoginParams(String oneClickLoginToken) {
        // ONE_CLICK_LOGIN writes the "oneClickToken" key, the same key as ONE_CLICK_TOKEN.
        KSRequestParams result = new KSRequestParams();
        // 一键登陆 Token
        result.put(ONE_CLICK_LOGIN, oneClickLoginToken);
        // ts is in whole seconds: integer division drops the milliseconds, so a clock of 12345 ms
        // gives 12. getUpdateCaptchaParams sends ts in milliseconds instead.
        result.put("ts", (new Date()).getTime() / 1000);
        return result;
    }

    /**
     * 获取绑定账号时请求参数(绑定账号后，该账号和当前账号合并成一个账号，以后可以用该账号
     * 作为合并前的当前账号作为登陆的用户名)
     *
     * @param passportBindingBean
     * @return
     */
    public static KSRequestParams getBindPassportParams(PassportBindingBean passportBindingBean) {
        // The binding request pairs the new account's credentials with the current session's
        // token, uid and unique id, so an account must be active in KingSoftAccountData.
        KSRequestParams result = new KSRequestParams();

        // 账户名，可以是电话号，邮箱等
        String account = passportBindingBean.getAccount();
        // 密码
        String pwd = passportBindingBean.getPwd();

        // As in getLoginParams, the trimmed password is RSA-encrypted and Base64-encoded. Any
        // exception, including a null pwd, leaves PASSWORD2 null.
        String password2 = null;
        try {
            // RSA加密
            password2 = new String(Base64.encode(RSAUtil.encryptByPublicKey(pwd.trim().getBytes(),
                    KingSoftConfig.getInstance().publickey), Base64.NO_WRAP));
        } catch (Exception e) {
            password2 = null;
            e.printStackTrace();
        }

        String code = passportBindingBean.getCaptcha();   // 验证码

        // 用户名
        result.put(PASSPORT_ID, account);
        // 加密过的密码
        result.put(PASSWORD2, password2);
        // Token
        result.put(TOKEN, KingSoftAccountData.getInstance().getToken());
        // op Uid
        result.put(UID, KingSoftAccountData.getInstance().getUid());
        // 识别码
        result.put(IDENTIFIER, SdkPreference.getUniqueId());
        // 验证码
        if (!TextUtils.isEmpty(code)) {
            // TextUtils.isEmpty leaves out both a null and an empty captcha. getLoginParams checks
            // only for null, so there an empty captcha is still sent.
            result.put(CAPTCHA, code);
        }

        // 版本识别码
        if (KingSoftConfig.getExtra() != null) {
            result.put(EXTRA, KingSoftConfig.getExtra());
        }

        return result;
    }

    /**
     * 获取绑定手机时请求参数
     *
     * @param phoneBindingBean
     * @return
     */
    public static KSRequestParams getBindPhoneParams(PhoneBindingBean phoneBindingBean) {
        // Copies all four bean fields without checks; any null fields are passed to put as they
        // are.
        KSRequestParams result = new KSRequestParams();
        // 用户名
        String passportId = phoneBindingBean.getPassportId();
        // 手机号
        String phone = phoneBindingBean.getPhone();
        // 验证码
        String captcha = phoneBindingBean.getCaptcha();
        // token
        String token = phoneBindingBean.getToken();
        // 用户名
        result.put(PASSPORT_ID, passportId);
        // 手机号
        result.put(PHONE, phone);
        // 验证码
        result.put(CAPTCHA, captcha);
        // token
        result.put(TOKEN, token);
        return result;
    }

    /**
     * 获取绑定手机号获取验证码参数
     *
     * @param phoneBindingBean
     * @return
     */
    public static KSRequestParams getphoneBindingSendMsgParams(PhoneBindingBean phoneBindingBean) {
        // Builds the request for the binding verification code: phone, passport id and country
        // code from the bean, with no token.
        KSRequestParams result = new KSRequestParams();
        // 手机号
        result.put(PHONE, phoneBindingBean.getPhone());
        // 用户名
        result.put(PASSPORT_ID, phoneBindingBean.getPassportId());
        // 手机区号
        result.put(PHONE_COUNTRY_CODE, phoneBindingBean.getCountryCode());

        return result;
    }

    /**
     * 获取登陆时请求参数
     *
     * @param loginBean
     * @return
     */
    public static KSRequestParams getLoginParams(PassportLoginBean loginBean) {
        // Builds the password login request: the account goes under PASSPORT_ID and the encrypted
        // password under PASSWORD2.
        KSRequestParams result = new KSRequestParams();

        // 账户名，可以是电话号，邮箱等
        String account = loginBean.getAccount();
        // 密码
        String pwd = loginBean.getPwd();

        // Stays null when encryption fails, and PASSWORD2 is still written with that null.
        String password2 = null;
        try {
            // RSA加密
            password2 = new String(Base64.encode(RSAUtil.encryptByPublicKey(pwd.trim().getBytes(),
                    KingSoftConfig.getInstance().publickey), Base64.NO_WRAP));
        } catch (Exception e) {
            password2 = null;
            e.printStackTrace();
        }

        // 用户名
        result.put(PASSPORT_ID, account);
        // 加密过的密码
        result.put(PASSWORD2, password2);
        // Only a null captcha is left out. An empty string passes this check and is sent.
        if (loginBean.getCaptcha() != null) {
            result.put(CAPTCHA, loginBean.captcha);
        }
        // 版本识别码
        if (KingSoftConfig.getExtra() != null) {
            result.put(EXTRA, KingSoftConfig.getExtra());
        }

        return result;
    }

    /**
     * 获取token登录请求参数
     *
     * @return
     */
    public static KSRequestParams getTokenLoginParams() {
        // Login by token sends the auth token saved in SdkPreference plus the optional EXTRA; no
        // account name or password is included.
        KSRequestParams result = new KSRequestParams();

        // TOKEN
        result.put(TOKEN, SdkPreference.getAuthToken());
        // 版本识别码
        if (KingSoftConfig.getExtra() != null) {
            result.put(EXTRA, KingSoftConfig.getExtra());
        }

        return result;
    }

    /**
     * Builds the order request. The eight product and user fields are always written, even when
     * empty. The server, role, ext and request source fields are added only when TextUtils.isEmpty
     * is false, so null and "" both leave the key out.
     */
    public static KSRequestParams getOrderAddrParams(PayRequest payRequest) {
        KSRequestParams result = new KSRequestParams();

        result.put(HttpParams.CHANNEL_ID, payRequest.getChannelId());
        result.put(HttpParams.PASSPORT_ID, payRequest.getPassportId());
        result.put(HttpParams.PRODUCT_ID, payRequest.getProductId());
        result.put(HttpParams.PRODUCT_NAME, payRequest.getProductName());
        result.put(HttpParams.PRODUCT_DEC, payRequest.getProductDec());
        result.put(HttpParams.AMOUNT, payRequest.getAmount());
        result.put(HttpParams.PRICE, payRequest.getPrice());
        result.put(HttpParams.PRICE_TITLE, payRequest.getPriceTitle());

        if (!TextUtils.isEmpty(payRequest.getServerId())) {
            result.put(HttpParams.SERVER_ID, payRequest.getServerId());
        }
        if (!TextUtils.isEmpty(payRequest.getServerName())) {
            result.put(HttpParams.SERVER_NAME, payRequest.getServerName());
        }
        if (!TextUtils.isEmpty(payRequest.getRoleId())) {
            result.put(HttpParams.ROLE_ID, payRequest.getRoleId());
        }
        if (!TextUtils.isEmpty(payRequest.getRoleName())) {
            result.put(HttpParams.ROLE_NAME, payRequest.getRoleName());
        }
        if (!TextUtils.isEmpty(payRequest.getExt())) {
            result.put(HttpParams.EXT, payRequest.getExt());
        }
        // REQUEST_SOURCE is sent only by this order builder; the QR and card order builders never
        // write it.
        if (!TextUtils.isEmpty(payRequest.getRequestSource())) {
            result.put(REQUEST_SOURCE, payRequest.getRequestSource());
        }

        return result;
    }

    /**
     * Builds the payment notice request. The rst text is UTF-8 encoded and Base64 NO_WRAP encoded
     * into DATA. rst must not be null, since getBytes is called on it outside the caught exception
     * type.
     */
    public static KSRequestParams getNoticAddr(PayRequest pay, String rst) {
        KSRequestParams result = new KSRequestParams();
        String data = null;
        try {
            byte[] bytes = rst.getBytes("UTF-8");
            data = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        result.put(CHANNEL_ID, pay.getChannelId());
        // PASSPORT_ID here is the current uid from KingSoftAccountData, not pay.getPassportId() as
        // in the order builders.
        result.put(PASSPORT_ID, KingSoftAccountData.getInstance().getUid());
        result.put(TRADE_NO, pay.getTradeNo());
        result.put(ORDER_ID, pay.getOrderId());
        result.put(DATA, data);
        return result;
    }

    /**
     * Returns a new empty params object, with no EXTRA added even when the config has one.
     */
    public static KSRequestParams getConfig() {
        return new KSRequestParams();
    }

    /**
     * Same required and optional order fields as getOrderAddrParams, without REQUEST_SOURCE. It
     * adds the QR image WIDTH, HEIGHT and FORMAT taken from the PayRequest.
     */
    public static KSRequestParams getQrOderAddrParams(PayRequest payRequest) {
        KSRequestParams result = new KSRequestParams();

        result.put(HttpParams.CHANNEL_ID, payRequest.getChannelId());
        result.put(HttpParams.PASSPORT_ID, payRequest.getPassportId());
        result.put(HttpParams.PRODUCT_ID, payRequest.getProductId());
        result.put(HttpParams.PRODUCT_NAME, payRequest.getProductName());
        result.put(HttpParams.PRODUCT_DEC, payRequest.getProductDec());
        result.put(HttpParams.AMOUNT, payRequest.getAmount());
        result.put(HttpParams.PRICE, payRequest.getPrice());
        result.put(HttpParams.PRICE_TITLE, payRequest.getPriceTitle());

        if (!TextUtils.isEmpty(payRequest.getServerId())) {
            result.put(HttpParams.SERVER_ID, payRequest.getServerId());
        }
        if (!TextUtils.isEmpty(payRequest.getServerName())) {
            result.put(HttpParams.SERVER_NAME, payRequest.getServerName());
        }
        if (!TextUtils.isEmpty(payRequest.getRoleId())) {
            result.put(HttpParams.ROLE_ID, payRequest.getRoleId());
        }
        if (!TextUtils.isEmpty(payRequest.getRoleName())) {
            result.put(HttpParams.ROLE_NAME, payRequest.getRoleName());
        }
        if (!TextUtils.isEmpty(payRequest.getExt())) {
            result.put(HttpParams.EXT, payRequest.getExt());
        }
        // Width, height and format are written unconditionally, so these keys are present even
        // when the PayRequest leaves them unset.
        result.put(WIDTH, payRequest.getWidth());
        result.put(HEIGHT, payRequest.getHeight());
        result.put(FORMAT, payRequest.getFormat());

        return result;
    }

    /**
     * Order data is read from PayRequest.getPayRequest(), not from the bean; the bean supplies
     * only the card code and password. PRICE_TITLE is not sent here.
     */
    public static KSRequestParams getCreateOneCartoonOrderParams(OneCartoonPayBean bean) {
        KSRequestParams result = new KSRequestParams();
        PayRequest payRequest = PayRequest.getPayRequest();

        result.put(HttpParams.CHANNEL_ID, payRequest.getChannelId());
        result.put(HttpParams.PASSPORT_ID, payRequest.getPassportId());
        result.put(HttpParams.PRODUCT_ID, payRequest.getProductId());
        result.put(HttpParams.PRODUCT_NAME, payRequest.getProductName());
        result.put(HttpParams.PRODUCT_DEC, payRequest.getProductDec());
        result.put(HttpParams.AMOUNT, payRequest.getAmount());
        result.put(HttpParams.PRICE, payRequest.getPrice());
        result.put(HttpParams.CARD_CODE, bean.cardCode);
        // The card password is sent as the upper-cased result of MD5.getMD5Str, so the same
        // password always gives the same value. A null bean or null MD5 result would throw here.
        result.put(HttpParams.ENCRYPTED_CARD_PASSWORD, MD5.getMD5Str(bean.cardPassword).toUpperCase());

        if (!TextUtils.isEmpty(payRequest.getServerId())) {
            result.put(HttpParams.SERVER_ID, payRequest.getServerId());
        }
        if (!TextUtils.isEmpty(payRequest.getServerName())) {
            result.put(HttpParams.SERVER_NAME, payRequest.getServerName());
        }
        if (!TextUtils.isEmpty(payRequest.getRoleId())) {
            result.put(HttpParams.ROLE_ID, payRequest.getRoleId());
        }
        if (!TextUtils.isEmpty(payRequest.getRoleName())) {
            result.put(HttpParams.ROLE_NAME, payRequest.getRoleName());
        }
        if (!TextUtils.isEmpty(payRequest.getExt())) {
            result.put(HttpParams.EXT, payRequest.getExt());
        }

        return result;
    }

    public static KSRequestParams getQueryOneCartoonParams(OneCartoonPayBean bean) {
        KSRequestParams result = new KSRequestParams();

        // Sends only the card code and the upper-cased MD5 value of the card password, computed
        // the same way as in getCreateOneCartoonOrderParams.
        result.put(HttpParams.CARD_CODE, bean.cardCode);
        result.put(HttpParams.ENCRYPTED_CARD_PASSWORD, MD5.getMD5Str(bean.cardPassword).toUpperCase());

        return result;
    }

    /**
     * 更新图形验证码参数
     *
     * @return
     */
    public static KSRequestParams getUpdateCaptchaParams(UpdateCaptchaBean bean) {
        // Sends the passport id and the requested image size, plus a timestamp in milliseconds.
        KSRequestParams result = new KSRequestParams();
        result.put(HttpParams.PASSPORT_ID, bean.getPassportId());
        result.put(HttpParams.WIDTH, bean.getWidth());
        result.put(HttpParams.HEIGHT, bean.getHeight());
        // Milliseconds from System.currentTimeMillis(), unlike the seconds value used by
        // getOneClickLoginParams.
        result.put("ts", System.currentTimeMillis());
        return result;
    }

    /**
     * 获取短信登陆
     */
    public static KSRequestParams getSMSLoginCaptchaParams(String account) {
        // The only entry is the account under PASSPORT_ID, used to request the SMS code.
        KSRequestParams result = new KSRequestParams();
        // 用户名
        result.put(HttpParams.PASSPORT_ID, account);
        return result;
    }

    /**
     * Reads the bean's account and captcha fields directly, with no null checks, and adds EXTRA
     * only when the config holds a non-null value.
     */
    public static KSRequestParams loginBySmsCaptchaParams(PassportLoginBean loginBean){
        KSRequestParams result = new KSRequestParams();
        // 用户名
        result.put(PASSPORT_ID, loginBean.account);
        // 验证码
        result.put(CAPTCHA, loginBean.captcha);
        // 版本识别码
        if (KingSoftConfig.getExtra() != null) {
            result.put(EXTRA, KingSoftConfig.getExtra());
        }
        return result;
    }
}
