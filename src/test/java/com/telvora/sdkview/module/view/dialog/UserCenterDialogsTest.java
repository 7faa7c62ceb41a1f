package com.telvora.sdkview.module.view.dialog;

import static com.telvora.sdkview.module.view.dialog.DialogDriver.loginByPassword;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.shown;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.tap;
import static com.telvora.sdkview.module.view.dialog.DialogDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdkview.R;
import com.telvora.sdkview.module.GameSession;
import com.telvora.sdkview.module.KSGameSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandInBackend;

/**
 * The jobs of a signed-in player: user centre, security screen and real-name, against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterDialogsTest {

    private StandInBackend backend;
    private GameSession game;

    @Before
    public void setUp() throws Exception {
        backend = StandInBackend.startOnce();
        game = new GameSession();
    }

    @Test
    public void userCentreSwitchesToAnotherSavedAccount() throws Exception {
        backend.addAccount("first-user", "abc12345");
        backend.addAccount("second-user", "abc12345");
        loginByPassword("first-user", "abc12345");
        // Logged out, the login dialog does not sign in again with the saved token.
        KSGameSdk.getInstance().logout(game.activity);
        loginByPassword("second-user", "abc12345");

        KSGameSdk.getInstance().userInfoCenter(game.activity);
        UserCenterDialog userCenter = shown(UserCenterDialog.class);
        tap(userCenter, R.id.passport_user_relative);
        ListView accounts = userCenter.findViewById(R.id.wheelView);
        int first = -1;
        for (int i = 0; i < accounts.getAdapter().getCount(); i++) {
            if ("first-user".equals(accounts.getAdapter().getItem(i))) {
                first = i;
            }
        }
        accounts.performItemClick(null, first, first);
        tap(userCenter, R.id.ks_userinfo_positive_button);
        GameSession.closeWelcomeBanner();

        assertEquals("first-user", KingSoftAccountData.getInstance().getPassportId());
    }

    @Test
    public void securityScreenBindsAPhoneWithTheSmsCode() throws Exception {
        backend.addAccount("bind-user", "abc12345");
        loginByPassword("bind-user", "abc12345");

        tap(openSecurityScreen(), R.id.bt_bindPhone);
        BindPhoneDialog bindPhone = shown(BindPhoneDialog.class);
        type(bindPhone, R.id.et_phone, "13700004444");
        tap(bindPhone, R.id.bt_resend);
        GameSession.waitFor(() -> backend.lastSmsCode("13700004444") != null);
        type(bindPhone, R.id.et_captcha, backend.lastSmsCode("13700004444"));
        tap(bindPhone, R.id.bt_confirm);
        GameSession.waitFor(() -> KingSoftAccountData.getInstance().isHasBindedPhone());

        assertTrue(KingSoftAccountData.getInstance().isHasBindedPhone());
        assertTrue(KingSoftAccountData.getInstance().getFuzzyMobile().endsWith("4444"));
    }

    @Test
    public void leavingTheBindScreenDropsItsRunningRequest() throws Exception {
        backend.addAccount("leave-user", "abc12345");
        loginByPassword("leave-user", "abc12345");

        tap(openSecurityScreen(), R.id.bt_bindPhone);
        BindPhoneDialog bindPhone = shown(BindPhoneDialog.class);
        type(bindPhone, R.id.et_phone, "13700006666");
        // Send, then back before the main looper runs again (and takes the answer): the back
        // button's handler, as ButterKnife takes one click per main-looper turn.
        bindPhone.findViewById(R.id.bt_resend).performClick();
        bindPhone.onBack();
        GameSession.waitFor(() -> backend.lastSmsCode("13700006666") != null);
        Thread.sleep(200);
        GameSession.waitFor(() -> true);

        assertTrue("the sent code no longer starts the left screen's countdown", bindPhone.resendEnable);
    }

    @Test
    public void securityScreenShowsTheBindButtonWithoutAPhoneAndThePhoneRowOnceVerifiedWithOne() throws Exception {
        backend.addAccount("no-phone-user", "abc12345");
        backend.addAccount("13700005555", "abc12345");
        loginByPassword("no-phone-user", "abc12345");
        assertTrue(openSecurityScreen().findViewById(R.id.bt_bindPhone).isShown());

        KSGameSdk.getInstance().logout(game.activity);
        loginByPassword("13700005555", "abc12345");
        tap(openSecurityScreen(), R.id.bt_verified);
        AccountAuthenticationDialog verify = shown(AccountAuthenticationDialog.class);
        type(verify, R.id.et_name, "张三");
        type(verify, R.id.et_IdNumber, "110101199003070011");
        tap(verify, R.id.bt_confirm);
        GameSession.waitFor(() -> !"0".equals(KingSoftAccountData.getInstance().getCertification()));
        SecurityInfoDialog security = openSecurityScreen();

        TextView phone = security.findViewById(R.id.tv_bindPhoneInfo);
        assertTrue(phone.isShown() && phone.getText().toString().endsWith("5555"));
        assertTrue(security.findViewById(R.id.tv_verifyInfo).isShown());
    }

    private SecurityInfoDialog openSecurityScreen() throws InterruptedException {
        KSGameSdk.getInstance().userInfoCenter(game.activity);
        tap(shown(UserCenterDialog.class), R.id.ks_passport_manage_textview);
        return shown(SecurityInfoDialog.class);
    }
}
