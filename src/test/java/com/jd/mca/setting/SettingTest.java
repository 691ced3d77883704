package com.jd.mca.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.jd.mca.R;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.account.AccountActivity;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.stub.backend.Backend;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.util.jd.JDLoginUtil;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Settings: a new language restarts the app in it; a notification switch is stored; log out clears the session and opens sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    System.setProperty("mca.backend", "http://127.0.0.1:" + Backend.start(0));
  }

  @Test
  public void languageRestartsApp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SettingLanguageActivity page = Robolectric.buildActivity(SettingLanguageActivity.class).setup().visible().get();
    RecyclerView rows = page.getMBinding().languageRecyclerview;
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 1920);
    rows.getChildAt(3).performClick(); // French
    Intent next = null;
    for (int i = 0; i < 200 && next == null; i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
      next = shadowOf(app).getNextStartedActivity();
    }
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("TAG_CHANGE_LANGUAGE", false));
    assertEquals("fr", CommonUtil.INSTANCE.getLanguage());
  }

  @Test
  public void notificationSwitchTurnsTypeOff() throws Exception {
    SettingNotificationActivity page = Robolectric.buildActivity(SettingNotificationActivity.class).setup().visible().get();
    RecyclerView rows = page.getMBinding().notificationRecyclerview;
    for (int i = 0; i < 200 && rows.getAdapter().getItemCount() == 0; i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
    }
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 1920);
    rows.getChildAt(0).findViewById(R.id.notification_checkbox).performClick();
    boolean[] off = {false};
    for (int i = 0; i < 200 && !off[0]; i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
      ApiFactory.getInstance().getNotificationSettingList().subscribe(r -> off[0] = !r.getData().get(0).getStatus());
    }
    assertTrue(off[0]);
  }

  @Test
  public void logoutClearsSession() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "member@example.com");
    SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    settings.getMBinding().logoutTextview.performClick();
    ShadowLooper.idleMainLooper();
    ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();

    Intent next = null;
    for (int i = 0; i < 200 && next == null; i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
      next = shadowOf(app).getNextStartedActivity();
    }
    assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(CommonUtil.INSTANCE.getPin(app).isEmpty());
    assertTrue(JDLoginUtil.INSTANCE.getPin().isEmpty());
  }
}
