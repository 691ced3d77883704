package com.jd.mca.main;

import static com.jd.mca.Robo.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.cart.CartFragment;
import com.jd.mca.order.OrderDetailActivity;
import com.jd.mca.util.RouterUtil;
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil;
import com.jd.mca.webview.WebActivity;

import java.net.URLEncoder;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** App links and push data through InterfaceActivity reach the running HomeActivity, which opens their screen. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
  /** The app's link scheme and its web host, as RouterUtil names them. */
  public static final String HOST = "www." + RouterUtil.LINK.substring(RouterUtil.LINK.indexOf('.') + 1) + ".com";
  static final String SITE = RouterUtil.LINK + "://" + HOST;
  private ActivityController<HomeActivity> controller;
  private HomeActivity home;

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  private static String jump(String json) throws Exception {
    return RouterUtil.LINK + "://virtual?params=" + URLEncoder.encode(json, "UTF-8");
  }

  /** Hands the link (or push data) to InterfaceActivity and returns what HomeActivity started, if anything. */
  private Intent open(String link, String pushData) throws Exception {
    while (shadowOf(home).getNextStartedActivity() != null) { }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterfaceActivity.class);
    if (link != null) intent.setData(Uri.parse(link));
    if (pushData != null) intent.putExtra("TAG_PUSH_DATA", pushData);
    Robolectric.buildActivity(InterfaceActivity.class, intent).setup();
    settle(10);
    return shadowOf(home).getNextStartedActivity();
  }

  @Test
  public void linksOpenTheirScreens() throws Exception {
    controller = Robolectric.buildActivity(HomeActivity.class).setup();
    home = controller.get();
    settle(10);
    Robo.homeIsTheTaskBase(home);

    // An unknown link leaves the user on home.
    assertNull(open(SITE + "/nothing", null));
    assertEquals("TAB_TAG_HOME", home.getCurrTab());
    assertEquals("", home.getCurrentFragmentTag());
    // So does a product web link with an empty id, as a page's banner may hold.
    RouterUtil.INSTANCE.goWebview("https://" + HOST + "/productdetail?skuId=", false, null);
    settle(10);
    assertEquals("", home.getCurrentFragmentTag());

    // Product and category pages are pushed in the current tab.
    open(jump("{\"category\":\"jump\",\"des\":\"productDetail\",\"skuId\":\"100\"}"), null);
    assertTrue(home.getCurrentFragmentTag().startsWith("goodsdetail"));
    open(jump("{\"category\":\"jump\",\"des\":\"categoryResult\",\"categoryId\":\"5\"}"), null);
    assertTrue(home.getCurrentFragmentTag().startsWith("goodslist"));
    // So is the similar-products page of a web link.
    open("https://" + HOST + "/similarproduct?skuId=1027", null);
    assertTrue(home.getCurrentFragmentTag().startsWith("similarproduct"));

    // A search opens the search page on the web.
    Intent search = open(SITE + "/search?key=phone", null);
    assertEquals(WebActivity.class.getName(), search.getComponent().getClassName());
    assertTrue(search.getStringExtra("TAG_URL").contains("key=phone"));

    // An order link and an order push message open the order detail.
    Intent order = open(jump("{\"category\":\"jump\",\"des\":\"orderDetail\",\"orderId\":\"42\"}"), null);
    assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
    assertEquals(42L, order.getLongExtra("TAG_ORDER_ID", 0));
    Intent push = open(null, "{\"xm_topicCode\":\"MESS_ORDER_DELIVER\",\"orderId\":\"77\"}");
    assertEquals(77L, push.getLongExtra("TAG_ORDER_ID", 0));

    // cart/home/deals/categories switch the home tab.
    Intent cart = open(SITE + "/cart", null);
    assertEquals("TAB_TAG_CART", cart.getStringExtra("TAG_NAV_TAB"));
    controller.newIntent(cart);
    settle(10);
    assertEquals("TAB_TAG_CART", home.getCurrTab());
    assertTrue(home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_CART") instanceof CartFragment);
  }

  @Test
  public void googleDeferredLinkWrittenAfterTheUserCameBackIsFollowed() throws Exception {
    FirebaseRemoteConfigUtil.getInstance();
    Task<Void> on = FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("GA_DEFERRED_APP_LINK_SWITCH", true));
    Robo.idleUntil(() -> on.isComplete() && FirebaseRemoteConfigUtil.getInstance().gaDeferredAppLinkSwitch());
    try {
      controller = Robolectric.buildActivity(HomeActivity.class).setup();
      home = controller.get();
      settle(10);
      // the user leaves the app and comes back before the link is written
      controller.pause().stop().restart().resume(); // restart starts it again
      while (shadowOf(home).getNextStartedActivity() != null) { }
      home.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit().putString("deeplink", SITE + "/cart").commit();
      settle(2);
      Intent link = shadowOf(home).getNextStartedActivity();
      assertEquals(InterfaceActivity.class.getName(), link.getComponent().getClassName());
      assertEquals(SITE + "/cart", link.getDataString());
    } finally {
      Task<Void> off = FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
      Robo.idleUntil(off::isComplete);
    }
  }
}
