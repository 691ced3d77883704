/*
 * Checks UUID.readDeviceUUIDBySync against Robolectric's Settings.Secure. The first read returns
 * the Android ID as set, and later reads keep that value even after the setting changes. When the
 * Android ID is refused, the result equals UUID.readInstallationId and stays the same across
 * reads.
 */
package com.weltetia.sdk.uuid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The uuid chain gives one stable id, and the fallback id when the Android ID is unusable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UUIDChainTest {

    @Test
    public void givesTheSameIdTwice() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "1234567890abcdef");
        String first = UUID.readDeviceUUIDBySync(app);
        // Changing the Android ID after the first read shows that the second read keeps the first
        // value rather than reading the setting again.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "fedcba0987654321");
        assertEquals("1234567890abcdef", first);
        assertEquals(first, UUID.readDeviceUUIDBySync(app));
    }

    @Test
    public void fallsBackToTheInstallationIdWhenTheAndroidIdIsUnusable() {
        Application app = RuntimeEnvironment.getApplication();
        // the well-known emulator id is refused
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        String uuid = UUID.readDeviceUUIDBySync(app);
        // The fallback must yield a real id, not an empty string, when the Android ID is refused.
        assertFalse(uuid.isEmpty());
        // The fallback value is the installation id itself, and the next assertion shows it is
        // kept on a second read.
        assertEquals(UUID.readInstallationId(app), uuid);
        assertEquals(uuid, UUID.readDeviceUUIDBySync(app));
    }
}
