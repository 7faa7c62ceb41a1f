/*
 * Calls XGChannelImpl the way a host does. setUp starts StandInBackend once, builds a Robolectric
 * activity and hands it to SYVERIO. It then installs CONFIG through XGInfo and registers a
 * UserCallBack that records each event as a tag and keeps the login payload. Tests call onCreate,
 * login, verifySession, pay, logout and getUserState, then wait with GameSession.waitFor for what
 * was recorded. loginWithPassword is the shared way to reach a logged-in state: it adds an account
 * to the backend, opens login and fills the password dialog through DialogDriver. It returns the
 * JSON the game received. KingSoftAccountData, KingSoftConfig and PayRequest are read directly to
 * compare with what the channel reported.
 */
package com.syverio.client.impl;

import static com.telvora.sdkview.module.view.dialog.DialogDriver.submitPassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.RadioButton;

import com.sun.net.httpserver.HttpServer;
import com.syverio.client.api.SYVERIO;
import com.syverio.client.api.XGErrorCode;
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.PayResult;
import com.syverio.client.api.utils.XGInfo;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdkview.R;
import com.telvora.sdkview.module.GameSession;
import com.telvora.sdkview.module.view.activity.PayActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.backend.StandInBackend;

/**
 * The channel's jobs, called as the aggregator host calls them, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class XGChannelImplTest {
    /**
     * Holds both the Android and iOS app ids, keys and plan ids, so the iOS login test can check
     * the switch between them. One test replaces port 18080 to aim at its own server.
     */
    private static final String CONFIG = "{\"XgAuthUrl\":\"http://127.0.0.1:18080\",\"XgAppId\":\"xg-app\",\"XgAppKey\":\"xg-key\","
            + "\"XgPlanId\":\"plan-android\",\"XgChannelId\":\"jinshan\",\"appId\":\"10001\",\"appKey\":\"example-app-key\","
            + "\"iosAppId\":\"10002\",\"iosAppKey\":\"example-ios-key\",\"iosPlanId\":\"plan-ios\",\"extra\":\"null\"}";

    private Activity activity;
    private XGChannelImpl channel;
    /**
     * Thread-safe because callbacks may arrive off the test thread while waitFor polls.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Set only by onLoginSuccess. loginWithPassword waits for it to become non-null.
     */
    private String loginInfo;

    @Before
    public void setUp() {
        StandInBackend.startOnce();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SYVERIO.getInstance().setGameActivity(activity);
        XGInfo.setConfigProperties(CONFIG);
        channel = new XGChannelImpl();
        channel.setUserCallBack(new UserCallBack() {
            public void onInitSuccess(int code, String msg, String data) { events.add("initSuccess " + code); }
            public void onInitFail(int code, String msg, String data) { events.add("initFail " + code); }
            public void onLoginSuccess(int code, String msg, String userInfo) { loginInfo = userInfo; events.add("loginSuccess " + code); }
            public void onLoginFail(int code, String msg, String data) { events.add("loginFail " + code + " " + msg); }
            public void onLoginCancel(int code, String msg) { events.add("loginCancel " + code); }
            public void onLogoutFinish(int code, String msg) { events.add("logoutFinish " + code); }
        });
    }

    @Test
    public void onCreateReportsInitSuccess() {
        channel.onCreate(activity);

        assertTrue(events.toString(), events.contains("initSuccess " + XGErrorCode.SUCCESS));
    }

    @Test
    public void passwordLoginReachesLoginSuccessWithItsAuthInfoAndVerifySessionAnswersFromTheStandIn() throws Exception {
        channel.onCreate(activity);
        JSONObject info = loginWithPassword("13900000001", "secret123");
        assertFalse(info.getString("authInfo").isEmpty());
        // authInfo must be the token KingSoftAccountData holds after this login, and uid must be
        // its uid.
        assertEquals(KingSoftAccountData.getInstance().getToken(), info.getString("authInfo"));
        assertEquals(KingSoftAccountData.getInstance().getUid(), info.getString("uid"));
        List<String> answers = new CopyOnWriteArrayList<>();

        // The first call passes the real login payload and the second an authInfo the backend does
        // not know. The c1 and c2 customInfo values play no part in the assertions.
        channel.verifySession(info.toString(), (code, customInfo, result) -> answers.add(code + " " + result), "c1");
        // Waiting for each answer before the next call keeps answers in call order.
        GameSession.waitFor(() -> answers.size() == 1);
        channel.verifySession("{\"authInfo\":\"not-a-session\"}", (code, customInfo, result) -> answers.add(code + " " + result), "c2");
        GameSession.waitFor(() -> answers.size() == 2);

        assertTrue(answers.toString(), answers.get(0).startsWith(XGErrorCode.SUCCESS + " "));
        // Parses the text after the first space, the result body, and expects data.userState of 1
        // for this account.
        JSONObject valid = new JSONObject(answers.get(0).substring(answers.get(0).indexOf(' ') + 1));
        assertEquals(1, valid.getJSONObject("data").getInt("userState"));
        // An unknown session is reported with 9999, not the success code.
        assertTrue(answers.toString(), answers.get(1).startsWith("9999 "));
    }

    @Test
    public void verifySessionSendsAnAuthInfoWithReservedCharactersWhole() throws Exception {
        List<String> received = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records every authInfo query value, decoded, then replies 404 so that verifySession
        // reports a failure.
        server.createContext("/account/", exchange -> {
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                if (pair.startsWith("authInfo=")) {
                    // substring(9) skips the nine characters of "authInfo=".
                    received.add(URLDecoder.decode(pair.substring(9), "UTF-8"));
                }
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        XGInfo.setConfigProperties(CONFIG.replace("18080", String.valueOf(server.getAddress().getPort())));
        List<String> answers = new CopyOnWriteArrayList<>();
        try {
            channel.verifySession("{\"authInfo\":\"a+b/c=d&e\"}", (code, customInfo, result) -> answers.add(code + ""), "c1");
            GameSession.waitFor(() -> !answers.isEmpty());
        } finally {
            server.stop(0);
        }

        // Getting a+b/c=d&e back whole after decoding shows that +, /, = and & were encoded. None
        // of them split the query or changed the value.
        assertEquals("[a+b/c=d&e]", received.toString());
        // The 404 from this server is reported as 9999.
        assertEquals("[9999]", answers.toString());
    }

    @Test
    public void unpaidPayReachesOnPayFailWithTheGamesTradeNumber() throws Exception {
        channel.onCreate(activity);
        loginWithPassword("13900000002", "secret123");
        PayInfo payInfo = new PayInfo();
        payInfo.setGameTradeNo("game-trade-1");
        payInfo.setProductId("gem60");
        payInfo.setProductName("60 gems");
        payInfo.setProductDesc("60 gems");
        payInfo.setPayAmount(600);
        payInfo.setProductQuantity(1);
        payInfo.setCurrencyName("gem");
        payInfo.setServerId("s1");
        payInfo.setRoleId("r1");
        payInfo.setRoleName("Hero");
        payInfo.setZoneId("z1");
        List<String> results = new CopyOnWriteArrayList<>();

        channel.pay(activity, payInfo, new PayCallBack() {
            public void onPaySuccess(PayInfo info, PayResult result) { results.add("success " + result.getGameTradeNo()); }
            public void onPayFail(PayInfo info, PayResult result) { results.add("fail " + result.getCode() + " " + result.getGameTradeNo()); }
            public void onPayCancel(PayInfo info, PayResult result) { results.add("cancel " + result.getGameTradeNo()); }
        });
        // Opens PayActivity with the intent the channel launched, taken from
        // GameSession.nextStarted, so the pay screen sees the channel's extras.
        Activity payScreen = Robolectric.buildActivity(PayActivity.class, GameSession.nextStarted(PayActivity.class)).setup().get();
        assertFalse("the XG trade number rides in the SDK order", PayRequest.getPayRequest().getExt().isEmpty());
        // The SDK order's ext and orderId must hold the same value.
        assertEquals(PayRequest.getPayRequest().getExt(), PayRequest.getPayRequest().getOrderId());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers the package id with the shadow package manager before the QQ pay option is
        // chosen and confirmed.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        ((RadioButton) payScreen.findViewById(R.id.rb_qqPay)).setChecked(true);
        payScreen.findViewById(R.id.bt_confirm).performClick();
        // Feeds the scheme reply after confirming. The test then expects the order to be reported
        // unpaid.
        GameSession.openSchemeAnswer("qwallet1101000001");
        GameSession.waitFor(() -> !results.isEmpty());

        // Expects fail code 4000, with the game's own trade number carried back in the PayResult.
        assertEquals("[fail 4000 game-trade-1]", results.toString());
    }

    @Test
    public void logoutTrueReachesOnLogoutFinish() throws Exception {
        channel.onCreate(activity);

        // onLogoutFinish is awaited with waitFor rather than checked at once.
        channel.logout(activity, "true");
        GameSession.waitFor(() -> events.contains("logoutFinish " + XGErrorCode.SUCCESS));

        assertTrue(events.toString(), events.contains("logoutFinish " + XGErrorCode.SUCCESS));
    }

    @Test
    public void loginOnIosReinitialisesWithTheIosCredentials() {
        channel.onCreate(activity);

        // No waitFor follows, so the iOS ids, key, channel id and plan id must all be in place by
        // the time login returns.
        channel.login(activity, "{\"platform\":\"ios\"}");

        assertEquals("10002", KingSoftConfig.getAppId());
        assertEquals("example-ios-key", KingSoftConfig.getAppKey());
        assertEquals(XGChannelImpl.IOS_CHANNEL_ID, channel.getChannelId());
        assertEquals("plan-ios", XGInfo.getValue(XGChannelImpl.XGINFO_CONFIG_PLAN_ID_KEY));
    }

    @Test
    public void getUserStateMapsAGuestTo2() {
        // Account type 3 must map to user state 2, and type 0 to 1.
        KingSoftAccountData.getInstance().setAccountType(3);
        assertEquals(2, channel.getUserState());

        KingSoftAccountData.getInstance().setAccountType(0);
        assertEquals(1, channel.getUserState());
    }

    /**
     * Logs in through the SDK's account/password dialog and returns the login result the game got.
     */
    private JSONObject loginWithPassword(String passport, String password) throws Exception {
        // startOnce returns the running backend, so the account is added whether or not setUp
        // already started it.
        StandInBackend.startOnce().addAccount(passport, password);
        // The SDK refuses a login within 500 ms (of the real clock) of the last one.
        Thread.sleep(600);
        // Platform android keeps the Android credentials from CONFIG.
        channel.login(activity, "{\"platform\":\"android\"}");
        // submitPassword fills in and submits the account dialog that login opened.
        submitPassword(passport, password);
        // Closes the welcome banner the login shows before waiting for onLoginSuccess.
        GameSession.closeWelcomeBanner();
        GameSession.waitFor(() -> loginInfo != null);
        // If success never came, the events list in the message shows what did, such as a
        // loginFail with its text.
        assertNotNull(events.toString(), loginInfo);
        return new JSONObject(loginInfo);
    }
}
