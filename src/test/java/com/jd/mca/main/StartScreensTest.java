package com.jd.mca.main;

import static com.jd.mca.Robo.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.base.AppPreferences;
import com.jd.mca.center.fragment.CenterFragment;
import com.jd.mca.home.fragment.HomeFragment;
import com.jd.mca.util.SystemUtil;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home from the third open on (the push-prompt interval from remote config), and the Me tab's signed-out header. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  public void homeShowsOnTheThirdOpen() throws Exception {
    AppPreferences.INSTANCE.getPreferences().put("app_open_num", 3);
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
    HomeActivity home = controller.get();
    settle(20);
    assertEquals("TAB_TAG_HOME", home.getCurrTab());
    assertTrue(home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_HOME") instanceof HomeFragment);
    controller.destroy();
  }

  @Test
  public void meTabPutsTheSignInBelowTheStatusBar() throws Exception {
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
    HomeActivity home = controller.get();
    settle(20);
    ((ViewGroup) home.findViewById(R.id.bottom_view)).findViewWithTag("TAB_TAG_MORE").performClick();
    settle(20);
    CenterFragment centre = (CenterFragment) home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_MORE");
    ViewGroup.MarginLayoutParams login =
        (ViewGroup.MarginLayoutParams) centre.getView().findViewById(R.id.llLoginContainer).getLayoutParams();
    assertEquals(SystemUtil.INSTANCE.getStatusBarHeight(home) + SystemUtil.INSTANCE.dip2px(home, 8F), login.topMargin);
    controller.destroy();
  }
}
