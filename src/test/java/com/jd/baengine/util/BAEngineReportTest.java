/*
 * Starts a local backend, points both the app's "mca.backend" property and the engine's server URL
 * at it, tracks one page and one event, then reads the collector's /log/sdk path back over HTTP
 * until the event shows up. The system property and DeviceUtils.processName are set before
 * startWithConfig, so the engine starts with them already in place.
 */
package com.jd.baengine.util;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jd.baengine.BAEngine;
import com.jd.baengine.BAEngineConfig;
import com.jd.mca.stub.backend.Backend;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** BAEngine tracks a page and an event, stores them and reports them to the collector. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BAEngineReportTest {

    @Test
    public void trackedPageAndEventReachTheCollector() throws Exception {
        // Backend.start returns the port it listens on, which is joined into the base URL used for
        // both upload and read-back.
        String backend = "http://127.0.0.1:" + Backend.start(0);
        System.setProperty("mca.backend", backend);
        Application app = RuntimeEnvironment.getApplication();
        // Under Robolectric /proc names the JVM, not the app: this is the app's main process.
        DeviceUtils.processName = app.getPackageName();
        // serverUrl is the same /log/sdk path the polling loop below reads from.
        BAEngine.getInstance().startWithConfig(app, new BAEngineConfig.BAEngineBuilder()
                .appKey("test-app").serverUrl(backend + "/log/sdk").flushInterval(1).build());
        BAEngine.getInstance().trackPage("home");
        BAEngine.getInstance().trackEvent("add_cart");

        String collected = "";
        // Stops early once add_cart appears; otherwise gives up after 100 rounds of 100 ms, about
        // 10 s, and the asserts run on whatever was last read.
        for (int i = 0; i < 100 && !collected.contains("add_cart"); i++) {
            Thread.sleep(100);
            try (InputStream in = new URL(backend + "/log/sdk").openStream()) {
                collected = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // Each check passes the collected text as its message, so a failure prints what the
        // collector held; ctp carries the page name, eid the event id and std the appKey.
        assertTrue(collected, collected.contains("\"ctp\":\"home\""));
        assertTrue(collected, collected.contains("\"eid\":\"add_cart\""));
        assertTrue(collected, collected.contains("\"std\":\"test-app\""));
    }
}
