/*
 * Builds a Robolectric game activity, registers an IKSCallback that records login, logout, exit
 * and pay results as strings in events, and initialises KSGameSdk, failing the constructor unless
 * init answers 1. All helpers poll through waitFor, which idles the main looper between short
 * sleeps so that posted results and started activities show up on the test thread. nextStarted and
 * openSchemeAnswer drain the started-activity queue until a match appears. closeWelcomeBanner and
 * loginByOneClick build on nextStarted to finish a login, and they need a constructed session
 * because they use its activity and the initialised SDK.
 */
package com.telvora.sdkview.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.telvora.sdk.callback.IKSCallback;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdkview.module.third.OneClickAuthSdk;
import com.telvora.sdkview.module.view.activity.SwitchAccountActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test support: a game activity with the SDK initialised against the stand-in backend, the
 * callbacks the game received, and a one-click login through the carrier stand-in.
 */
public class GameSession {

    public final Activity activity;
    /**
     * Each callback appends one space-separated line, such as "payClosed 6001 <cpOrderId>
     * <productID>". A CopyOnWriteArrayList lets callbacks append while the test thread streams or
     * iterates the list.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();

    public GameSession() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback is registered before initSDK, so nothing reported from start-up onward is
        // missed. Callbacks with empty bodies record nothing.
        KSCallbackWrapper.getInstance().setKSCallback(new IKSCallback() {
            public void onLoginToPassportSuccess(String account) { events.add("loginSuccess " + account); }
            public void onLoginToPassportCancel() { }
            public void onLoginToPassportFail(String account, String message) { events.add("loginFail " + account); }
            public void onRegisterToPassportSuccess(String account) { }
            public void onRegisterToPassportFail(String account, String message) { }
            public void onShareSuccess(String code) { }
            public void onShareFail(String code, String message) { }
            public void onExit() { events.add("exit"); }
            public void onModifyPassportInformationSuccess() { }
            public void onLogoutSuccess() { events.add("logoutSuccess"); }
            // The superclass method runs first, so whatever IKSCallback itself does on a pay
            // result still happens before the event is recorded.
            public void onPaySuccess(int code, String cpOrderId, String productID, String money) { super.onPaySuccess(code, cpOrderId, productID, money); events.add("paySuccess " + code + " " + cpOrderId + " " + productID); }
            public void onPayFail(int code, String cpOrderId, String productID, String money) { super.onPayFail(code, cpOrderId, productID, money); events.add("payFail " + code + " " + cpOrderId + " " + productID); }
            public void onPayClosed(int code, String cpOrderId, String productID) { super.onPayClosed(code, cpOrderId, productID); events.add("payClosed " + code + " " + cpOrderId + " " + productID); }
            public void trackWhaleSdkEvent(String eventId, String eventDesc, JSONObject extra) { }
            public void trackXGMonitorEvent(String eventType, String eventId, String eventDesc, JSONObject extra) { }
        });
        List<Integer> init = new CopyOnWriteArrayList<>();
        KSGameSdk.getInstance().initSDK(activity, true, "10001", "example-app-key", "", (code, msg) -> init.add(code));
        waitFor(() -> !init.isEmpty());
        // waitFor never fails by itself, so if init never answers, init.get(0) throws here on the
        // empty list.
        assertEquals("initSDK gets the config", Integer.valueOf(1), init.get(0));
    }

    /**
     * Runs the main looper until the condition holds (background calls post their results there).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This runs at most 200 rounds of one idle and a 25 ms sleep, about 5 seconds in all. The
        // condition is checked before each round. On timeout it returns silently, so callers must
        // assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // This idle runs even after success, so work posted by whatever satisfied the condition
        // also completes. For a condition that is already true, as in waitFor(() -> true), it is
        // the only idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The activity the SDK started last, once it has been started.
     */
    public static Intent nextStarted(Class<?> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            // Each call consumes one recorded intent, so activities of other types started before
            // the wanted one are dropped and no later call sees them.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        assertNotNull(type.getSimpleName() + " started", started[0]);
        return started[0];
    }

    /**
     * Answers the next Intent with a scheme (a pay app's answer) as Android does: starts the
     * activity whose manifest intent filter matches it, and returns that activity.
     */
    public static Activity openSchemeAnswer(String scheme) throws Exception {
        Intent[] answer = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A non-matching intent is consumed and lost. An intent without a data scheme never
            // matches, because scheme.equals(null) is false.
            answer[0] = next != null && scheme.equals(next.getScheme()) ? next : answer[0];
            return answer[0] != null;
        });
        assertNotNull("an answer on " + scheme, answer[0]);
        // The package manager resolves the intent against the manifest's intent filters, so the
        // receiving activity is found without being named.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(answer[0], 0);
        assertNotNull("an activity takes " + scheme, target);
        // The receiver is built with the answering intent and taken through setup, so its onCreate
        // sees the pay app's data.
        return Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), answer[0]).setup().get();
    }

    /**
     * Runs the welcome banner a successful login opens; closing it hands the login to the game.
     */
    public static void closeWelcomeBanner() throws InterruptedException {
        Intent banner = nextStarted(SwitchAccountActivity.class);
        // The banner runs through its whole lifecycle to destroy. The idle afterwards lets
        // anything posted along the way reach events before the caller checks.
        Robolectric.buildActivity(SwitchAccountActivity.class, banner).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One-click login for the given phone number through the carrier stand-in.
     */
    public void loginByOneClick(String phone) throws InterruptedException {
        // The number is set before the carrier login so that the login answers with it. The tests
        // then see this number as the account's passport id.
        GenAuthnHelper.setPhoneNumber(phone);
        KSGameSdk.getInstance().initOneClickLoginSdk(activity, "oneclick-app-id", "oneclick-app-key");
        // oneClickInitSuccess is a public flag on the singleton. If it never turns true, waitFor
        // still returns, and the failure surfaces in the nextStarted assertion inside
        // closeWelcomeBanner.
        waitFor(() -> KSGameSdk.getInstance().oneClickInitSuccess);
        OneClickAuthSdk.getInstance(activity).login(null);
        closeWelcomeBanner();
    }
}
