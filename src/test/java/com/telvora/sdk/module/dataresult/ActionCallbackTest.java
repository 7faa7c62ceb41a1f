/*
 * Checks how ActionCallback turns a pending result code and extras into one call on the game's
 * IKSCallback, registered through the KSCallbackWrapper singleton. setCallback stores the code and
 * extras, and sendCallback delivers them; a second send with nothing pending must add no event.
 * Each test installs a recording callback first and afterwards clears both the callback and the
 * account session, because the wrapper and KingSoftAccountData are shared across tests.
 */
package com.telvora.sdk.module.dataresult;

import static org.junit.Assert.assertEquals;

import com.telvora.sdk.callback.IKSCallback;
import com.telvora.sdk.callback.KSCallbackWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionCallbackTest {

    /** Records the login events the game receives. */
    private static class GameCallback extends IKSCallback {
        /**
         * Events are kept as strings such as "fail 604 too often", so one assertion checks the
         * kind, the code and the message together.
         */
        final List<String> events = new ArrayList<>();

        @Override public void onLoginToPassportSuccess(String account) { events.add("success " + account); }
        @Override public void onLoginToPassportCancel() { events.add("cancel"); }
        @Override public void onLoginToPassportFail(String account, String message) { events.add("fail " + account + " " + message); }
        @Override public void onRegisterToPassportSuccess(String account) { events.add("register " + account); }
        @Override public void onRegisterToPassportFail(String account, String message) { }
        @Override public void onShareSuccess(String code) { }
        @Override public void onShareFail(String code, String message) { }
        @Override public void onExit() { }
        @Override public void onModifyPassportInformationSuccess() { }
        @Override public void onLogoutSuccess() { }
        @Override public void trackWhaleSdkEvent(String eventId, String eventDesc, JSONObject extra) { }
        @Override public void trackXGMonitorEvent(String eventType, String eventId, String eventDesc, JSONObject extra) { }
    }

    private GameCallback game;

    @Before
    public void setUp() {
        game = new GameCallback();
        KSCallbackWrapper.getInstance().setKSCallback(game);
    }

    @After
    public void tearDown() {
        KSCallbackWrapper.getInstance().setKSCallback(null);
        // Clearing the session keeps the uid, passport id and token set by one test out of the
        // next test.
        KingSoftAccountData.getInstance().clearAccountSession();
    }

    @Test
    public void loginSuccessIsDeliveredOnceWithTheAccount() throws Exception {
        KingSoftAccountData.getInstance().setUid("42");
        KingSoftAccountData.getInstance().setPassportId("alice");
        KingSoftAccountData.getInstance().setToken("t1");

        // Code 2 with null extras is the success case, and its payload is built from the
        // KingSoftAccountData fields set just above.
        ActionCallback.setCallback(2, null);
        ActionCallback.sendCallback();
        // A screen closing later sends again; nothing is pending any more.
        ActionCallback.sendCallback();

        assertEquals(1, game.events.size());
        // The success argument is a JSON object; dropping the "success " prefix leaves text that
        // parses, so uid, passportId and token are checked one by one.
        JSONObject account = new JSONObject(game.events.get(0).substring("success ".length()));
        assertEquals("42", account.getString("uid"));
        assertEquals("alice", account.getString("passportId"));
        assertEquals("t1", account.getString("token"));
    }

    @Test
    public void loginFailureCarriesTheCallersCodeAndMessageUnderEitherKey() {
        // KSGameSdk and LoginFailTipsDialog put the message under "extras".
        ActionCallback.setCallback(3, new HashMap<String, String>() {
            {
                put("code", "604");
                put("extras", "too often");
            }
        });
        // Because these extras hold a "code" entry, the failure carries 604 rather than the result
        // code 3.
        ActionCallback.sendCallback();

        // Other screens put it under "extra"; without a "code" the result code is sent.
        HashMap<String, String> extra = new HashMap<>();
        extra.put("extra", "sms code wrong");
        ActionCallback.setCallback(14, extra);
        ActionCallback.sendCallback();

        // The expected order follows the two sends: first the "extras" case with the caller's
        // code, then the "extra" case with 14 as the fallback code.
        assertEquals("fail 604 too often", game.events.get(0));
        assertEquals("fail 14 sms code wrong", game.events.get(1));
    }
}
