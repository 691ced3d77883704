package com.jd.mca.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jd.mca.Robo;
import com.jd.mca.main.InterfaceActivity;
import com.jd.un.push.fcm.JDPushManager;
import com.jd.un.push.fcm.JDPushMessageReceiver;
import com.jd.un.push.fcm.constant.Constants;
import com.jd.un.push.helper.JDPushHelper;
import com.jd.un.pushserver.PushServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 4: the push client registers its token and binds the client id; a clicked push message opens InterfaceActivity with it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
    System.setProperty(Constants.PUSH_SERVER_PROPERTY, "127.0.0.1:" + PushServer.start(0));
  }

  @Test
  public void registersAndOpensClickedMessage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // JDApplication has run JDPushManager.init; a signed-in client id registers the token and binds the id at the push server stand-in.
    // Without Google Play services FCM hands out only a token it has kept: keep one for it, as a device that had one.
    long versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
    app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|000000000000|*",
        "{\"token\":\"fcm-1\",\"appVersion\":\"" + versionCode + "\",\"timestamp\":" + System.currentTimeMillis() + "}").commit();
    JDPushManager.autoInit(() -> "pin-7");
    // The id is bound with the token kept from the register, which the next resume of a page retries (BaseActivity.onResume).
    JDPushManager.onResume();
    for (int i = 0; i < 100 && !JDPushHelper.getInstance().getBindPinState(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(JDPushHelper.getInstance().getRegisterDtState());
    assertTrue(JDPushHelper.getInstance().getBindPinState());
    assertTrue(PushServer.received.stream().anyMatch(r -> r.startsWith("1003:") && r.contains("pin-7")));

    String msg = "{\"xm_topicCode\":\"MESS_ORDER_DELIVER\",\"orderId\":\"77\"}";
    Intent click = new Intent(app.getPackageName() + ".msg.receiver.action")
        .putExtra("bc_push_app_action_type", JDPushMessageReceiver.ACTION_NOTIFICATION_CLICKED)
        .putExtra("bc_push_app_action_msg", msg);
    new JDPushReceiver().onReceive(app, click);
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(InterfaceActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(msg, opened.getStringExtra("TAG_PUSH_DATA"));
  }
}
