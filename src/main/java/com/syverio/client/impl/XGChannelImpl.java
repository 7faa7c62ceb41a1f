/*
 * Connects the game platform's channel interface to KSGameSdk. onCreate sets up the SDK. login can
 * switch between the Android and iOS app credentials. pay creates a server order first and then
 * hands it to the SDK. Several helper methods answer asynchronously through XGGenericCallBack. The
 * isIosLogin flag ties these together: onCreate restores it from shared preferences, login saves
 * it, and it decides which credentials, plan id and channel id are active and whether pay is
 * refused. onCreate must run before login, pay or the helper methods, because it stores mActivity,
 * accountCallback, androidPlanId and extra.
 */
package com.syverio.client.impl;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.config.KSXGConfig;
import com.telvora.sdk.config.Session;
import com.telvora.sdk.module.bean.UserInfo;
import com.telvora.sdk.module.dataresult.AuthenticationCallback;
import com.telvora.sdk.module.dataresult.UserInfoCallback;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.network.entity.GetAccountInfoResponse;
import com.telvora.sdkview.module.KSGameSdk;
import com.syverio.client.api.SDKFactory;
import com.syverio.client.api.XGErrorCode;
import com.syverio.client.api.SYVERIO;
import com.syverio.client.api.callback.GetAccountInfoCallback;
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.XGGenericCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.utils.HttpUtils;
import com.syverio.client.api.utils.IHttpExecuteCallback;
import com.syverio.client.api.utils.StringUtil;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.api.utils.XGLog;
import com.syverio.client.api.utils.XGSharePreferenceUtils;
import com.syverio.client.core.entity.CreateOrderResponse;
import com.syverio.client.core.service.OrderCallBack;
import com.syverio.client.core.service.OrderService;
import com.syverio.client.core.service.SearchOrderService;
import com.syverio.client.core.utils.SignUtils;
import com.syverio.client.impl.callback.AccountCallback;
import com.syverio.client.impl.callback.ChannelPayCallback;
import com.syverio.client.impl.callback.GlobalCallback;
import com.syverio.client.impl.callback.KSCallback;
import com.syverio.client.inner.XGChannel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class XGChannelImpl extends XGChannel {
    public static final String XGINFO_CONFIG_PLAN_ID_KEY = "XgPlanId";
    public static final String XGAPPID = "XgAppId";
    private static final String XG_CHANNEL_ID = "XgChannelId";
    /**
     * Channel ids written into XGInfo and the common attributes whenever the active platform
     * changes, so later reporting carries the matching id.
     */
    public static final String ANDROID_CHANNEL_ID = "jinshan";
    public static final String IOS_CHANNEL_ID = "ios_jinshanApple";
    public static final String CPS_CHANNEL_PROPERTY_KEY = "XgAdChannelId";
    public static final String KEY_DEBUG_MODE = "debugMode";
    public static final String PARAM_APPKID = "appId";
    public static final String PARAM_APPKEY = "appKey";
    public static final String PARAM_IOS_APPID = "iosAppId";
    public static final String PARAM_IOS_APPKEY = "iosAppKey";
    public static final String IOS_PLANID = "iosPlanId";
    public static final String PARAM_ONE_CLICK_APP_ID = "oneClickAppId";
    public static final String PARAM_ONE_CLICK_APP_KEY = "oneClickAppKey";
    public static final String PARAM_TAPTAP_CLIENT_ID = "taptapClientId";
    private static final String CHANNEL = "channel";

    public static final String EXTRA = "extra";

    /**
     * Shared with the SDK through KSCallbackWrapper in onCreate; it holds the account callback and
     * the current payment's ChannelPayCallback, which each pay call replaces.
     */
    public static GlobalCallback globCallback = new GlobalCallback();

    // 用户状态
    public static int userState = 0;

    public static final String ENABLE_SEARCH_ORDER = "EnableSearchOrder";
    public static final String ENABLE_LOGOUT = "EnableLogout";

    /**
     * Created in onCreate, so getXGRealNameInfo returns null until onCreate has run.
     */
    private AccountCallback accountCallback = null;

    private Activity mActivity;

    /**
     * True when the SDK was last initialized with the iOS app id and key; restored in onCreate and
     * saved at the end of login.
     */
    private boolean isIosLogin = false;

    /**
     * Captured in onCreate before any iOS switch overwrites the plan id in XGInfo, so switching
     * back to Android can restore it.
     */
    private String androidPlanId;
    /**
     * Passed to every initSDK call; stays null when the configured value is missing or is the text
     * "null".
     */
    String extra = null;

    /**
     * 监测是否读取到配置文件信息
     *
     * @param property
     * @return
     */
    private boolean isNullOrEmpty(String property) {
        // The literal text "null" in any case counts as missing, so a value of "NULL" is treated
        // the same as an absent setting.
        if (null == property || "".equals(property) || "null".equalsIgnoreCase(property)) {
            return true;
        }
        return false;
    }

    /**
     * 获取业务配好的CPS Channel Id
     *
     * @param object
     * @param callBack
     * @param customInfo
     * @return
     */
    public String getCpsChannelId(Object object, XGGenericCallBack callBack, String customInfo) {
        // Sends the configured value unchanged, possibly null, with a fixed status of 200; the
        // caller gets the value only through the callback, not the return.
        String cpsChannelId = XGInfo.getValue(CPS_CHANNEL_PROPERTY_KEY);
        callBack.onXGGenericCallBack(200, customInfo, cpsChannelId);
        return "getCpsChannelId success";
    }

    public String getAndroidIosPlatform(final Object object, final XGGenericCallBack callBack, final String customInfo) {
        String platform = "android";
        String authId = XGInfo.getValue(PARAM_IOS_APPID);
        String authKey = XGInfo.getValue(PARAM_IOS_APPKEY);
        String planId = XGInfo.getValue(IOS_PLANID);

        // The result is "android_ios" only when all three iOS settings are present; for example, a
        // missing iosPlanId gives "android". The same value is both sent to the callback and
        // returned.
        if (isNullOrEmpty(authId) || isNullOrEmpty(authKey) || isNullOrEmpty(planId)) {
            platform = "android";
            callBack.onXGGenericCallBack(XGErrorCode.SUCCESS, customInfo, platform);
        } else {
            platform = "android_ios";
            callBack.onXGGenericCallBack(XGErrorCode.SUCCESS, customInfo, platform);
        }
        return platform;
    }

    /**
     * 获取业务配好的CPS 渠道PXGKSCHANNEL
     *
     * @param object
     * @param callBack
     * @param customInfo
     * @return
     */
    public String getCpsPxgkschannel(Object object, XGGenericCallBack callBack, String customInfo) {
        // Reads the setting under the literal key "pxgkschannel" and reports it with status 200,
        // like getCpsChannelId.
        String cpsChannelId = XGInfo.getValue("pxgkschannel");
        callBack.onXGGenericCallBack(200, customInfo, cpsChannelId);
        return "getCpsPxgkschannel success";
    }

    @Override
    public String getChannelId() {
        return XGInfo.getValue(XG_CHANNEL_ID);
    }

    /**
     * 获取实名登记信息
     *
     * @return 实名登记信息
     */
    public String getXGRealNameInfo() {
        // Returns the anti-addiction info held by the account callback as JSON text, and logs it.
        if (accountCallback != null) {
            JSONObject antiInfo = accountCallback.getAntiInfo();
            XGLog.e("realNameInfo is:" + antiInfo.toString());
            return antiInfo.toString();
        }
        return null;
    }

    /**
     * 返回用户登录状态
     */
    @Override
    public int getUserState() {
        // Account type 3 maps to state 2 and any other type maps to 1. The result is also cached
        // in the static userState, and verifySession adds it to its response.
        int accountType = KSGameSdk.getInstance().getUserAccountType();
        userState = (3 == accountType) ? 2 : 1;
        return userState;
    }

    /**
     * 当前设备 ID
     */
    public String getXGDeviceId(Object object, XGGenericCallBack callBack, String customInfo) {
        // The device id is both sent with status 200 and returned directly.
        String xgDeviceId = XGInfo.getXGDeviceId();
        callBack.onXGGenericCallBack(200, customInfo, xgDeviceId);
        return xgDeviceId;
    }

    /**
     * 用户信息
     */
    public String getXGUserInfo(Object object, final XGGenericCallBack callBack, final String customInfo) {
        // Asynchronous: "1" is returned at once. On success the UserInfo is serialized with Gson
        // and sent with 200; on failure -1 is sent with an empty string.
        KSGameSdk.getInstance().getUserInfo(mActivity, new UserInfoCallback() {
            @Override
            public void onGetUserInfoFailed() {
                callBack.onXGGenericCallBack(-1, customInfo, "");
            }

            @Override
            public void onGetUserInfoSucc(UserInfo userInfo) {
                Gson gson = new Gson();
                String userInfoResult = gson.toJson(userInfo);
                XGLog.i("getXGUserInfo is:" + userInfoResult);
                callBack.onXGGenericCallBack(200, customInfo, userInfoResult);
            }
        });
        return "1";
    }

    @Override
    public boolean isMethodSupported(String name) {
        // Lists the names this channel reports as supported; any other name, including null, gives
        // false.
        if ("getXGRealNameInfo".equals(name) || "getXGUserInfo".equals(name)
                || "getCpsChannelId".equals(name) || "getCpsPxgkschannel".equals(name)
                || "oneCartoonPay".equals(name) || "getXGDeviceId".equals(name)
                || "verifySession".equals(name) || "registerIdCard".equals(name)
                || "getAndroidIosPlatform".equals(name)) {
            return true;
        }
        return false;
    }

    @Override
    public void login(Activity activity, String osMode) {
        XGLog.d("start to  login calling...");
        // osMode may be JSON carrying a "platform" field or plain text. If parsing fails or the
        // field is absent, params stays empty and only the plain text is checked. For example,
        // {"platform":"ios"} and "ios" both take the iOS branch.
        String params = "";

        try {
            // 读取参数中的platform
            JSONObject obj = new JSONObject(osMode);
            params = obj.getString("platform");
        } catch (JSONException ex) {
            XGLog.w("dont have platform params");
        }
        try {
            if (params.equalsIgnoreCase("ios") || osMode.equalsIgnoreCase("ios")) {
                // 如果登录没有成功切换到ios，就开始切换账号为ios
                if (!isIosLogin) {
                    // Re-initializes with the iOS app id and key. It then overwrites the plan and
                    // channel ids in XGInfo and in the common attributes, logs out the Android
                    // session, and re-inits the questionnaire before the new login.
                    KSGameSdk.getInstance().initSDK(activity, Session.isDebug(), XGInfo.getValue(PARAM_IOS_APPID), XGInfo.getValue(PARAM_IOS_APPKEY), extra, new KSCallback());
                    // 修改channelId
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(XGINFO_CONFIG_PLAN_ID_KEY, XGInfo.getValue("iosPlanId"));
                    jsonObject.put(XG_CHANNEL_ID, IOS_CHANNEL_ID);
                    XGInfo.setChannelId(IOS_CHANNEL_ID);
                    XGInfo.setConfigProperties(jsonObject.toString());
                    SYVERIO.getInstance().addCommonAttribute(XGINFO_CONFIG_PLAN_ID_KEY, XGInfo.getValue("iosPlanId"));
                    SYVERIO.getInstance().addCommonAttribute(XG_CHANNEL_ID, IOS_CHANNEL_ID);
                    SYVERIO.getInstance().addCommonAttribute(CHANNEL, IOS_CHANNEL_ID);
                    KSGameSdk.getInstance().logout(mActivity);
                    if (null != SDKFactory.getXGQuestionnaire()) {
                        SDKFactory.getXGQuestionnaire().init();
                    }
                }
                // The flag is set before the SDK login call, so it already reflects iOS even if
                // that call throws.
                isIosLogin = true;
                KSGameSdk.getInstance().login(activity);

            } else {
                // 从ios切换回android
                if (isIosLogin) {
                    KSGameSdk.getInstance().initSDK(activity, Session.isDebug(), XGInfo.getValue(PARAM_APPKID), XGInfo.getValue(PARAM_APPKEY), extra, new KSCallback());

                    // 修改channelId
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(XGINFO_CONFIG_PLAN_ID_KEY, androidPlanId);
                    jsonObject.put(XG_CHANNEL_ID, ANDROID_CHANNEL_ID);
                    XGInfo.setChannelId(ANDROID_CHANNEL_ID);
                    XGInfo.setConfigProperties(jsonObject.toString());
                    SYVERIO.getInstance().addCommonAttribute(XGINFO_CONFIG_PLAN_ID_KEY, androidPlanId);
                    SYVERIO.getInstance().addCommonAttribute(XG_CHANNEL_ID, ANDROID_CHANNEL_ID);
                    SYVERIO.getInstance().addCommonAttribute(CHANNEL, ANDROID_CHANNEL_ID);

                    KSGameSdk.getInstance().logout(mActivity);
                    if (null != SDKFactory.getXGQuestionnaire()) {
                        SDKFactory.getXGQuestionnaire().init();
                    }
                }

                isIosLogin = false;
                KSGameSdk.getInstance().login(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mUserCallBack.onLoginFail(1100, "\u767b\u5f55\u5931\u8d25", "");
        }
        // Saved on both the success and the failure path, so the next onCreate initializes with
        // the same credential set.
        XGSharePreferenceUtils.getInstance(mActivity).setBooleanValue("syverio_isIosLogin", isIosLogin);
        XGLog.d("login finish...");
    }

    /**
     * 游戏注销接口
     *
     * @param activity
     * @param orientation
     */
    @Override
    public void logout(Activity activity, String orientation) {

        // The parameter works as a flag: "true" in any case asks the SDK to log out, and its
        // result arrives through the SDK callbacks. Any other value reports logout finished at
        // once without contacting the SDK.
        if (orientation.equalsIgnoreCase("true")) {
            XGLog.d("start to logout calling");
            KSGameSdk.getInstance().logout(activity);
            XGLog.d("end in  logout ");
        } else {
            mUserCallBack.onLogoutFinish(XGErrorCode.SUCCESS, "");
        }
    }

    @Override
    public void onCreate(Activity activity) {
        XGLog.d("start to onCreate.");
        // Read before an iOS switch can replace the plan id in XGInfo.
        androidPlanId = XGInfo.getValue(XGINFO_CONFIG_PLAN_ID_KEY);
        mActivity = activity;

        try {
            isIosLogin = XGSharePreferenceUtils.getInstance(mActivity).getBooleanValue("syverio_isIosLogin");
            // The account callback is wired into the global callback and registered with the SDK
            // wrapper before initSDK runs, so SDK account events reach mUserCallBack.
            accountCallback = new AccountCallback(mUserCallBack, activity);
            globCallback.setAccountCallBack(accountCallback);
            KSCallbackWrapper.getInstance().setKSCallback(globCallback);

            if (!"null".equalsIgnoreCase(XGInfo.getValue(EXTRA))) {
                extra = XGInfo.getValue(EXTRA);
            }

            // Passes the platform auth URL, app id, app key and plan id to the SDK's config before
            // initialization.
            KSXGConfig.getInstance().setXgAuthUrl(XGInfo.getXGAuthUrl());
            KSXGConfig.getInstance().setXgAppId(XGInfo.getXGAppId());
            KSXGConfig.getInstance().setXgAppKey(XGInfo.getXGAppKey());
            KSXGConfig.getInstance().setXgPlanId(XGInfo.getXGPlanId());

            // Restores the iOS setup saved by a previous login. Unlike login, it performs no
            // logout or login, only the init and the id overrides.
            if (isIosLogin) {
                // Debug模式测试包传入true访问测试环境，正式包传false访问正式环境
                KSGameSdk.getInstance().initSDK(activity, Session.isDebug(), XGInfo.getValue(PARAM_IOS_APPID), XGInfo.getValue(PARAM_IOS_APPKEY), extra, new KSCallback());

                JSONObject jsonObject = new JSONObject();
                jsonObject.put(XGINFO_CONFIG_PLAN_ID_KEY, XGInfo.getValue(IOS_PLANID));
                jsonObject.put(XG_CHANNEL_ID, IOS_CHANNEL_ID);
                XGInfo.setChannelId(IOS_CHANNEL_ID);
                XGInfo.setConfigProperties(jsonObject.toString());
                SYVERIO.getInstance().addCommonAttribute(XGINFO_CONFIG_PLAN_ID_KEY, XGInfo.getValue("iosPlanId"));
                SYVERIO.getInstance().addCommonAttribute(XG_CHANNEL_ID, IOS_CHANNEL_ID);
                SYVERIO.getInstance().addCommonAttribute(CHANNEL, IOS_CHANNEL_ID);

                if (null != SDKFactory.getXGQuestionnaire()) {
                    SDKFactory.getXGQuestionnaire().init();
                }
            } else {
                // Debug模式测试包传入true访问测试环境，正式包传false访问正式环境
                KSGameSdk.getInstance().initSDK(activity, Session.isDebug(), XGInfo.getValue(PARAM_APPKID), XGInfo.getValue(PARAM_APPKEY), extra, new KSCallback() {
                    @Override
                    public void callback(int code, String msg) {
                    }
                });
            }
            // 一键登录时获取 appId,appKey
            if (!StringUtil.isEmpty(XGInfo.getValue(PARAM_ONE_CLICK_APP_ID))) {
                KSGameSdk.getInstance().initOneClickLoginSdk(activity, XGInfo.getValue(PARAM_ONE_CLICK_APP_ID), XGInfo.getValue(PARAM_ONE_CLICK_APP_KEY));
            }
            // TAP 登陆
            if (!StringUtil.isEmpty(XGInfo.getValue(PARAM_TAPTAP_CLIENT_ID))) {
                KSGameSdk.getInstance().initTapTapSDK(activity, XGInfo.getValue(PARAM_TAPTAP_CLIENT_ID));
            }
            // Init success is reported once every setup call above returns without throwing; any
            // exception instead reports init failure 1000.
            mUserCallBack.onInitSuccess(XGErrorCode.SUCCESS, "Succes.", "");

            // Order polling starts only when the setting is exactly "true"; the check is
            // case-sensitive.
            if ("true".equals(XGInfo.getValue(ENABLE_SEARCH_ORDER))) {
                SearchOrderService.startSearchOrder(activity);
            }

        } catch (Exception e) {
            XGLog.e("Init failed", e);
            mUserCallBack.onInitFail(1000, "Init failed", null);
        }

    }

    @Override
    public void onEnterGame(RoleInfo roleInfo) {
        // The base class handles the role first, then the SDK is notified.
        super.onEnterGame(roleInfo);
        KSGameSdk.getInstance().onEnterGame();
    }

    @Override
    public void openUserCenter(Activity activity, String userInfo) {
        KSGameSdk.getInstance().userInfoCenter(activity);
    }

    /**
     * 购买商品
     */
    @Override
    public void pay(final Activity activity, PayInfo payInfo, final PayCallBack payCallBack) {
        XGLog.d("enter pay... prepare to craete order...");

        // An account logged in as iOS cannot pay here. It shows a toast and reports failure 2000
        // with the game trade number, and no order is created.
        if (isIosLogin) {
            Toast.makeText(activity, "请在 iPhone/iPad 设备使用支付功能", Toast.LENGTH_SHORT).show();
            PayResult payResult = new PayResult(2000, "iosAccount can not pay ", payInfo.getGameTradeNo());
            payCallBack.onPayFail(payInfo, payResult);
            return;
        }

        // Runs once the server has created the order; it converts the order into the SDK's
        // PayRequest.
        OrderCallBack orderCallBack = new OrderCallBack() {

            @Override
            public void onOrderCreated(final PayInfo payInfo, final CreateOrderResponse createOrderResponse) {
                XGLog.d("create order finished, prepare jinshan's pay method");
                try {
                    //conert jinshan's object
                    PayRequest payInfoImpl = new PayRequest();
                    payInfoImpl.setProductId(payInfo.getProductId());//商品唯一标识
                    payInfoImpl.setProductName(payInfo.getProductName());//商品名称
                    payInfoImpl.setProductDec(payInfo.getProductDesc());//商品描述
                    //策划填的价格是以元为单位，而我们的单位是分，因此要除以100
                    float fprice = payInfo.getPayAmount() / 100.0f;
                    fprice = (float) Math.ceil(fprice);//向上取整
                    int price = (int) fprice;
                    payInfoImpl.setPrice(price);//商品价格
                    payInfoImpl.setAmount(payInfo.getProductQuantity());//购买数量
                    payInfoImpl.setPriceTitle(payInfo.getCurrencyName());//商品单位,钻石、顶、个等

                    payInfoImpl.setServerId(payInfo.getServerId());//设置游戏服务区ID
                    // The server name field is filled with the server id.
                    payInfoImpl.setServerName(payInfo.getServerId());//区服名称同样使用服务区ID

                    payInfoImpl.setRoleId(payInfo.getRoleId());
                    payInfoImpl.setRoleName(payInfo.getRoleName());
                    // The created order's trade number is used as the order id and also as ext, so
                    // it comes back with the SDK's payment result.
                    payInfoImpl.setOrderId(createOrderResponse.getData().getTradeNo());//兼容金山
                    payInfoImpl.setExt(createOrderResponse.getData().getTradeNo());//原样返回
                    payInfoImpl.setZoneId(payInfo.getZoneId());
                    // Installed before the SDK pay call so that the payment result reaches this
                    // payment's callback; a later pay replaces it.
                    globCallback.setChannelPayCallback(new ChannelPayCallback(activity, payCallBack, payInfo, createOrderResponse));
                    KSGameSdk.getInstance().pay(mActivity, payInfoImpl);
                } catch (Exception e) {
                    XGLog.e("error in jinshan's pay", e);
                    PayResult payResult = new PayResult(2000, "pay failed ", payInfo.getGameTradeNo());
                    payCallBack.onPayFail(payInfo, payResult);
                }

            }
        };

        // Order creation uses the Android app id. orderCallBack continues to the SDK payment, and
        // payCallBack is passed along as well.
        OrderService.createOrder(activity, XGInfo.getValue(PARAM_APPKID), payInfo, orderCallBack, payCallBack);
    }

    /**
     * 实名注册
     *
     * @param copyObject
     * @param genericCallback
     * @param string
     */
    public String registerIdCard(Object copyObject, XGGenericCallBack genericCallback, String string) {
        // Asynchronous: "success" is returned at once. Only a successful authentication is sent to
        // genericCallback; on failure nothing is sent.
        KSGameSdk.getInstance().registerIdCard(mActivity, new AuthenticationCallback() {
            @Override
            public void onAuthenticationSuccess() {
                // 实名认证成功
                genericCallback.onXGGenericCallBack(XGErrorCode.SUCCESS, string, "Authentication Success");
            }

            @Override
            public void onAuthenticationFail() {
            }
        });
        return "success";
    }

    /**
     * 切换账号时打开用户中心
     */
    @Override
    public void switchAccount(Activity activity, String userInfo) {

        // Switching account opens the SDK user center, the same as openUserCenter.
        KSGameSdk.getInstance().userInfoCenter(activity);
    }

    /**
     * 验证session是否有效
     */
    public String verifySession(String object, final XGGenericCallBack genericCallback, final String string) {
        // The placeholders are {0} auth URL, {1} XG app id, {2} authInfo from the input JSON
        // (URL-encoded), {3} the current time formatted by SignUtils.
        String urlFormat = "{0}/account/verify-session/{1}?type=verify-session&authInfo={2}&ts={3}";
        try {
            JSONObject jsonObject = new JSONObject(object);
            // optString yields an empty string when authInfo is absent. Encoding turns spaces into
            // "+" and reserved characters into %XX, so "a b&c" becomes "a+b%26c".
            String authInfo = URLEncoder.encode(jsonObject.optString("authInfo"), "UTF-8");
            // All four arguments are strings, so MessageFormat inserts them as given with no
            // number formatting.
            String url = MessageFormat.format(urlFormat, XGInfo.getXGAuthUrl(), XGInfo.getXGAppId(), authInfo, SignUtils.SIMPLE_DATE_FORMAT.format(new Date()));
            HttpUtils.executeHttpGet(url, true, new IHttpExecuteCallback() {
                @Override
                public void callback(int httpResponseCode, String httpResponseData) {
                    // Success needs HTTP 200 and a body code of "0". A non-"0" code sends 9999
                    // with the raw body. The return keeps the fall-through 9999 for non-200
                    // responses and JSON parse errors from sending a second callback.
                    if (httpResponseCode == 200) {
                        try {
                            JSONObject responseObject = new JSONObject(httpResponseData);
                            if ("0".equalsIgnoreCase(responseObject.getString("code"))) {
                                JSONObject obj = responseObject.getJSONObject("data");
                                // obj belongs to responseObject, so the added userState appears in
                                // the forwarded responseObject text.
                                obj.put("userState", getUserState());
                                XGLog.i("verifySession funtion result : " + responseObject.toString());
                                genericCallback.onXGGenericCallBack(XGErrorCode.SUCCESS, string, responseObject.toString());
                            } else {
                                genericCallback.onXGGenericCallBack(9999, string, httpResponseData);
                            }
                            return;
                        } catch (JSONException e) {
                            XGLog.e("verifySession fail parseJsonError ", e);
                        }
                    } else {
                        XGLog.i("verifySession fail httpResponse Code = " + httpResponseCode + " data = " + httpResponseData);
                    }
                    genericCallback.onXGGenericCallBack(9999, string, httpResponseData);
                }
            });
        } catch (JSONException | UnsupportedEncodingException e) {
            XGLog.e("verifySession fail parseParamsJsonError ", e);
            genericCallback.onXGGenericCallBack(9999, string, e.getMessage());
        }
        return "success";
    }

    @Override
    public void bindAccount(Activity activity, String accountBindInfo) {
      // Delegates entirely to the base class.
      super.bindAccount(activity,accountBindInfo);
    }

    /**
     * 删除账号
     */
    @Override
    public void deleteAccount() {
         // Delegates entirely to the SDK.
         KSGameSdk.getInstance().deleteAccount();
    }

    /**
     * 获取账号信息
     *
     * @param callback
     */
    @Override
    public void getAccountInfo(GetAccountInfoCallback callback) {
        // Translates the SDK callback: a failure passes the code and message through unchanged,
        // and a success is serialized to JSON with Gson.
        KSGameSdk.getInstance().GetAccountInfo(new com.telvora.sdk.callback.GetAccountInfoCallback() {
            @Override
            public void getAccountInfoFail(int code, String message) {
                callback.onGetAccountInfoFail(code, message);
            }

            @Override
            public void getAccountInfoSuccess(GetAccountInfoResponse getAccountInfoResponse) {
                Gson gson = new Gson();
                String dataInfo = gson.toJson(getAccountInfoResponse);
                XGLog.i("getAccountInfo is:" + dataInfo);
                callback.onGetAccountInfoSuccess(dataInfo);
            }
        });

    }

}
