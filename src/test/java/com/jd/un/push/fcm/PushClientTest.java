/*
 * Starts a local PushServer on port 0 and puts the port that start returns into a system property.
 * It then runs JDPushManager.init and sends bind data for a pin through CommonUtil.assembledData.
 * Binding finishes on another thread, so the test polls the helper's bind state. It then checks
 * the first frame the server received and the pin the helper holds.
 */
package com.jd.un.push.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jd.un.push.fcm.constant.Constants;
import com.jd.un.push.fcm.util.CommonUtil;
import com.jd.un.push.helper.JDPushHelper;
import com.jd.un.pushserver.PushServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The push client packs a request, the server's answer frame is parsed into its entity and handled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushClientTest {

    @Test
    public void bindsTheClientIdThroughThePushServer() throws Exception {
        System.setProperty(Constants.PUSH_SERVER_PROPERTY, "127.0.0.1:" + PushServer.start(0));
        Application app = RuntimeEnvironment.getApplication();
        JDPushManager.init(app);
        CommonUtil.assembledData(app, Constants.DeviceModel.DEVICE_FCM, "pin-7", "dt-1", (short) 1003);
        // Polls up to 100 times at 50 ms, about five seconds. The assertions below still run if
        // binding never completes.
        for (int i = 0; i < 100 && !JDPushHelper.getInstance().getBindPinState(); i++) {
            Thread.sleep(50);
        }
        // The first received frame must begin with the 1003 passed to assembledData and a colon,
        // and carry the pin in its JSON.
        assertTrue(PushServer.received.get(0), PushServer.received.get(0).startsWith("1003:"));
        assertTrue(PushServer.received.get(0), PushServer.received.get(0).contains("\"pin\":\"pin-7\""));
        assertTrue(JDPushHelper.getInstance().getBindPinState());
        assertEquals("pin-7", JDPushHelper.getInstance().getPin());
    }
}
