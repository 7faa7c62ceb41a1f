package com.telvora.sdkview.module.third;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.telvora.sdkview.R;
import com.telvora.sdkview.module.GameSession;
import com.telvora.sdkview.module.KSGameSdk;
import com.telvora.sdkview.module.view.dialog.BindAccountDialog;
import com.telvora.sdkview.module.view.dialog.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        LoginDialog loginDialog = new LoginDialog(game.activity, null);
        loginDialog.show();

        TaptapLoginSdk.getInstance(game.activity).login(loginDialog);
        // A TapTap account the server does not know yet (701) is bound to a phone first.
        Dialog[] bind = new Dialog[1];
        GameSession.waitFor(() -> (bind[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof BindAccountDialog).findFirst().orElse(null)) != null);
        assertNotNull("BindAccountDialog shown", bind[0]);
        ((EditText) bind[0].findViewById(R.id.et_phone)).setText("13800003333");
        bind[0].findViewById(R.id.bt_resend).performClick();
        GameSession.waitFor(() -> backend.lastSmsCode("13800003333") != null);
        ((EditText) bind[0].findViewById(R.id.et_captcha)).setText(backend.lastSmsCode("13800003333"));
        bind[0].findViewById(R.id.bt_confirm).performClick();
        game.closeWelcomeBanner();

        assertTrue(game.events.toString(), game.events.stream().anyMatch(e -> e.startsWith("loginSuccess")));
    }
}
