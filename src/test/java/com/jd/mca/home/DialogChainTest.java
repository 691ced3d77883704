package com.jd.mca.home;

import static com.jd.mca.Robo.await;
import static com.jd.mca.Robo.idleUntil;
import static com.jd.mca.Robo.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.jd.mca.R;
import android.view.ViewGroup;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.body.SubmitOrderBody;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.api.entity.ReviewOrderEntity;
import com.jd.mca.components.review.OrderReviewPopWindow;
import com.jd.mca.components.update.UpdateCallBack;
import com.jd.mca.components.update.UpdateComponentImpl;
import com.jd.mca.components.update.UpdatePopupWindow;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.order.OrderListActivity;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.widget.HomeAdDialog;
import com.jd.mca.webview.WebActivity;
import com.jd.mca.widget.HomeCouponView;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The home dialogs (update, order review, coupons, ad) show one after another as the stand-in has them; the ad opens its page. */
@RunWith(RobolectricTestRunner.class)
public class DialogChainTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  private static boolean couponBanner(ViewGroup decor) {
    for (int i = 0; i < decor.getChildCount(); i++) {
      if (decor.getChildAt(i) instanceof HomeCouponView) return true;
    }
    return false;
  }

  @Test
  public void updateReviewCouponAndAdShowInOrder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "dialog-user");
    // An order placed with the stand-in, which then asks for its review.
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    await(ApiFactory.getInstance().addCart(1003L, 1, null));
    await(ApiFactory.getInstance().submitOrder(null, new SubmitOrderBody()));

    ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
    idleUntil(() -> popup() instanceof UpdatePopupWindow, 100);
    assertTrue(popup() instanceof UpdatePopupWindow);
    assertEquals("app_update", CommonUtil.INSTANCE.getCurrentShowDialog());

    popup().dismiss();
    idleUntil(() -> popup() instanceof OrderReviewPopWindow, 100);
    assertTrue(popup() instanceof OrderReviewPopWindow);
    assertEquals("order_review", CommonUtil.INSTANCE.getCurrentShowDialog());

    popup().dismiss();
    ViewGroup decor = (ViewGroup) home.get().getWindow().getDecorView();
    idleUntil(() -> couponBanner(decor), 100);
    assertTrue(couponBanner(decor));
    assertEquals("home_coupon", CommonUtil.INSTANCE.getCurrentShowDialog());
    // the first open coupon, 5 off orders from 30, as a fixed amount (not a rate)
    String banner = ((TextView) decor.findViewById(R.id.tv_home_coupon)).getText().toString();
    assertTrue(banner, banner.endsWith(app.getString(R.string.common_price, CommonUtil.INSTANCE.makePrice(30.0, CommonUtil.INSTANCE.isRemovePriceZeroSwitchOpen())) + "-" + 5.0f));

    // The coupon banner hides by itself after 3 s; its exit animation ends on a drawn frame, which
    // Robolectric doesn't draw, so it is ended here. Back on home, the ad follows.
    idleUntil(() -> !couponBanner(decor), 100);
    decor.clearDisappearingChildren();
    assertEquals("none_dialog", CommonUtil.INSTANCE.getCurrentShowDialog());
    home.pause().resume();
    idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HomeAdDialog, 100);
    assertTrue(ShadowDialog.getLatestDialog() instanceof HomeAdDialog);
    assertEquals("home_ad", CommonUtil.INSTANCE.getCurrentShowDialog());

    // the ad opens its page in the web view: a page the backend serves
    ShadowDialog.getLatestDialog().findViewById(R.id.iv_ad_pic).performClick();
    Intent web = Robo.nextStarted(app);
    assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
    HttpURLConnection page = (HttpURLConnection) new URL(web.getStringExtra("TAG_URL")).openConnection();
    assertEquals(200, page.getResponseCode());
    try (InputStream in = page.getInputStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Deals of the week"));
    }
  }

  @Test
  public void aRatedOrderIsNotOfferedForRatingAgain() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "rating-user");
    // the rating popup as home shows it (hosted here by a plain screen, so that home's dialog chain stays for the other test)
    ActivityController<OrderListActivity> host = Robolectric.buildActivity(OrderListActivity.class).setup();
    ReviewOrderEntity asked = await(ApiFactory.getInstance().requestOrderReview()).getData();
    // the newest delivered order (the catalogue's of 9 days ago, not its older one of 30 days ago with a higher id)
    assertEquals(70000001L, asked.getOrderId());
    OrderReviewPopWindow rating = new OrderReviewPopWindow(host.get());
    rating.setData(asked);
    rating.getContentView().findViewById(R.id.rl_review_good).performClick();
    idleUntil(() -> false);
    ReviewOrderEntity next = await(ApiFactory.getInstance().requestOrderReview()).getData();
    assertTrue(next == null || next.getOrderId() != asked.getOrderId());
    host.destroy();
  }

  @Test
  public void noUpdateIsOfferedToTheNewestVersion() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // the app as installed at the catalogue's newest version
    Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 222;
    ActivityController<OrderListActivity> host = Robolectric.buildActivity(OrderListActivity.class).setup();
    String[] outcome = {null};
    new UpdateComponentImpl().checkUpdate(new UpdateCallBack() {
      @Override public void onShow() { outcome[0] = "popup"; }
      @Override public void onComplete() { outcome[0] = "none"; }
      @Override public void onFail(Throwable erro) { outcome[0] = "failed"; }
    });
    idleUntil(() -> outcome[0] != null);
    assertEquals("none", outcome[0]);
    host.destroy();
  }
}
