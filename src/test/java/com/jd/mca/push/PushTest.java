package com.jd.mca.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.jd.mca.Robo;
import com.jd.mca.main.InterfaceActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.jd.un.push.fcm.FcmMessagingService;
import com.jd.un.push.fcm.JDPushManager;
import com.jd.un.push.fcm.constant.Constants;
import com.jd.un.push.helper.JDPushHelper;
import com.jd.un.pushserver.PushServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The push client registers its token and binds the client id; a received message shows a notification whose tap opens InterfaceActivity with it. */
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
    // The token stays registered: nothing unregisters it.
    assertTrue(JDPushHelper.getInstance().getRegisterDtAction());
    assertTrue(PushServer.received.stream().noneMatch(r -> r.startsWith("1009:")));

    // A message handed to the module's FCM service shows its notification; its tap opens InterfaceActivity with it.
    Bundle data = new Bundle();
    data.putString("title", "Your order is on its way");
    data.putString("xm_topicCode", "MESS_ORDER_DELIVER");
    data.putString("orderId", "77");
    Robolectric.setupService(FcmMessagingService.class).onMessageReceived(new RemoteMessage(data));
    Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
    assertEquals("Your order is on its way", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
    Robolectric.buildService(FcmMessagingService.class, tap).create().startCommand(0, 1);
    Intent opened = Robo.nextStarted(app);
    assertEquals(InterfaceActivity.class.getName(), opened.getComponent().getClassName());
    assertTrue(opened.getStringExtra("TAG_PUSH_DATA").contains("\"orderId\":\"77\""));
  }
}
