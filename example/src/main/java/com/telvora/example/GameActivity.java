package com.telvora.example;

import android.app.Activity;
import android.os.Bundle;

import com.telvora.sdk.callback.GetAccountInfoCallback;
import com.telvora.sdk.callback.IKSCallback;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.config.KSCallbackListenerNullException;
import com.telvora.sdk.module.bean.UserInfo;
import com.telvora.sdk.module.dataresult.AuthenticationCallback;
import com.telvora.sdk.module.dataresult.RealNameInfoCallback;
import com.telvora.sdk.module.dataresult.UserInfoCallback;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.network.entity.GetAccountInfoResponse;
import com.telvora.sdkview.module.KSGameSdk;

import org.json.JSONObject;

/**
 * The game's part: sets the game's callback, initialises the SDK, then makes the call the player
 * chose (intent extra "job", its argument in "arg").
 */
public class GameActivity extends Activity {

    static final String APP_ID = "10001";
    static final String APP_KEY = "example-app-key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KSCallbackWrapper.getInstance().setKSCallback(new GameCallback());
        try {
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

    void run(String job, String arg) {
        KSGameSdk sdk = KSGameSdk.getInstance();
        switch (String.valueOf(job)) {
            case "login": sdk.login(this); break;
            case "showLoginDialog": sdk.showLoginDialog(); break;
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
            case "queryActivationStatus": sdk.queryActivationStatus(arg, getPackageName()); break;
            case "onEnterGame": sdk.onEnterGame(); break;
            case "GetAccountInfo":
                sdk.GetAccountInfo(new GetAccountInfoCallback() {
                    public void getAccountInfoSuccess(GetAccountInfoResponse response) { print("getAccountInfoSuccess " + new com.google.gson.Gson().toJson(response)); }
                    public void getAccountInfoFail(int code, String message) { print("getAccountInfoFail " + code + " " + message); }
                });
                break;
            case "deleteAccount": sdk.deleteAccount(); break;
            case "setExtUid": sdk.setExtUid(arg); print("setExtUid " + arg); break;
            case "initOneClickLoginSdk": sdk.initOneClickLoginSdk(this, "oneclick-app-id", "oneclick-app-key"); break;
            case "initTapTapSDK": sdk.initTapTapSDK(this, "taptap-client-id"); break;
            default: print("no such job: " + job);
        }
    }

    static PayRequest product() {
        PayRequest request = new PayRequest();
        request.setProductId("gem_60");
        request.setProductName("60 钻石");
        request.setProductDec("60 颗钻石");
        request.setPrice(600);
        request.setAmount("1");
        request.setPriceTitle("6 元");
        request.setOrderId("game-order-" + System.currentTimeMillis());
        request.setRoleId("role-1");
        request.setRoleName("勇者");
        request.setServerId("s1");
        request.setServerName("一区");
        request.setZoneId("z1");
        request.setExt("example");
        return request;
    }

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
        public void onPaySuccess(int code, String cpOrderId, String productID, String money) { super.onPaySuccess(code, cpOrderId, productID, money); print("onPaySuccess " + code + " " + cpOrderId + " " + productID + " " + money); }
        public void onPayFail(int code, String cpOrderId, String productID, String money) { super.onPayFail(code, cpOrderId, productID, money); print("onPayFail " + code + " " + cpOrderId + " " + productID + " " + money); }
        public void onPayClosed(int code, String cpOrderId, String productID) { super.onPayClosed(code, cpOrderId, productID); print("onPayClosed " + code + " " + cpOrderId + " " + productID); }
        public void trackWhaleSdkEvent(String eventId, String eventDesc, JSONObject extra) { }
        public void trackXGMonitorEvent(String eventType, String eventId, String eventDesc, JSONObject extra) { }
    }
}
