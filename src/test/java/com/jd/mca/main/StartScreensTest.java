/*
 * Checks three states of HomeActivity built by Robolectric, after the backend is started once for
 * the class. One test seeds the open counter and checks the home tab and its fragment. Another
 * opens the Me tab and checks the sign-in container's top margin. The third signs in, creates an
 * address, carts products and submits an order through ApiFactory, then opens the Me tab. It waits
 * for the order card and the buy-again strip and checks their texts and sizes. Each test destroys
 * its controller at the end.
 */
package com.jd.mca.main;

import static com.jd.mca.Robo.await;
import static com.jd.mca.Robo.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.body.SubmitOrderBody;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.base.AppPreferences;
import com.jd.mca.center.widget.CenterOrderAgainView;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.center.fragment.CenterFragment;
import com.jd.mca.home.fragment.HomeFragment;
import com.jd.mca.util.SystemUtil;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Home from the third open on (the push-prompt interval from remote config), the Me tab's signed-out header, and its orders once signed in. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  public void homeShowsOnTheThirdOpen() throws Exception {
    // The count is written before the activity is built, so anything reading it during setup
    // already sees 3.
    AppPreferences.INSTANCE.getPreferences().put("app_open_num", 3);
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
    HomeActivity home = controller.get();
    settle(20);
    assertEquals("TAB_TAG_HOME", home.getCurrTab());
    assertTrue(home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_HOME") instanceof HomeFragment);
    // Ending the activity's lifecycle keeps it from outliving the test in the shared Robolectric
    // application.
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
    // The layout params are cast to MarginLayoutParams because only those expose topMargin.
    ViewGroup.MarginLayoutParams login =
        (ViewGroup.MarginLayoutParams) centre.getView().findViewById(R.id.llLoginContainer).getLayoutParams();
    // The expected margin is the status bar height plus 8dp converted to pixels. For example, at a
    // density of 2 that is the status bar height plus 16 px.
    assertEquals(SystemUtil.INSTANCE.getStatusBarHeight(home) + SystemUtil.INSTANCE.dip2px(home, 8F), login.topMargin);
    controller.destroy();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void meTabShowsAnUnpaidOrderWithPayNowAndTheBuyAgainStrip() throws Exception {
    // The pin is set before any API call, and each call is awaited before the next. The cart thus
    // holds one unit of 1003 and two of 1001 when the order is submitted.
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "unpaid-user");
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    await(ApiFactory.getInstance().addCart(1003L, 1, null));
    await(ApiFactory.getInstance().addCart(1001L, 2, null));
    await(ApiFactory.getInstance().submitOrder(null, new SubmitOrderBody()));
    // The activity is made visible, which gives its window a layout, so heights and positions read
    // below are real.
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
    HomeActivity home = controller.get();
    settle(20);
    ((ViewGroup) home.findViewById(R.id.bottom_view)).findViewWithTag("TAB_TAG_MORE").performClick();
    View decor = home.getWindow().getDecorView();
    // The Me tab fills the order card and the buy-again strip after the click. The poll ends only
    // once the pay action exists and the strip is shown.
    Robo.idleUntil(() -> decor.findViewById(R.id.action_textview) != null && Robo.find(decor, CenterOrderAgainView.class).isShown());
    Robo.snap(decor, "me-tab-unpaid-order");
    // the order on show: its products' count and "Pay now" inside the 170dp card
    ViewGroup pager = decor.findViewById(R.id.order_viewpager);
    View page = null;
    // The page on show is the child whose left edge equals the pager's scroll offset. If no child
    // matches, page stays null and the next lookup throws.
    for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
    TextView pay = page.findViewById(R.id.action_textview);
    assertEquals(home.getString(R.string.order_list_pay_now), pay.getText().toString());
    // Pay now must have a height and end within its page, so the card does not cut it off.
    assertTrue(pay.getHeight() > 0 && pay.getBottom() <= page.getHeight());
    // The plural is picked for quantity 3 and formatted with 3, the 1 + 2 units carted above.
    assertEquals(home.getResources().getQuantityString(R.plurals.center_order_total_quantity, 3, 3),
        ((TextView) page.findViewById(R.id.items_total_quantity_textview)).getText().toString());
    // the order-again strip has its heading
    TextView heading = (TextView) ((ViewGroup) Robo.find(decor, CenterOrderAgainView.class).findViewById(R.id.layout_order_title)).getChildAt(0);
    // The strip's first child inside its title layout is taken as the heading and must carry the
    // buy-again text.
    assertEquals(home.getString(R.string.order_buy_again), heading.getText().toString());
    assertTrue(heading.getHeight() > 0);
    controller.destroy();
  }
}
