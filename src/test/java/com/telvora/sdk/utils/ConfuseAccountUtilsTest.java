/*
 * Pins how encryPassportId masks an account for display. A phone number keeps its first three and
 * last four digits, and a mail address keeps two characters before the domain. Five letters keep
 * the first and last, two letters keep only the first, and null becomes an empty string.
 */
package com.telvora.sdk.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfuseAccountUtilsTest {

    @Test
    public void masksPhoneMailAndShortAccounts() {
        assertEquals("138****5678", ConfuseAccountUtils.encryPassportId("13812345678"));
        assertEquals("pl***@mail.com", ConfuseAccountUtils.encryPassportId("player@mail.com"));
        assertEquals("a***e", ConfuseAccountUtils.encryPassportId("abcde"));
        assertEquals("a*", ConfuseAccountUtils.encryPassportId("ab"));
        // The pay screens pass the passport of a guest session, which is null.
        assertEquals("", ConfuseAccountUtils.encryPassportId(null));
    }
}
