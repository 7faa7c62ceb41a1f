/*
 * Checks that SdkPreference setters and getters with different spellings, setAppKey with getAppkey
 * and setUniquerId with getUniqueId, reach the same stored value. It also checks that
 * setNewUniquerId writes a new non-empty id that getUniqueId returns.
 */
package com.telvora.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.telvora.sdk.DialogManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkPreferenceTest {

    @Before
    public void setUp() {
        DialogManager.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesWrittenUnderOneSpellingAreReadUnderTheOther() {
        SdkPreference.setAppKey("secret-1");
        assertEquals("secret-1", SdkPreference.getAppkey());

        SdkPreference.setUniquerId("device-1");
        assertEquals("device-1", SdkPreference.getUniqueId());

        SdkPreference.setNewUniquerId();
        String fresh = SdkPreference.getUniqueId();
        assertFalse(fresh.isEmpty());
        // Comparing against "device-1" shows that the new id replaced the one written just above,
        // not merely that some id exists.
        assertNotEquals("setNewUniquerId replaces the id read by getUniqueId", "device-1", fresh);
    }
}
