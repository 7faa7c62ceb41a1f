/*
 * Drives RecordRoleInfoPresenter's recordRoleInfo and getRoleNamesSortByWeight through the
 * RecordRoleInfoCallback that setUp installs on the SYVERIO singleton. That callback appends one
 * short tag per answer to the answers list. Calls are made one at a time, each followed by
 * GameSession.waitFor on the list's size, so list order matches call order. The first test runs
 * against StandInBackend at the address in CONFIG. The second points XGInfo at a local HttpServer
 * that replies with nothing or with HTML, and expects code 9999 from both calls.
 */
package com.syverio.client.core.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.syverio.client.api.SYVERIO;
import com.syverio.client.api.callback.RecordRoleInfoCallback;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.utils.XGInfo;
import com.telvora.sdkview.module.GameSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.backend.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class RecordRoleInfoPresenterTest {

    /**
     * Port 18080 in XgAuthUrl is the text the second test swaps for its own server's port with a
     * plain string replace.
     */
    private static final String CONFIG = "{\"XgAuthUrl\":\"http://127.0.0.1:18080\",\"XgAppId\":\"xg-app\",\"XgAppKey\":\"xg-key\",\"XgChannelId\":\"jinshan\"}";
    /**
     * CopyOnWriteArrayList because callbacks may add entries from another thread while waitFor
     * reads the size.
     */
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        XGInfo.setConfigProperties(CONFIG);
        // Set in every setUp, replacing the previous test's callback on the shared singleton.
        SYVERIO.getInstance().setRecordRoleInfoCallback(new RecordRoleInfoCallback() {
            public void onRecordRoleInfoSuccess() { answers.add("recorded"); }
            public void onRecordRoleInfoFail(int code, String msg) { answers.add("recordFail " + code); }
            public void onGetRoleNamesSortByWeightSuccess(String dataJson) { answers.add("names " + dataJson); }
            public void onGetRoleNamesSortByWeightFail(int code, String msg) { answers.add("namesFail " + code); }
        });
    }

    @Test
    public void roleRecordAndNameQueryAnswerFromTheStandInAndReportItsErrorCode() throws Exception {
        StandInBackend.startOnce();
        RoleInfo role = new RoleInfo();
        role.setRoleId("r-7");
        role.setRoleName("Aurora");
        role.setRoleLevel("12");
        role.setServerId("s1");
        role.setServerName("Server 1");
        RecordRoleInfoPresenter presenter = new RecordRoleInfoPresenter();

        // The role named Aurora is recorded first so that the name query after it can find that
        // name.
        presenter.recordRoleInfo(activity, role, "player-key-1", "");
        GameSession.waitFor(() -> answers.size() >= 1);
        presenter.getRoleNamesSortByWeight(activity, "player-key-1");
        GameSession.waitFor(() -> answers.size() >= 2);
        // A bare RoleInfo has no role name, which the last assertion expects to be refused with
        // code 1004.
        presenter.recordRoleInfo(activity, new RoleInfo(), "player-key-1", "");
        GameSession.waitFor(() -> answers.size() >= 3);

        assertEquals("recorded", answers.get(0));
        assertTrue(answers.toString(), answers.get(1).startsWith("names ") && answers.get(1).contains("Aurora"));
        // A role without a name gets the server's own error code.
        assertEquals("recordFail 1004", answers.get(2));
    }

    @Test
    public void anEmptyOrNonJsonReplyIsReportedAsAFailure() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress when
        // building the config.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/role/", exchange -> {
            // Paths ending in role-names get an HTML body that is not JSON. Every other path under
            // /role/ gets an empty body.
            byte[] body = exchange.getRequestURI().getPath().endsWith("role-names") ? "<html>".getBytes(StandardCharsets.UTF_8) : new byte[0];
            // A length of -1 tells HttpServer that no body follows, so the record call sees a 200
            // with nothing in it.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Replaces the config setUp installed, so both presenter calls reach this server.
        XGInfo.setConfigProperties(CONFIG.replace("18080", String.valueOf(server.getAddress().getPort())));
        RecordRoleInfoPresenter presenter = new RecordRoleInfoPresenter();
        try {
            presenter.recordRoleInfo(activity, new RoleInfo(), "player-key-1", "");
            GameSession.waitFor(() -> answers.size() >= 1);
            presenter.getRoleNamesSortByWeight(activity, "player-key-1");
            GameSession.waitFor(() -> answers.size() >= 2);
        } finally {
            // Stops the server even if a call or waitFor throws, so the port is released.
            server.stop(0);
        }

        // Comparing the whole list checks both codes and that exactly two answers came, in call
        // order.
        assertEquals("[recordFail 9999, namesFail 9999]", answers.toString());
    }
}
