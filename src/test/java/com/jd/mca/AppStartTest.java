package com.jd.mca;

import static org.junit.Assert.assertFalse;

import com.jd.mca.util.CommonUtil;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** On a fresh install JDApplication.onCreate runs every init step and fetches the app info from the backend. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  public void onCreateFetchesAppInfo() throws Exception {
    // Robolectric has created the application and run onCreate, which must not have thrown.
    JDApplication app = (JDApplication) RuntimeEnvironment.getApplication();
    // The app info answer is stored by AppInfoConsumer; the stand-in always sends payment channel images.
    for (int i = 0; i < 200 && CommonUtil.INSTANCE.getPaymentChannelImages(app).isEmpty(); i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper();
    }
    assertFalse(CommonUtil.INSTANCE.getPaymentChannelImages(app).isEmpty());
  }
}
