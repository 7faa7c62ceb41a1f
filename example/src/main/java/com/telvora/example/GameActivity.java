/*
 * Acts as the game's single activity, turning a job name into calls on one of several SDKs and
 * printing every answer with a [game] prefix. onCreate routes by job: share jobs only initialise
 * the share module, other dotted jobs go straight to runHost, and plain jobs register
 * GameCallback, point the auth service at the local backend, initialise the SDK and run the job
 * only when init reports code 1. The harness also calls run later for call steps and share jobs,
 * so run repeats the dot check. runHost creates one channel plug-in per activity, runs the
 * requested method from its init callback the first time and directly afterwards, and its share
 * branch relies on initShare having set share first.
 */
package com.telvora.example;

import android.app.Activity;
import android.os.Bundle;

import com.telvora.sdk.callback.GetAccountInfoCallback;
import com.telvora.sdk.callback.IKSCallback;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.config.KSCallbackListenerNullException;
import com.telvora.sdk.config.KSXGConfig;
import com.telvora.sdk.module.bean.UserInfo;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.AuthenticationCallback;
import com.telvora.sdk.module.dataresult.RealNameInfoCallback;
import com.telvora.sdk.module.dataresult.UserInfoCallback;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.network.entity.GetAccountInfoResponse;
import com.telvora.sdkview.module.KSGameSdk;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.fenredor.data.client.whalesdk.impl.msa.OAIDSdkAdapter;
import com.syverio.client.api.SYVERIO;
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.RecordRoleInfoCallback;
import com.syverio.client.api.callback.ShareCallBack;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.callback.XGGenericCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.entity.ShareInfo;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.core.presenter.RecordRoleInfoPresenter;
import com.syverio.client.impl.XGChannelImpl;
import com.syverio.xgshare.client.XGShareFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

/**
 * The game's part: sets the game's callback, initialises the SDK, then makes the call the player
 * chose (intent extra "job", its argument in "arg").
 */
public class GameActivity extends Activity {

    /**
     * Sent in initSDK and repeated in the channel configuration JSON, so both SDK paths use the
     * same app credentials.
     */
    static final String APP_ID = "10001";
    static final String APP_KEY = "example-app-key";

    /**
     * Null until the first channel job; once set, later channel jobs skip configuration and init.
     */
    private XGChannelImpl channel;
    /**
     * Set only by initShare, which onCreate calls for share jobs; runHost's share branch uses it.
     */
    private XGShareFactory share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // String.valueOf makes a missing extra the text null, which has no dot and so takes the
        // SDK path.
        String job = String.valueOf(getIntent().getStringExtra("job"));
        if (job.startsWith("share.")) {
            // the share module is set up when the game starts; the player shares later
            initShare();
            return;
        }
        if (job.contains(".")) {
            // Dotted jobs skip the game callback and SDK init entirely.
            runHost(job, getIntent().getStringExtra("arg"));
            return;
        }
        // Registered before any SDK call so GameCallback prints every result of the job.
        KSCallbackWrapper.getInstance().setKSCallback(new GameCallback());
        // the XG auth service the activation calls use (the stand-in backend here)
        KSXGConfig.getInstance().setXgAuthUrl("http://127.0.0.1:18080");
        try {
            // The job runs from the init listener and only on code 1; any other code is printed
            // and nothing else happens.
            KSGameSdk.getInstance().initSDK(this, true, APP_ID, APP_KEY, "", (code, msg) -> {
                print("initSDK -> " + code + " " + msg);
                if (code == 1) {
                    run(getIntent().getStringExtra("job"), getIntent().getStringExtra("arg"));
                }
            });
        } catch (KSCallbackListenerNullException e) {
            print("initSDK -> " + e);
        }
    }

    /**
     * Repeats the dot check because the harness calls this directly, bypassing onCreate's routing.
     */
    void run(String job, String arg) {
        if (job.contains(".")) {
            runHost(job, arg);
            return;
        }
        KSGameSdk sdk = KSGameSdk.getInstance();
        switch (String.valueOf(job)) {
            case "login": sdk.login(this); break;
            case "showLoginDialog": sdk.showLoginDialog(); break;
            // product() builds a new order id from the current time on each call, so repeated pay
            // jobs send distinct orders.
            case "pay": sdk.pay(this, product()); break;
            case "logout": sdk.logout(this); break;
            case "userInfoCenter": sdk.userInfoCenter(this); break;
            case "getRealNameInfo":
                sdk.getRealNameInfo(this, new RealNameInfoCallback() {
                    public void onGetRealNameInfoSucc(boolean verified, boolean adult) { print("onGetRealNameInfoSucc verified=" + verified + " adult=" + adult); }
                    public void onGetRealNameInfoFailed() { print("onGetRealNameInfoFailed"); }
                });
                break;
            case "getUserInfo":
                sdk.getUserInfo(this, new UserInfoCallback() {
                    public void onGetUserInfoSucc(UserInfo userInfo) { print("onGetUserInfoSucc " + new com.google.gson.Gson().toJson(userInfo)); }
                    public void onGetUserInfoFailed() { print("onGetUserInfoFailed"); }
                });
                break;
            case "getUserAccountType": print("getUserAccountType -> " + sdk.getUserAccountType()); break;
            case "registerIdCard":
                sdk.registerIdCard(this, new AuthenticationCallback() {
                    public void onAuthenticationSuccess() { print("onAuthenticationSuccess"); }
                    public void onAuthenticationFail() { print("onAuthenticationFail"); }
                });
                break;
            case "queryActivationStatus":
                // the logged-in player's uid and token, which the dialog takes as uid and authInfo
                sdk.queryActivationStatus(KingSoftAccountData.getInstance().getUid(), KingSoftAccountData.getInstance().getToken());
                break;
            case "onEnterGame": sdk.onEnterGame(); break;
            case "GetAccountInfo":
                sdk.GetAccountInfo(new GetAccountInfoCallback() {
                    public void getAccountInfoSuccess(GetAccountInfoResponse response) { print("getAccountInfoSuccess " + new com.google.gson.Gson().toJson(response)); }
                    public void getAccountInfoFail(int code, String message) { print("getAccountInfoFail " + code + " " + message); }
                });
                break;
            case "deleteAccount": sdk.deleteAccount(); break;
            case "setExtUid": sdk.setExtUid(arg); print("setExtUid " + arg); break;
            case "initOneClickLoginSdk":
                // the device's part: the number the phone's SIM carries (ARG), none when empty
                GenAuthnHelper.setPhoneNumber(arg == null || arg.isEmpty() ? null : arg);
                sdk.initOneClickLoginSdk(this, "oneclick-app-id", "oneclick-app-key");
                break;
            case "initTapTapSDK": sdk.initTapTapSDK(this, "taptap-client-id"); break;
            default: print("no such job: " + job);
        }
    }

    /**
     * The aggregator host's part (jobs "channel.METHOD", "share.CHANNEL", "share.v2", "oaid.get"):
     * loads the channel plug-in, the share module or the OAID adapter and calls it.
     */
    void runHost(String job, String arg) {
        // name is everything after the first dot, for example channel.pay gives pay and share.v2
        // gives v2.
        String name = job.substring(job.indexOf('.') + 1);
        if (job.startsWith("oaid.")) {
            // the device's part: the OAID it reports (ARG), or an unsupported device when empty
            boolean reports = arg != null && !arg.isEmpty();
            MdidSdkHelper.setStandInDevice(true, reports, false, reports ? arg : "");
            new OAIDSdkAdapter().getOAIDAsync(this, (supported, limited, oaid) ->
                    print("OAID -> supported=" + supported + " limited=" + limited + " oaid=" + oaid));
            return;
        }
        // One callback serves both share paths and prints their outcome.
        ShareCallBack shareCallBack = new ShareCallBack() {
            public void onShareSuccess(String result) { print("onShareSuccess " + result); }
            public void onShareFail(String msg) { print("onShareFail " + msg); }
        };
        if (job.startsWith("share.")) {
            if ("v2".equals(name)) {
                try {
                    JSONObject info = new JSONObject(arg);
                    if (info.has("ImagePath")) {
                        // Only the image path is rewritten, to the game's own copy; the other keys
                        // pass through as given.
                        info.put("ImagePath", ownCopy(info.getString("ImagePath")));
                    }
                    share.xgShareV2(info.toString(), shareCallBack);
                } catch (JSONException e) {
                    print("share.v2 -> " + e);
                }
            } else {
                // arg: title|text|link|picture path
                String[] fields = (arg + "|||").split("\\|", -1);
                ShareInfo info = new ShareInfo();
                info.setShareChannel(name);
                info.setShareTitle(fields[0]);
                info.setShareContent(fields[1]);
                info.setShareLinkUrl(fields[2]);
                info.setSharePicturePath(ownCopy(fields[3]));
                share.xgShare(info, shareCallBack);
            }
            return;
        }
        // Generic answers print the method name, the code and the result.
        XGGenericCallBack generic = (code, customInfo, result) -> print(name + " -> " + code + " " + result);
        // The same role is used for onEnterGame and recordRoleInfo.
        RoleInfo role = new RoleInfo();
        role.setRoleId("role-1");
        role.setRoleName("勇者");
        role.setRoleLevel("10");
        role.setServerId("s1");
        role.setServerName("一区");
        // After the first channel job the plug-in is reused and the method runs at once;
        // configuration and onCreate happen only once per activity.
        if (channel != null) {
            runChannel(channel, name, arg, generic, role);
            return;
        }
        // The host's configuration is written before the plug-in is built and initialised.
        XGInfo.setConfigProperties("{\"XgAuthUrl\":\"http://127.0.0.1:18080\",\"XgAppId\":\"xg-app\",\"XgAppKey\":\"xg-key\","
                + "\"XgPlanId\":\"plan-android\",\"XgChannelId\":\"jinshan\",\"appId\":\"" + APP_ID + "\",\"appKey\":\"" + APP_KEY + "\","
                + "\"iosAppId\":\"10002\",\"iosAppKey\":\"example-ios-key\",\"iosPlanId\":\"plan-ios\"}");
        SYVERIO.getInstance().setGameActivity(this);
        // Stored before onCreate so the init callback and later jobs see the same plug-in.
        channel = new XGChannelImpl();
        channel.setUserCallBack(new UserCallBack() {
            public void onInitSuccess(int code, String msg, String data) {
                print("onInitSuccess " + code);
                // The first job runs only after init succeeds; after a failed init channel is
                // still set, so the next channel job calls the plug-in directly without init
                // again.
                runChannel(channel, name, arg, generic, role);
            }
            public void onInitFail(int code, String msg, String data) { print("onInitFail " + code + " " + msg); }
            public void onLoginSuccess(int code, String msg, String userInfo) { print("onLoginSuccess " + code + " " + userInfo); }
            public void onLoginFail(int code, String msg, String data) { print("onLoginFail " + code + " " + msg); }
            public void onLoginCancel(int code, String msg) { print("onLoginCancel " + code); }
            public void onLogoutFinish(int code, String msg) { print("onLogoutFinish " + code); }
        });
        // Starts init; the result comes back through the UserCallBack set above.
        channel.onCreate(this);
    }

    void runChannel(XGChannelImpl channel, String name, String arg, XGGenericCallBack generic, RoleInfo role) {
        // A new presenter on every call; only the recordRoleInfo and getRoleNames cases use it.
        RecordRoleInfoPresenter roles = new RecordRoleInfoPresenter();
        // Set on every call, before the switch, so the presenter's results are printed.
        SYVERIO.getInstance().setRecordRoleInfoCallback(new RecordRoleInfoCallback() {
            public void onRecordRoleInfoSuccess() { print("onRecordRoleInfoSuccess"); }
            public void onRecordRoleInfoFail(int code, String msg) { print("onRecordRoleInfoFail " + code + " " + msg); }
            public void onGetRoleNamesSortByWeightSuccess(String dataJson) { print("onGetRoleNamesSortByWeightSuccess " + dataJson); }
            public void onGetRoleNamesSortByWeightFail(int code, String msg) { print("onGetRoleNamesSortByWeightFail " + code + " " + msg); }
        });
        switch (name) {
            // Nothing more to do here: runHost already ran the plug-in's onCreate.
            case "onCreate": break;
            // An empty or missing ARG logs in with android.
            case "login": channel.login(this, arg == null || arg.isEmpty() ? "android" : arg); break;
            case "logout": channel.logout(this, arg); break;
            case "pay":
                PayInfo payInfo = new PayInfo();
                // The clock-based trade number keeps each pay job's order distinct.
                payInfo.setGameTradeNo("game-trade-" + System.currentTimeMillis());
                payInfo.setProductId("gem_60");
                payInfo.setProductName("60 钻石");
                payInfo.setProductDesc("60 颗钻石");
                payInfo.setPayAmount(600); // in fen: ¥6
                payInfo.setProductQuantity(1);
                payInfo.setServerId("s1");
                payInfo.setRoleId("role-1");
                payInfo.setRoleName("勇者");
                payInfo.setZoneId("z1");
                channel.pay(this, payInfo, new PayCallBack() {
                    public void onPaySuccess(PayInfo info, PayResult result) { print("onPaySuccess " + new com.google.gson.Gson().toJson(result)); }
                    public void onPayFail(PayInfo info, PayResult result) { print("onPayFail " + new com.google.gson.Gson().toJson(result)); }
                    public void onPayCancel(PayInfo info, PayResult result) { print("onPayCancel " + new com.google.gson.Gson().toJson(result)); }
                });
                break;
            case "onEnterGame": channel.onEnterGame(role); break;
            case "openUserCenter": channel.openUserCenter(this, arg); break;
            case "switchAccount": channel.switchAccount(this, arg); break;
            case "deleteAccount": channel.deleteAccount(); break;
            case "getAccountInfo":
                channel.getAccountInfo(new com.syverio.client.api.callback.GetAccountInfoCallback() {
                    public void onGetAccountInfoSuccess(String json) { print("onGetAccountInfoSuccess " + json); }
                    public void onGetAccountInfoFail(int code, String msg) { print("onGetAccountInfoFail " + code + " " + msg); }
                });
                break;
            case "getChannelId": print("getChannelId -> " + channel.getChannelId()); break;
            case "getUserState": print("getUserState -> " + channel.getUserState()); break;
            case "getXGRealNameInfo": print("getXGRealNameInfo -> " + channel.getXGRealNameInfo()); break;
            // ARG is passed as the session; the answer comes back through generic.
            case "verifySession": channel.verifySession(arg, generic, ""); break;
            case "recordRoleInfo": roles.recordRoleInfo(this, role, "role-key", ""); break;
            case "getRoleNames": roles.getRoleNamesSortByWeight(this, "role-key"); break;
            default:
                // the ones the host reaches by reflection when isMethodSupported(name)
                print("isMethodSupported(" + name + ") -> " + channel.isMethodSupported(name));
                try {
                    // Looks up a public method named name that takes Object, XGGenericCallBack and
                    // String, and calls it with this activity, the generic callback and an empty
                    // string; a missing method or one that throws is printed, not propagated.
                    Object answer = channel.getClass().getMethod(name, Object.class, XGGenericCallBack.class, String.class)
                            .invoke(channel, this, generic, "");
                    print(name + " returned " + answer);
                } catch (ReflectiveOperationException e) {
                    print(name + " -> " + e);
                }
        }
    }

    void initShare() {
        // Some share keys go through XGInfo's configuration and the rest through the map given to
        // xgShareinit.
        XGInfo.setConfigProperties("{\"douyinclientkey\":\"douyin-key\",\"taptapappid\":\"taptap-app\",\"xhsappkey\":\"xhs-key\","
                + "\"biliClientId\":\"bili-id\",\"biliClientSecret\":\"bili-secret\"}");
        share = new XGShareFactory();
        HashMap<String, String> keys = new HashMap<>();
        keys.put("wechatappid", "wx-app-id");
        keys.put("qqappid", "qq-app-id");
        keys.put("weiboappkey", "weibo-app-key");
        keys.put("weiboredirecturl", "http://127.0.0.1:18080/web/weibo");
        keys.put("weiboscope", "all");
        // Must run before any share job, because runHost's share branch uses the share field set
        // above.
        share.xgShareinit(this, keys);
        print("share module initialised");
    }

    /** The game shares pictures from its own storage: the player's picture, copied into its files folder. */
    String ownCopy(String path) {
        // Null and empty paths are returned as they are, so no picture is copied.
        if (path == null || path.isEmpty()) {
            return path;
        }
        // The copy keeps the file's name, so two pictures with the same name replace each other in
        // the files folder.
        File copy = new File(getFilesDir(), new File(path).getName());
        try {
            Files.copy(new File(path).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // After a failed copy the path of the copy is still returned, once the error is
            // printed.
            print("cannot copy " + path + ": " + e);
        }
        return copy.getPath();
    }

    /**
     * Builds the request for one item of the 60-gem product; the price 6 matches the title 6 元,
     * while the channel pay above gives the amount as 600 fen.
     */
    static PayRequest product() {
        PayRequest request = new PayRequest();
        request.setProductId("gem_60");
        request.setProductName("60 钻石");
        request.setProductDec("60 颗钻石");
        request.setPrice(6);
        request.setAmount("1");
        request.setPriceTitle("6 元");
        // The order id changes with the clock on each call.
        request.setOrderId("game-order-" + System.currentTimeMillis());
        request.setRoleId("role-1");
        request.setRoleName("勇者");
        request.setServerId("s1");
        request.setServerName("一区");
        request.setZoneId("z1");
        request.setExt("example");
        return request;
    }

    /**
     * Every line the game prints carries this prefix, which sets it apart from the harness's
     * screen output.
     */
    static void print(String line) {
        System.out.println("[game] " + line);
    }

    /** Prints every callback the game receives. */
    static class GameCallback extends IKSCallback {
        public void onLoginToPassportSuccess(String account) { print("onLoginToPassportSuccess " + account); }
        public void onLoginToPassportCancel() { print("onLoginToPassportCancel"); }
        public void onLoginToPassportFail(String account, String message) { print("onLoginToPassportFail " + account + " " + message); }
        public void onRegisterToPassportSuccess(String account) { print("onRegisterToPassportSuccess " + account); }
        public void onRegisterToPassportFail(String account, String message) { print("onRegisterToPassportFail " + account + " " + message); }
        public void onShareSuccess(String code) { print("onShareSuccess " + code); }
        public void onShareFail(String code, String message) { print("onShareFail " + code + " " + message); }
        public void onExit() { print("onExit"); }
        public void onModifyPassportInformationSuccess() { print("onModifyPassportInformationSuccess"); }
        public void onLogoutSuccess() { print("onLogoutSuccess"); }
        /**
         * The pay results call the superclass first, keeping whatever IKSCallback does with them,
         * and then print.
         */
        public void onPaySuccess(int code, String cpOrderId, String productID, String money) { super.onPaySuccess(code, cpOrderId, productID, money); print("onPaySuccess " + code + " " + cpOrderId + " " + productID + " " + money); }
        public void onPayFail(int code, String cpOrderId, String productID, String money) { super.onPayFail(code, cpOrderId, productID, money); print("onPayFail " + code + " " + cpOrderId + " " + productID + " " + money); }
        public void onPayClosed(int code, String cpOrderId, String productID) { super.onPayClosed(code, cpOrderId, productID); print("onPayClosed " + code + " " + cpOrderId + " " + productID); }
        /**
         * The tracking hooks do nothing, so tracking events never reach the output.
         */
        public void trackWhaleSdkEvent(String eventId, String eventDesc, JSONObject extra) { }
        public void trackXGMonitorEvent(String eventType, String eventId, String eventDesc, JSONObject extra) { }
    }
}
