/*
 * Masks an account by the rules in the method note, trying the e-mail rule, then the long rule,
 * then the short rule.
 */
package com.telvora.sdk.utils;

import android.text.TextUtils;

/**
 * Masks an account for display (pay screens, welcome banner), e.g. "13812345678" gives
 * "138****5678" and "player@mail.com" gives "pl***@mail.com".
 */
public class ConfuseAccountUtils {

    /**
     * An e-mail keeps its domain and the first two characters of the name. Any other account of 8
     * characters or more keeps the first 3 and the last 4; a shorter one keeps the first and the
     * last character. Null or empty gives "".
     */
    public static String encryPassportId(String passportId) {
        if (TextUtils.isEmpty(passportId)) {
            return "";
        }
        int at = passportId.indexOf('@');
        // at > 0 needs at least one character before '@', so "@x.com" falls through to the length
        // rules.
        if (at > 0) {
            String name = passportId.substring(0, at);
            String keep = name.length() > 2 ? name.substring(0, 2) : name.substring(0, 1);
            return keep + "***" + passportId.substring(at);
        }
        int length = passportId.length();
        if (length >= 8) {
            return passportId.substring(0, 3) + "****" + passportId.substring(length - 4);
        }
        // 1 or 2 characters give the first one and a single star, e.g. "ab" gives "a*"; 3 to 7 go
        // below, e.g. "abcde" gives "a***e".
        if (length <= 2) {
            return passportId.charAt(0) + "*";
        }
        StringBuilder masked = new StringBuilder().append(passportId.charAt(0));
        for (int i = 1; i < length - 1; i++) {
            masked.append('*');
        }
        return masked.append(passportId.charAt(length - 1)).toString();
    }
}
