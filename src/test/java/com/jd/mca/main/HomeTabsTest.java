package com.jd.mca.main;

import static com.jd.mca.Robo.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.activity.ActiveFragment;
import com.jd.mca.base.AppPreferences;
import com.jd.mca.cart.CartFragment;
import com.jd.mca.category.CategoryListFragment;
import com.jd.mca.center.fragment.CenterFragment;
import com.jd.mca.deals.DealsFragment;
import com.jd.mca.home.fragment.HomeFragment;
import com.jd.mca.newhome.home.HomeNewActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 1: the five bottom tabs of HomeActivity, back from a page pushed in a tab, and the new home behind is_new_home. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  public void tabsBackAndNewHome() throws Exception {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    settle(20);
    assertEquals("TAB_TAG_HOME", home.getCurrTab());

    String[] tags = {"TAB_TAG_HOME", "TAB_TAG_DEALS", "TAB_TAG_CATEGORY", "TAB_TAG_CART", "TAB_TAG_MORE"};
    Class<?>[] fragments = {HomeFragment.class, DealsFragment.class, CategoryListFragment.class, CartFragment.class, CenterFragment.class};
    ViewGroup bar = home.findViewById(R.id.bottom_view);
    assertEquals(5, bar.getChildCount());
    for (int i = tags.length - 1; i >= 0; i--) {
      bar.findViewWithTag(tags[i]).performClick();
      settle(20);
      assertEquals(tags[i], home.getCurrTab());
      Fragment shown = home.getSupportFragmentManager().findFragmentByTag(tags[i]);
      assertTrue(fragments[i].isInstance(shown));
      assertFalse(shown.isHidden());
    }

    // A page pushed in the home tab, then back: the tab's own page shows again and the activity stays.
    Fragment tab = home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_HOME");
    // The activity page lies on top of the tab, its title bar above its header: a finger on its back arrow closes it.
    home.jumpActivityPage("7001", "Spring deals", false, 0L, "");
    settle(20);
    Fragment page = tab.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ActiveFragment).findFirst().get();
    Robo.tap(page.requireView().findViewById(R.id.back_imageview));
    settle(20);
    assertEquals(0, tab.getChildFragmentManager().getBackStackEntryCount());
    home.jumpCategoryPage(5L);
    settle(20);
    assertEquals(1, tab.getChildFragmentManager().getBackStackEntryCount());
    home.getOnBackPressedDispatcher().onBackPressed();
    settle(20);
    assertEquals(0, tab.getChildFragmentManager().getBackStackEntryCount());
    assertEquals("TAB_TAG_HOME", home.getCurrTab());
    assertFalse(home.isFinishing());

    // With the preference is_new_home the splash opens HomeNewActivity, whose home tab is the web home.
    // (Started intents are kept app-wide: drop those of HomeActivity, e.g. its location permission request.)
    while (shadowOf(home).getNextStartedActivity() != null) { }
    AppPreferences.INSTANCE.getPreferences().put("is_new_home", true);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent next = null;
    for (int i = 0; i < 100 && next == null; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
      next = shadowOf(splash).getNextStartedActivity();
    }
    assertEquals(HomeNewActivity.class.getName(), next.getComponent().getClassName());
    HomeNewActivity newHome = Robolectric.buildActivity(HomeNewActivity.class, next).setup().get();
    settle(20);
    assertTrue(newHome.getSupportFragmentManager().findFragmentByTag("TAB_TAG_HOME") instanceof com.jd.mca.webview.WebFragment);
  }
}
