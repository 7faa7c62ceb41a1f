package com.telvora.sdkview.module.view.dialog;

import static com.telvora.sdkview.module.view.dialog.DialogDriver.loginByPassword;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.openAccountLogin;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.shown;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.submitPassword;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.tap;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.tapUntilToast;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.tick;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.type;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.typeSmsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.module.dataresult.ActionCallback;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdkview.R;
import com.telvora.sdkview.module.GameSession;
import com.telvora.sdkview.module.KSGameSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.backend.StandInBackend;

/**
 * The sign-in jobs as a player drives the login dialogs, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogsTest {

    private StandInBackend backend;
    private GameSession game;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.startOnce();
        game = new GameSession();
    }

    private long loginSuccesses() {
        return game.events.stream().filter(e -> e.startsWith("loginSuccess")).count();
    }

    @Test
    public void smsLoginWithTheCodeSentToThePhone() throws Exception {
        KSGameSdk.getInstance().showLoginDialog();
        LoginDialog login = shown(LoginDialog.class);
        type(login, R.id.et_account, "13800002222");
        tick(login, R.id.cb_agreement);
        tap(login, R.id.bt_next);

        typeSmsCode(shown(SmsCaptchaLoginDialog.class), backend.lastSmsCode("13800002222"));
        GameSession.closeWelcomeBanner();

        assertEquals(game.events.toString(), 1, loginSuccesses());
        assertEquals("13800002222", KingSoftAccountData.getInstance().getPassportId());
    }

    @Test
    public void nextStartLogsInWithTheSavedToken() throws Exception {
        backend.addAccount("token-user", "abc12345");
        loginByPassword("token-user", "abc12345");

        // The game starts again: its login call finds the saved token and needs no input.
        KingSoftAccountData.getInstance().clearAccountSession();
        KSGameSdk.getInstance().login(game.activity);
        GameSession.closeWelcomeBanner();

        assertEquals(game.events.toString(), 2, loginSuccesses());
        assertEquals("token-user", KingSoftAccountData.getInstance().getPassportId());
    }

    @Test
    public void aSavedTokenWithTheBackendDownEndsInTokenLoginFailed() throws Exception {
        backend.addAccount("token-down", "abc12345");
        loginByPassword("token-down", "abc12345");
        KingSoftAccountData.getInstance().clearAccountSession();
        backend.stop();
        // The SDK refuses a login within 500 ms (of the real clock) of the last one.
        Thread.sleep(600);

        KSGameSdk.getInstance().login(game.activity);
        LoginDialog login = shown(LoginDialog.class);
        GameSession.waitFor(() -> login.findViewById(R.id.ks_relative_all).getVisibility() == View.VISIBLE);
        ActionCallback.sendCallback();

        assertTrue(game.events.toString(), game.events.contains("loginFail 11"));
    }

    @Test
    public void repeatedWrongPasswordsLeadToCaptchaLogin() throws Exception {
        backend.addAccount("captcha-user", "abc12345");
        KSGameSdk.getInstance().showLoginDialog();
        AccountLoginDialog accountLogin = submitPassword("captcha-user", "wrong999");
        GameSession.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        tapUntilToast(accountLogin, R.id.bt_passport_login);
        tapUntilToast(accountLogin, R.id.bt_passport_login);

        CaptchaLoginDialog captchaLogin = shown(CaptchaLoginDialog.class);
        type(captchaLogin, R.id.et_password, "abc12345");
        type(captchaLogin, R.id.et_captcha, backend.lastImageCaptcha());
        tick(captchaLogin, R.id.cb_agreement);
        tap(captchaLogin, R.id.bt_login);
        GameSession.closeWelcomeBanner();

        assertEquals(game.events.toString(), 1, loginSuccesses());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        backend.addAccount("13900003333", "abc12345");
        // Opened as the captcha login dialog's "forgot password" does.
        new ForgetPasswordDialog(KSGameSdk.getInstance().getActivity(), new Bundle()).show();
        ForgetPasswordDialog forget = shown(ForgetPasswordDialog.class);
        type(forget, R.id.et_account, "13900003333");
        tick(forget, R.id.cb_agreement);
        tap(forget, R.id.bt_next);

        ResetPasswordDialog reset = shown(ResetPasswordDialog.class);
        type(reset, R.id.et_captcha, backend.lastSmsCode("13900003333"));
        type(reset, R.id.et_password, "newpass99");
        tap(reset, R.id.bt_confirm);
        GameSession.closeWelcomeBanner();

        // The reset logs the account in: the welcome screen's closing tells the game.
        assertEquals(game.events.toString(), 1, loginSuccesses());
        assertTrue(game.events.toString(), game.events.toString().contains("\"passportId\":\"13900003333\""));
    }

    @Test
    public void accountLoginRefusesUntickedAgreementEmptyAccountAndWrongPassword() throws Exception {
        backend.addAccount("careful-user", "abc12345");
        KSGameSdk.getInstance().showLoginDialog();
        AccountLoginDialog dialog = openAccountLogin();
        type(dialog, R.id.et_passport_account, "careful-user");
        type(dialog, R.id.et_passport_pwd, "abc12345");
        tap(dialog, R.id.bt_passport_login);
        assertEquals(game.activity.getString(R.string.ks_check_agreement), ShadowToast.getTextOfLatestToast());

        tick(dialog, R.id.cb_agreement);
        type(dialog, R.id.et_passport_account, "   ");
        tap(dialog, R.id.bt_passport_login);
        assertEquals(game.activity.getString(R.string.ks_empty_error_point), ShadowToast.getTextOfLatestToast());

        type(dialog, R.id.et_passport_account, "careful-user");
        type(dialog, R.id.et_passport_pwd, "wrong999");
        tapUntilToast(dialog, R.id.bt_passport_login);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game.activity.getApplication()).getNextStartedActivity());
        assertEquals(game.events.toString(), 0, loginSuccesses());
    }

    @Test
    public void aRightPasswordOpensTheScreenOfTheAccountsState() throws Exception {
        Map<String, Class<? extends Dialog>> screens = new LinkedHashMap<>();
        screens.put("risk", SmsCaptchaLoginDialog.class);
        screens.put("bind_phone", PromptBindPhoneDialog.class);
        screens.put("closing", AccountFrozenForCloseDialog.class);
        screens.put("disabled", AccountFrozenForDisabledDialog.class);
        screens.put("must_change", ForceChangePasswordDialog.class);
        screens.put("may_change", ChangePasswordTipDialog.class);
        // last, as the only state that logs in: the next login dialog would log in with its token
        screens.put("weak", NeedUpdatePwdDialog.class);
        int next = 0;
        for (Map.Entry<String, Class<? extends Dialog>> state : screens.entrySet()) {
            String account = "1360000000" + next++;
            backend.addAccount(account, "abc12345", state.getKey());
            KSGameSdk.getInstance().showLoginDialog();
            submitPassword(account, "abc12345");
            shown(state.getValue());
            DialogManager.closeAllWindows();
        }
    }

    @Test
    public void weakPasswordUpdateEndsInTheLoginReachingTheGame() throws Exception {
        backend.addAccount("13600007777", "abc12345", "weak");
        KSGameSdk.getInstance().showLoginDialog();
        submitPassword("13600007777", "abc12345");
        tap(shown(NeedUpdatePwdDialog.class), R.id.bt_changePwd);

        UpdatePwdDialog update = shown(UpdatePwdDialog.class);
        type(update, R.id.ks_input_captcha_edit, backend.lastSmsCode("13600007777"));
        type(update, R.id.ks_input_password_edit, "newpass99");
        tap(update, R.id.ks_passport_forget_pwd_button_positive);
        GameSession.closeWelcomeBanner();

        assertEquals(game.events.toString(), 1, loginSuccesses());
        assertFalse(KingSoftAccountData.getInstance().isNeedUpPsw());
    }
}
