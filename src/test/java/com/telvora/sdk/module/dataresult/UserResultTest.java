/*
 * Parses a login reply with UserResult.fromJSON and checks that a reply marking both a phone and
 * an email as bound keeps both flags on the result and also sets the email flag on the shared
 * KingSoftAccountData.
 */
package com.telvora.sdk.module.dataresult;

import static org.junit.Assert.assertTrue;

import com.telvora.sdk.DialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserResultTest {

    @Test
    public void aLoginBoundToAPhoneAndAnEmailKeepsBothFlags() {
        DialogManager.setContext(RuntimeEnvironment.getApplication());
        UserResult result = new UserResult(RuntimeEnvironment.getApplication());

        result.fromJSON("{\"code\":1,\"token\":\"t1\",\"uid\":\"7\",\"passportId\":\"both-user\",\"hasBindedPhone\":true,\"hasBindedEmail\":true}");

        assertTrue(result.isHasBindedPhone());
        assertTrue(result.isHasBindedEmail());
        assertTrue(KingSoftAccountData.getInstance().isHasBindedEmail());
    }
}
