/*
 * Drives KSGameSdk's public calls through Robolectric against StandInBackend. Each test checks
 * what reaches the game, either through GameSession's events or through its own callbacks that
 * append to answers. A test starts with a fresh GameSession from setUp and usually logs in by one
 * click with its own phone number. It then makes SDK calls, fills dialogs through DialogDriver,
 * and waits with GameSession.waitFor. Because waitFor does not fail on timeout, the final
 * assertions carry every check, including the order in which answers arrived.
 */
package com.telvora.sdkview.module;

import static com.telvora.sdkview.module.view.dialog.DialogDriver.shown;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.submitPassword;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.tap;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.telvora.sdk.callback.GetAccountInfoCallback;
import com.telvora.sdk.config.KSXGConfig;
import com.telvora.sdk.module.bean.UserInfo;
import com.telvora.sdk.module.dataresult.AuthenticationCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccount;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.RealNameInfoCallback;
import com.telvora.sdk.module.dataresult.UserInfoCallback;
import com.telvora.sdk.network.entity.GetAccountInfoResponse;
import com.telvora.sdkview.R;
import com.telvora.sdkview.module.view.dialog.AccountAuthenticationDialog;
import com.telvora.sdkview.module.view.dialog.ActivationCodeDialog;
import com.telvora.sdkview.module.view.dialog.AntiAddictionExitDialog;
import com.telvora.sdkview.module.view.dialog.AntiAddictionRemindDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.backend.StandInBackend;

/**
 * The game's calls on KSGameSdk, made as the example game makes them, against the stand-in
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
public class KSGameSdkTest {

    private StandInBackend backend;
    private GameSession game;
    /**
     * The test's own callbacks fill this list. Assertions compare its toString, so arrival order
     * is part of what is checked.
     */
    private final List<String> answers = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.startOnce();
        // Set by the XG channel in a game; the activation service is built from it.
        KSXGConfig.getInstance().setXgAuthUrl("http://127.0.0.1:18080");
        // GameSession's constructor already asserts that initSDK answered 1, so no test body
        // starts with an uninitialised SDK.
        game = new GameSession();
        // Each test is a fresh game start: the one-click SDK has not been initialised.
        KSGameSdk.getInstance().oneClickInitSuccess = false;
    }

    private void awaitAnswer() throws InterruptedException {
        // This waits for the first entry only. Tests that expect more answers wait on
        // answers.size() instead.
        GameSession.waitFor(() -> !answers.isEmpty());
    }

    @Test
    public void initSdkAnswersOneWithTheConfigAndZeroWithTheBackendDown() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KSGameSdk.getInstance().initSDK(activity, true, "10001", "example-app-key", "", (code, msg) -> answers.add("init " + code));
        awaitAnswer();
        // With the backend stopped, the second initSDK answers 0. Both answers go to the same
        // list, which gives "[init 1, init 0]".
        backend.stop();
        KSGameSdk.getInstance().initSDK(activity, true, "10001", "example-app-key", "", (code, msg) -> answers.add("init " + code));
        // size() > 1 waits for the second answer, because the first is already in the list.
        GameSession.waitFor(() -> answers.size() > 1);

        assertEquals("[init 1, init 0]", answers.toString());
    }

    @Test
    public void loginOpensTheLoginDialogAPasswordLoginReachesTheGameAndARepeatWithin500msIsRefused() throws Exception {
        backend.addAccount("sdk-user", "abc12345");

        KSGameSdk.getInstance().login(game.activity);
        submitPassword("sdk-user", "abc12345");
        GameSession.closeWelcomeBanner();
        assertTrue(game.events.toString(), game.events.stream().anyMatch(e -> e.startsWith("loginSuccess")));
        // After a password login, the passport id is the account name typed into the dialog.
        assertEquals("sdk-user", KingSoftAccountData.getInstance().getPassportId());

        // Two calls in a row: whichever comes within 500 ms of the last accepted one is refused.
        // The login dialog has been opened once already, so opening it again is quick.
        KSGameSdk.getInstance().login(game.activity);
        KSGameSdk.getInstance().login(game.activity);
        // The refusal arrives as onLoginToPassportFail with 604 as its first argument, which
        // GameSession records as "loginFail 604".
        assertTrue(game.events.toString(), game.events.contains("loginFail 604"));
    }

    @Test
    public void logoutEndsTheSessionAndTellsTheGame() throws Exception {
        game.loginByOneClick("13800005001");

        KSGameSdk.getInstance().logout(game.activity);

        // isLogin is read right after logout returns, with no wait, so the login flag must be
        // cleared by the time logout returns.
        assertFalse(KingSoftAccount.getInstance(game.activity).isLogin());
        assertTrue(game.events.toString(), game.events.contains("logoutSuccess"));
    }

    @Test
    public void registerIdCardSubmitsToTheBackendAndGetRealNameInfoThenReadsAVerifiedAdult() throws Exception {
        game.loginByOneClick("13800005002");
        // This read happens before verification, so the first answer must be "verified=false
        // adult=false".
        KSGameSdk.getInstance().getRealNameInfo(game.activity, realNameInfo());
        awaitAnswer();

        KSGameSdk.getInstance().registerIdCard(game.activity, new AuthenticationCallback() {
            public void onAuthenticationSuccess() { answers.add("authenticated"); }
            public void onAuthenticationFail() { answers.add("authentication failed"); }
        });
        AccountAuthenticationDialog dialog = shown(AccountAuthenticationDialog.class);
        type(dialog, R.id.et_name, "张三");
        type(dialog, R.id.et_IdNumber, "110101199003070011");
        tap(dialog, R.id.bt_confirm);
        // Two answers are now present: the earlier real-name read and the authentication result.
        GameSession.waitFor(() -> answers.size() > 1);
        KSGameSdk.getInstance().getRealNameInfo(game.activity, realNameInfo());
        GameSession.waitFor(() -> answers.size() > 2);

        // The three entries pin the order: an unverified read, then a successful authentication,
        // then a read showing a verified adult.
        assertEquals("[verified=false adult=false, authenticated, verified=true adult=true]", answers.toString());
    }

    private RealNameInfoCallback realNameInfo() {
        return new RealNameInfoCallback() {
            public void onGetRealNameInfoSucc(boolean verified, boolean adult) { answers.add("verified=" + verified + " adult=" + adult); }
            public void onGetRealNameInfoFailed() { answers.add("real-name info failed"); }
        };
    }

    @Test
    public void userInfoAccountInfoAndDeleteAccountAnswerFromTheBackend() throws Exception {
        game.loginByOneClick("13800005003");

        KSGameSdk.getInstance().getUserInfo(game.activity, new UserInfoCallback() {
            public void onGetUserInfoSucc(UserInfo userInfo) { answers.add(new Gson().toJson(userInfo)); }
            public void onGetUserInfoFailed() { answers.add("user info failed"); }
        });
        awaitAnswer();
        KSGameSdk.getInstance().GetAccountInfo(new GetAccountInfoCallback() {
            public void getAccountInfoSuccess(GetAccountInfoResponse response) { answers.add(new Gson().toJson(response)); }
            public void getAccountInfoFail(int code, String message) { answers.add("account info failed " + code); }
        });
        GameSession.waitFor(() -> answers.size() > 1);
        // Both answers are serialised with Gson and carry the one-click phone number as
        // passportId.
        assertTrue(answers.get(0), answers.get(0).contains("\"passportId\":\"13800005003\""));
        assertTrue(answers.get(1), answers.get(1).contains("\"passportId\":\"13800005003\""));

        KSGameSdk.getInstance().deleteAccount();
        Intent[] view = new Intent[1];
        // The assignment inside the lambda keeps the intent, because getNextStartedActivity
        // consumes it. Account deletion shows up as an ACTION_VIEW on the backend's cancel-account
        // page.
        GameSession.waitFor(() -> (view[0] = shadowOf(game.activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertTrue(view[0].getDataString(), view[0].getDataString().startsWith(backend.baseUrl() + "web/cancelAccount?uid="));
    }

    @Test
    public void queryActivationStatusAsksForACodeAndRefusesTheEnteredOne() throws Exception {
        game.loginByOneClick("13800005004");

        KSGameSdk.getInstance().queryActivationStatus(KingSoftAccountData.getInstance().getUid(), game.activity.getPackageName());
        ActivationCodeDialog dialog = shown(ActivationCodeDialog.class);
        type(dialog, R.id.et_activationCode, "ANY-CODE-123");
        // The count is taken just before the tap, so the wait below counts only dialogs that the
        // confirm tap causes.
        int before = ShadowDialog.getShownDialogs().size();
        tap(dialog, R.id.bt_confirm);
        // The loading dialog, then the code dialog shown again: the code was refused.
        GameSession.waitFor(() -> ShadowDialog.getShownDialogs().size() > before + 1);

        // The latest shown dialog is the same instance and is still showing, which means the code
        // dialog came back after the loading dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void enterGameWithLittleTimeLeftRemindsThenMakesThePlayerExit() throws Exception {
        backend.addAccount("13800005005", "abc12345");
        // The account is created under the phone number before the one-click login, so the 10
        // seconds left apply to this session.
        backend.setLeftSeconds("13800005005", 10);
        game.loginByOneClick("13800005005");

        KSGameSdk.getInstance().onEnterGame();
        shown(AntiAddictionRemindDialog.class);
        // idleFor advances the paused main looper's clock by 10 seconds and runs the delayed tasks
        // that fall due, after which the exit dialog is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        shown(AntiAddictionExitDialog.class);
        // Five more seconds let the exit dialog end the game, which shows up as the "exit" event
        // from onExit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(game.events.toString(), game.events.contains("exit"));
    }
}
