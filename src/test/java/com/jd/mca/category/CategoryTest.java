/*
 * Robolectric tests that drive the category screens against the backend that Robo starts once for
 * the class. The first test opens the home page on the category tab and waits for the four
 * top-level categories. It taps the first one, reads the second-level, third-level and product
 * lists of the result fragment nested in the tab, and adds a product to see the cart badge change.
 * The second test sets up an address and a cart through ApiFactory, then opens the result page on
 * its own. It checks the sort sheet's layout and choice, the cart bar's count, the mini cart, and
 * that checkout starts OrderConfirmActivity. Both tests wait with idleUntil rather than fixed
 * delays.
 */
package com.jd.mca.category;

import static com.jd.mca.Robo.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.api.entity.AggregateSku;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.settlement.OrderConfirmActivity;
import com.jd.mca.util.CommonUtil;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The category tab's tree, and a category's results with the shop's mini cart and its checkout. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

  /**
   * Runs once before any test in the class, so every screen below loads from a running backend.
   */
  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  /**
   * Measures and lays out at exactly 1080 by 5000 pixels so the RecyclerView binds its rows.
   * Without a layout pass, findViewHolderForAdapterPosition returns null. A position beyond the
   * rows that fit in 5000 pixels still returns null, and that fails here.
   */
  private static View laidOutRow(RecyclerView list, int position) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 5000);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /**
   * Reads the adapter's data list rather than its views, so it needs no layout. It assumes a
   * BaseQuickAdapter holding AggregateSku items; any other item type throws ClassCastException.
   */
  private static List<Long> skuIds(RecyclerView list) {
    List<Long> out = new ArrayList<>();
    for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((AggregateSku) o).getSkuId());
    return out;
  }

  @Test
  public void categoryTabShowsTreeAndProducts() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "category-tab-user");
    // The cart is emptied first so the single add at the end should show as a badge of 1.
    Robo.clearCart();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAG_NAV_TAB", "TAB_TAG_CATEGORY");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
    // The tab fragment is attached asynchronously, so wait for it before casting the tag lookup.
    idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_CATEGORY") != null);
    CategoryListFragment tab = (CategoryListFragment) home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_CATEGORY");
    RecyclerView firsts = tab.getMBinding().rvCategory;
    idleUntil(() -> firsts.getAdapter().getItemCount() == 4);
    assertEquals(4, firsts.getAdapter().getItemCount());

    // The rows are not bound until laidOutRow lays the list out, so a click on row 0 needs it
    // first.
    laidOutRow(firsts, 0).performClick();
    // The results appear as a child fragment of the tab, not of the activity.
    idleUntil(() -> !tab.getChildFragmentManager().getFragments().isEmpty());
    CategoryResultFragment result = (CategoryResultFragment) tab.getChildFragmentManager().getFragments().get(0);
    RecyclerView skus = result.getMBinding().rvCategoryResult;
    // A positive item count alone is not enough to continue; skuIds checks that the products
    // themselves have loaded.
    idleUntil(() -> skus.getAdapter() != null && skus.getAdapter().getItemCount() > 0 && !skuIds(skus).isEmpty());
    // Fresh food: Fruit, Vegetables, Dairy; Fruit's first shelf, Apples, holds both apples.
    assertEquals(3, result.getMBinding().rvCategorySecond.getAdapter().getItemCount());
    assertEquals(2, result.getMBinding().rvCategoryThird.getAdapter().getItemCount());
    assertEquals(List.of(1001L, 1002L), skuIds(skus));

    // The results lie on top of the tab: a finger on a product's add button puts it in the cart.
    Robo.tap(skus.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_cart_imageview));
    TextView badge = home.findViewById(R.id.bottom_view).findViewWithTag("TAB_TAG_CART").findViewById(R.id.cart_count_textview);
    // contentEquals compares with the CharSequence the TextView holds, without a toString on each
    // poll.
    idleUntil(() -> "1".contentEquals(badge.getText()));
    assertEquals("1", badge.getText().toString());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void categoryResultsFillMiniCartAndCheckOut() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "category-user");
    // Collects one value per API call; the wait for size 2 means both the address and the cart add
    // have answered before the page opens.
    List<Object> done = new ArrayList<>();
    ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)).subscribe(done::add);
    ApiFactory.getInstance().addCart(1011L, 2, null).subscribe(done::add);
    idleUntil(() -> done.size() == 2);

    // As CategoryUtil.jumpCategoryResult opens it away from the home tabs.
    CategoryResultActivity page = Robolectric.buildActivity(CategoryResultActivity.class,
        new Intent(app, CategoryResultActivity.class).putExtra("TAG_CAT_ID", 2L)).setup().get();
    // The shop id is set only once the page has loaded, and the fragment is read after that.
    idleUntil(() -> page.getMShopId() != null);
    CategoryResultFragment result = (CategoryResultFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    RecyclerView skus = result.getMBinding().rvCategoryResult;
    idleUntil(() -> !skuIds(skus).isEmpty());
    // Pantry, Pasta and rice, Pasta: spaghetti and penne.
    assertEquals(List.of(1011L, 1013L), skuIds(skus));

    // The sort button opens the sort types as full-width rows, each with its tick after its word; a tap on one sorts by it.
    Robo.tap(result.getMBinding().ivCategorySort);
    // The sort sheet is a popup that shows asynchronously after the tap.
    idleUntil(() -> Robo.popup() != null && Robo.popup().isShowing());
    ViewGroup sheet = (ViewGroup) Robo.popup().getContentView();
    RecyclerView types = sheet.findViewById(R.id.rv_sort_type);
    Robo.snap(sheet, "category-sort");
    // 1080 is the screen width here, so the sort rows span the full width.
    assertEquals(1080, types.getWidth());
    View high = types.getChildAt(3);
    assertTrue(high.findViewById(R.id.cb_sort_type).getLeft() >= high.findViewById(R.id.tv_sort_type).getRight());
    // The fifth row's bounds are mapped into the sheet's coordinates. A bottom at most 1920 means
    // the last row ends within the screen height.
    Rect last = new Rect(0, 0, 1080, types.getChildAt(4).getHeight());
    sheet.offsetDescendantRectToMyCoords(types.getChildAt(4), last);
    assertTrue(last.bottom <= 1920);
    Robo.tap(high);
    idleUntil(() -> !Robo.popup().isShowing());
    Thread.sleep(1100); // taps closer than a second count as one
    Robo.tap(result.getMBinding().ivCategorySort);
    // Reopened, the sheet is laid out again so its rows show the current choice; row 3 is the type
    // tapped before.
    Robo.laidOut(sheet);
    assertTrue(((CheckBox) types.getChildAt(3).findViewById(R.id.cb_sort_type)).isChecked());
    // Dismissed so the taps below reach the page, not the popup.
    Robo.popup().dismiss();

    // The shop's cart, filled before, shows in the bar and opens as the mini cart.
    idleUntil(() -> page.getMBinding().tvCartCount.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, page.getMBinding().tvCartCount.getVisibility());
    assertEquals("2", page.getMBinding().tvCartCount.getText().toString());
    // An add from the list shows in the bar at once.
    laidOutRow(skus, 1).findViewById(R.id.add_cart_imageview).performClick();
    idleUntil(() -> "3".contentEquals(page.getMBinding().tvCartCount.getText()));
    assertEquals("3", page.getMBinding().tvCartCount.getText().toString());
    page.getMBinding().llBottomCart.performClick();
    idleUntil(() -> page.getMBinding().layoutShopCart.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, page.getMBinding().layoutShopCart.getVisibility());
    assertEquals(1, page.getMBinding().rvShopCart.getAdapter().getItemCount());
    assertTrue(page.getMBinding().tvShopCartCheckout.isEnabled());

    page.getMBinding().tvShopCartCheckout.performClick();
    List<String> started = new ArrayList<>();
    // getNextStartedActivity removes one started intent per call. Each poll drains one into
    // started, so an activity started before OrderConfirmActivity does not hide it.
    idleUntil(() -> {
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) started.add(next.getComponent().getClassName());
      return started.contains(OrderConfirmActivity.class.getName());
    });
    // On failure, the message lists every activity class that was started.
    assertTrue(started.toString(), started.contains(OrderConfirmActivity.class.getName()));
  }
}
