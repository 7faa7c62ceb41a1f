/*
 * Checks OAIDSdkAdapter.getOAIDAsync against MdidSdkHelper.setStandInDevice settings, advancing
 * Robolectric's main looper by fixed spans of virtual time. In one test the device answers: that
 * answer must be reported once, with no later fallback. In the other the device stays silent: a
 * false/true/empty report must come at exactly 3 s, and nothing more when answerLate is then
 * called. record flattens each report into the answer field.
 */
package com.fenredor.data.client.whalesdk.impl.msa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bun.miitmdid.core.MdidSdkHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Needs libmsaoaidsec.so (stubs/msa) on java.library.path.
 */
@RunWith(RobolectricTestRunner.class)
public class OAIDSdkAdapterTest {
    private String answer;

    @After
    public void resetDevice() {
        // Restores the device setting after every test so one test's setup does not carry into the
        // next.
        MdidSdkHelper.setStandInDevice(true, false, false, "");
    }

    @Test
    public void answersTheDevicesOaidAsSupported() {
        MdidSdkHelper.setStandInDevice(true, true, false, "oaid-1234");

        new OAIDSdkAdapter().getOAIDAsync(RuntimeEnvironment.getApplication(), this::record);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("true/false/oaid-1234", answer);

        answer = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("no fallback after an answer", answer);
    }

    @Test
    public void fallsBackWhenTheDeviceDoesNotAnswer() {
        MdidSdkHelper.setStandInDevice(false, true, false, "oaid-1234");

        new OAIDSdkAdapter().getOAIDAsync(RuntimeEnvironment.getApplication(), this::record);
        // Idling 2.9 s stops just short of 3 s. The null here, followed by an answer after 100 ms
        // more, pins the fallback to the 3 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(answer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("false/true/", answer);

        answer = null;
        MdidSdkHelper.answerLate();
        assertNull("no second report after the fallback", answer);
    }

    private void record(boolean isSupported, boolean isLimited, String oaid) {
        answer = isSupported + "/" + isLimited + "/" + oaid;
    }
}
