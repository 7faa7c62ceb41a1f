package com.telvora.sdkview.module.view.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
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
public final class DialogDriver {

    private DialogDriver() {
    }

    /**
     * The dialog of this type opened last, waiting for it while requests are answered.
     */
    public static <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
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

    public static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    public static void tick(Dialog dialog, int id) {
        ((CheckBox) dialog.findViewById(id)).setChecked(true);
    }

    /**
     * Clicks the view, which must be on screen (it and every parent visible), as a player can only
     * tap what is shown. The looper is run before and after, so a second tap is not swallowed by
     * the click debouncing of the view bindings.
     */
    public static void tap(Dialog dialog, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = dialog.findViewById(id);
        assertTrue(dialog.getClass().getSimpleName() + " shows " + dialog.getContext().getResources().getResourceEntryName(id), view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps and waits until the answer has been shown as a toast.
     */
    public static void tapUntilToast(Dialog dialog, int id) throws InterruptedException {
        int before = ShadowToast.shownToastCount();
        tap(dialog, id);
        GameSession.waitFor(() -> ShadowToast.shownToastCount() > before);
    }

    /**
     * Types the code into the SMS code boxes, one digit per box.
     */
    public static void typeSmsCode(Dialog dialog, String code) {
        ViewGroup boxes = dialog.findViewById(R.id.sms_captcha_input);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /**
     * Opens the account-and-password login from the login dialog the SDK has shown.
     */
    public static AccountLoginDialog openAccountLogin() throws InterruptedException {
        tap(shown(LoginDialog.class), R.id.tv_account_pwd_login);
        return shown(AccountLoginDialog.class);
    }

    /**
     * Submits account and password from the login dialog the SDK has shown, with the agreement
     * ticked.
     */
    public static AccountLoginDialog submitPassword(String account, String password) throws InterruptedException {
        AccountLoginDialog dialog = openAccountLogin();
        type(dialog, R.id.et_passport_account, account);
        type(dialog, R.id.et_passport_pwd, password);
        tick(dialog, R.id.cb_agreement);
        tap(dialog, R.id.bt_passport_login);
        return dialog;
    }

    /**
     * A password login from the login dialog the SDK opens, up to the welcome banner handing it to
     * the game.
     */
    public static void loginByPassword(String account, String password) throws InterruptedException {
        KSGameSdk.getInstance().showLoginDialog();
        submitPassword(account, password);
        GameSession.closeWelcomeBanner();
    }
}
