package com.telvora.sdkview.module.view.dialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telvora.sdkview.R;
import com.telvora.sdkview.module.GameSession;
import com.telvora.sdkview.module.KSGameSdk;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Test support: finds the SDK's dialogs as they open and drives their views by id, as a player
 * would.
 */
final class DialogDriver {

    private DialogDriver() {
    }

    /**
     * The dialog of this type opened last, waiting for it while requests are answered.
     */
    static <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        GameSession.waitFor(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0 && found[0] == null; i--) {
                if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                    found[0] = dialogs.get(i);
                }
            }
            return found[0] != null;
        });
        assertNotNull(type.getSimpleName() + " shown", found[0]);
        return type.cast(found[0]);
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static void tick(Dialog dialog, int id) {
        ((CheckBox) dialog.findViewById(id)).setChecked(true);
    }

    /**
     * Clicks the view. The looper is run before and after, so a second tap is not swallowed by
     * the click debouncing of the view bindings.
     */
    static void tap(Dialog dialog, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps and waits until the answer has been shown as a toast.
     */
    static void tapUntilToast(Dialog dialog, int id) throws InterruptedException {
        int before = ShadowToast.shownToastCount();
        tap(dialog, id);
        GameSession.waitFor(() -> ShadowToast.shownToastCount() > before);
    }

    /**
     * Types the code into the SMS code boxes, one digit per box.
     */
    static void typeSmsCode(Dialog dialog, String code) {
        ViewGroup boxes = dialog.findViewById(R.id.sms_captcha_input);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /**
     * Opens the login dialog as the SDK does, then its account-and-password login.
     */
    static AccountLoginDialog openAccountLogin() throws InterruptedException {
        KSGameSdk.getInstance().showLoginDialog();
        tap(shown(LoginDialog.class), R.id.tv_account_pwd_login);
        return shown(AccountLoginDialog.class);
    }

    /**
     * Opens the login dialog as the SDK does and submits account and password from the account
     * login dialog, with the agreement ticked.
     */
    static AccountLoginDialog submitPassword(String account, String password) throws InterruptedException {
        AccountLoginDialog dialog = openAccountLogin();
        type(dialog, R.id.et_passport_account, account);
        type(dialog, R.id.et_passport_pwd, password);
        tick(dialog, R.id.cb_agreement);
        tap(dialog, R.id.bt_passport_login);
        return dialog;
    }

    /**
     * A password login through the dialogs, up to the welcome banner handing it to the game.
     */
    static void loginByPassword(GameSession game, String account, String password) throws InterruptedException {
        submitPassword(account, password);
        game.closeWelcomeBanner();
    }
}
