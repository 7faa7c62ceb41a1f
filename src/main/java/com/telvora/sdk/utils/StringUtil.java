/*
 * Wraps empty-string checks and validates login-form input, showing a toast through ToastUtil
 * whenever a check fails.
 */
package com.telvora.sdk.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * String checks, and the account and password rules of the login forms.
 */
public class StringUtil {

    /**
     * 8 to 20 characters with at least one letter and one digit (the rule the password hint
     * states); other printable ASCII symbols are allowed, spaces are not.
     */
    private static final String PASSWORD_REGEX = "^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{8,20}$";

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * Also true for a string of blanks only.
     */
    public static boolean isNullOrEmpty(String str) {
        // Unlike isEmpty, "   " counts as empty here, because trim strips leading and trailing
        // characters up to and including the space.
        return str == null || str.trim().isEmpty();
    }

    /**
     * The account (phone number, e-mail or account name) must not be blank or contain white
     * space. A toast tells the player what is wrong.
     */
    public static boolean isAccountRegular(Activity activity, String account) {
        // The null and blank test comes first, so matches is never called on null. "a b" passes
        // that test but fails the no-white-space pattern.
        if (isNullOrEmpty(account) || !account.matches("^\\S+$")) {
            ToastUtil.showToast(activity, RUtil.getString(activity, "ks_sdk_forget_passwd_hint_wrong_account"),
                    Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * See PASSWORD_REGEX. A toast tells the player what is wrong.
     */
    public static boolean isPasswordRegular(Activity activity, String password) {
        // Example: "abc12345" passes, "abcdefgh" fails for want of a digit, and "abc 12345" fails
        // because the space lies outside \x21-\x7e.
        if (password == null || !password.matches(PASSWORD_REGEX)) {
            ToastUtil.showToast(activity, RUtil.getString(activity, "ks_sdk_change_pwd_hint"), Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }
}
