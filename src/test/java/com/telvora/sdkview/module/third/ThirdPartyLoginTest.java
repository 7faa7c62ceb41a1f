package com.telvora.sdkview.module.third;

import static org.junit.Assert.assertTrue;

import com.telvora.sdkview.module.GameSession;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.view.dialog.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @Test
    public void oneClickLoginThroughTheCarrierReachesTheGamesLoginSuccess() throws Exception {
        StandInBackend.startOnce();
        GameSession game = new GameSession();

        game.loginByOneClick("13800001111");

        assertTrue(game.events.toString(), game.events.stream().anyMatch(e -> e.startsWith("loginSuccess")));
    }

    @Test
    public void tapTapLoginReachesTheGamesLoginSuccess() throws Exception {
        StandInBackend.startOnce();
        GameSession game = new GameSession();
        KSGameSdk.getInstance().initTapTapSDK(game.activity, "taptap-client-id");
        LoginDialog loginDialog = new LoginDialog(game.activity, null);
        loginDialog.show();

        TaptapLoginSdk.getInstance(game.activity).login(loginDialog);
        game.closeWelcomeBanner();

        assertTrue(game.events.toString(), game.events.stream().anyMatch(e -> e.startsWith("loginSuccess")));
    }
}
