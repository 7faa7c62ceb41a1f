/*
 * Logs in through the two third-party routes against StandInBackend and checks that each route
 * ends in the game's loginSuccess event. One-click login goes through GameSession.loginByOneClick.
 * TapTap login is driven by hand from a shown LoginDialog, through the phone-binding dialog and
 * the welcome banner.
 */
package com.telvora.sdkview.module.third;

import static com.telvora.sdkview.module.view.dialog.DialogDriver.shown;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.tap;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.type;
import static org.junit.Assert.assertTrue;

import com.telvora.sdkview.R;
import com.telvora.sdkview.module.GameSession;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.view.dialog.BindAccountDialog;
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
        StandInBackend backend = StandInBackend.startOnce();
        GameSession game = new GameSession();
        KSGameSdk.getInstance().initTapTapSDK(game.activity, "taptap-client-id");
        // The TapTap login is started from a shown LoginDialog, built with a null second argument
        // and passed to TaptapLoginSdk.login.
        LoginDialog loginDialog = new LoginDialog(game.activity, null);
        loginDialog.show();

        TaptapLoginSdk.getInstance(game.activity).login(loginDialog);
        // A TapTap account the server does not know yet (701) is bound to a phone first.
        BindAccountDialog bind = shown(BindAccountDialog.class);
        type(bind, R.id.et_phone, "13800003333");
        tap(bind, R.id.bt_resend);
        // The resend tap makes the backend record an SMS code for the phone. The test reads it
        // back with lastSmsCode and types it in.
        GameSession.waitFor(() -> backend.lastSmsCode("13800003333") != null);
        type(bind, R.id.et_captcha, backend.lastSmsCode("13800003333"));
        tap(bind, R.id.bt_confirm);
        // Confirming the binding finishes the login, and the welcome banner must still be run
        // before loginSuccess is recorded.
        GameSession.closeWelcomeBanner();

        assertTrue(game.events.toString(), game.events.stream().anyMatch(e -> e.startsWith("loginSuccess")));
    }
}
