/*
 * Robolectric test of the coupon centre, signed in as one member. It moves the pager to page 1 to
 * reach the unclaimed tab, clicks the first coupon, and polls getAllCoupons until one coupon is
 * claimed. A fresh CouponListActivity then shows that coupon on the claimed tab with its Use
 * button and amount. After the cart is reset to one product, Use opens SearchResultActivity. There
 * the test checks the promotion bar's text and layout, and that its cart link opens HomeActivity
 * on the cart tab.
 */
package com.jd.mca.center;


import static com.jd.mca.Robo.assertEventually;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.search.SearchResultActivity;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.widget.PromotionProgressView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The coupon centre's unclaimed tab lists the coupons to claim; a claimed one then lists on the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class CouponListTest {

  /**
   * Runs once before the class's test, so the coupon lists and API calls have a backend.
   */
  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void claimFromUnclaimedTab() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "member@example.com");
    CouponListActivity page = Robolectric.buildActivity(CouponListActivity.class).setup().visible().get();
    // Page 1 of the pager holds the unclaimed tab; idling the main looper lets its fragment be
    // created.
    page.getMBinding().voucherViewpager.setCurrentItem(1);
    ShadowLooper.idleMainLooper();
    CouponListActivity.UnclaimedVoucherFragment tab = null;
    // If several fragments match, the last one wins. If none matches, tab stays null and the next
    // line throws.
    for (Fragment f : page.getSupportFragmentManager().getFragments()) {
      if (f instanceof CouponListActivity.UnclaimedVoucherFragment) tab = (CouponListActivity.UnclaimedVoucherFragment) f;
    }
    RecyclerView list = tab.getMBinding().voucherUnclaimedRecyclerview;
    // the adapter counts its empty view as an item: wait for the coupons themselves
    assertEventually(() -> !((CouponListActivity.VoucherListAdapter) list.getAdapter()).getData().isEmpty());
    // A measure with 0 specs is UNSPECIFIED. The layout at 1080 by 1920 then creates child views,
    // so getChildAt(0) is not null.
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    list.getChildAt(0).performClick();

    // A one-element array so the subscribe lambda can write the count. Each poll starts a new
    // request, and the check may read the count from an earlier poll.
    int[] claimed = {0};
    assertEventually(() -> {
      ApiFactory.getInstance().getAllCoupons().subscribe(r -> claimed[0] = r.getData().getContent().size());
      return claimed[0] == 1;
    });

    // reopened, the "my" tab lists the claimed coupon, ready to use, as a fixed amount off
    CouponListActivity again = Robolectric.buildActivity(CouponListActivity.class).setup().visible().get();
    CouponListActivity.ClaimedVoucherFragment mine = null;
    for (Fragment f : again.getSupportFragmentManager().getFragments()) {
      if (f instanceof CouponListActivity.ClaimedVoucherFragment) mine = (CouponListActivity.ClaimedVoucherFragment) f;
    }
    RecyclerView my = mine.getMBinding().voucherClaimedAvailableRecyclerview;
    assertEventually(() -> ((CouponListActivity.VoucherListAdapter) my.getAdapter()).getData().size() == 1);
    my.measure(0, 0);
    my.layout(0, 0, 1080, 1920);
    View row = my.getChildAt(0);
    assertEquals(View.VISIBLE, row.findViewById(R.id.btn_coupon_use).getVisibility());
    String amount = ((TextView) row.findViewById(R.id.tv_discount_amount)).getText().toString();
    // The amount must start with €5 and end with the localized "off" word; on failure it prints
    // the text it found.
    assertTrue(amount, amount.startsWith("€5") && amount.endsWith(again.getString(R.string.common_off)));
    Robo.snap(again.getWindow().getDecorView(), "coupons-my-tab");

    // a tap on the coupon's Use opens its products; their bar reads the goal, its progress, and the cart row
    Robo.clearCart();
    Robo.await(ApiFactory.getInstance().addCart(1006L, 1, null));
    Robo.tap(row.findViewById(R.id.btn_coupon_use));
    SearchResultActivity results = Robo.opened(SearchResultActivity.class);
    PromotionProgressView bar = results.findViewById(R.id.promotion_progress_view);
    TextView cart = bar.findViewById(R.id.tv_cart);
    assertEventually(() -> bar.isShown() && cart.getText().toString().equals(results.getString(R.string.promo_progress_cart_count, 1)));
    assertEventually(() -> !results.getMSkuAdapter().getData().isEmpty());
    View root = results.getWindow().getDecorView();
    Robo.snap(root, "coupon-results-progress");
    View words = bar.findViewById(R.id.tv_promotion_content), progress = bar.findViewById(R.id.pb_promotion);
    View title = bar.findViewById(R.id.tv_price_title), total = bar.findViewById(R.id.tv_total_price);
    // The progress bar sits below the promotion words and is wider than half the window.
    assertTrue(progress.getTop() >= words.getBottom() && progress.getWidth() > root.getWidth() / 2);
    assertTrue(((TextView) words).getText().toString().contains("5 off 30")); // the bar runs to the coupon's threshold
    // Title, total and cart run left to right in one parent, and that parent sits below the
    // progress bar.
    assertTrue(((TextView) title).getText().length() > 0 && title.getRight() <= total.getLeft() && total.getRight() <= cart.getLeft()
        && cart.getParent() == total.getParent() && ((View) cart.getParent()).getTop() >= progress.getBottom());
    Robo.tap(cart);
    assertEquals("TAB_TAG_CART", Robo.opened(HomeActivity.class).getCurrTab());
  }
}
