package com.jd.mca.main;

import static com.jd.mca.Robo.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib_webview.BaseWebview;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.activity.ActiveFragment;
import com.jd.mca.aftersale.AfterSaleListActivity;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.body.SubmitOrderBody;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.base.AppPreferences;
import com.jd.mca.cart.CartFragment;
import com.jd.mca.category.CategoryListFragment;
import com.jd.mca.center.InvoiceListActivity;
import com.jd.mca.center.fragment.CenterFragment;
import com.jd.mca.deals.DealsFragment;
import com.jd.mca.home.fragment.HomeFragment;
import com.jd.mca.main.widget.BottomNewTabView;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.newhome.home.HomeNewActivity;
import com.jd.mca.webview.WebActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The five bottom tabs of HomeActivity, back from a page pushed in a tab, and the new home behind is_new_home. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    // Signed in with an order of two products, so that the Orders tab opens and lists it.
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "new-home-user");
    Robo.await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    Robo.await(ApiFactory.getInstance().addCart(1003L, 1, null));
    Robo.await(ApiFactory.getInstance().addCart(1001L, 2, null));
    Robo.await(ApiFactory.getInstance().submitOrder(null, new SubmitOrderBody()));
    HomeNewActivity newHome = Robolectric.buildActivity(HomeNewActivity.class, next).setup().visible().get();
    settle(20);
    View decor = newHome.getWindow().getDecorView();
    Robo.snap(decor, "new-home");
    Fragment web = newHome.getSupportFragmentManager().findFragmentByTag("TAB_TAG_HOME");
    assertTrue(web instanceof com.jd.mca.webview.WebFragment);
    // the web home fills the screen above the bar and has loaded its page
    BaseWebview webPage = web.requireView().findViewById(R.id.frag_webview_webview);
    assertTrue(webPage.getHeight() > 1000 && webPage.getHeight() + newHome.findViewById(R.id.bottom_view).getHeight() <= 1920);
    assertTrue(shadowOf(webPage.getWebView()).getLastLoadedUrl().startsWith("https://m.market.example"));
    // Home -> Orders -> Home, by taps on the bar, which stays on the screen under either tab
    BottomNewTabView newBar = newHome.findViewById(R.id.bottom_view);
    Robo.tap(newBar.findViewWithTag("TAB_TAG_ORDER"));
    Robo.idleUntil(() -> Robo.laidOut(decor).findViewById(R.id.order_recyclerview) != null
        && ((RecyclerView) decor.findViewById(R.id.order_recyclerview)).getChildCount() > 0);
    RecyclerView orders = decor.findViewById(R.id.order_recyclerview);
    Robo.snap(decor, "new-home-orders");
    assertTrue(newHome.getSupportFragmentManager().findFragmentByTag("TAB_TAG_ORDER").isVisible() && web.isHidden());
    assertEquals(1080, orders.getChildAt(0).getWidth());
    Robo.tap(newBar.findViewWithTag("TAB_TAG_HOME"));
    settle(5);
    assertEquals("TAB_TAG_HOME", newBar.getCurrentTag());
    assertFalse(web.isHidden());

    // The Orders tab's "more" popup: each of its four rows, tapped through the window, does its job.
    Robo.tap(newBar.findViewWithTag("TAB_TAG_ORDER"));
    settle(5);
    int[] rows = {R.id.tv_my_return, R.id.tv_invoices, R.id.tv_customer_service, R.id.tv_sign_out};
    Class<?>[] pages = {AfterSaleListActivity.class, InvoiceListActivity.class, WebActivity.class};
    for (int i = 0; i < rows.length; i++) {
      while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
      Robo.tap(decor.findViewById(R.id.iv_extra));
      PopupWindow more = Robo.popup();
      assertTrue(more.isShowing());
      if (i == 0) Robo.snap(more.getContentView(), "new-home-orders-more");
      Robo.tap(more.getContentView().findViewById(rows[i]));
      if (i == rows.length - 1) break;
      Intent opened = Robo.nextStarted(RuntimeEnvironment.getApplication());
      assertEquals(pages[i].getName(), opened.getComponent().getClassName());
      assertFalse(more.isShowing());
      if (i == 2) assertEquals(newHome.getString(R.string.customer_faq_url), opened.getStringExtra("TAG_URL"));
    }
    // sign out asks first; only its yes signs out and opens the new home again
    Robo.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertEquals(newHome.getString(R.string.center_logout_tilte), ((TextView) ask.findViewById(R.id.title)).getText().toString());
    assertFalse(CommonUtil.INSTANCE.getPin(newHome).isEmpty());
    Robo.tap(ask.findViewById(R.id.confirmButton));
    Intent again = Robo.nextStarted(RuntimeEnvironment.getApplication());
    assertEquals(HomeNewActivity.class.getName(), again.getComponent().getClassName());
    assertTrue(again.getBooleanExtra("TAG_IS_LOGOUT", false));
    assertTrue(CommonUtil.INSTANCE.getPin(newHome).isEmpty());
  }
}
