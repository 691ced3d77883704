/*
 * Drives the home screen, opened on its deals tab, to the SKU-pool waterfall at the end of the
 * floor list and checks its content, layout, add-to-cart and product navigation. The test waits
 * for floors to load, scrolls to the last one, then waits for the waterfall and its inner SKU
 * list, whose adapter data it reads through DiscoveryTest.skus. Layout checks compare the window
 * positions of the title, search bar, first card, picture and tab strip. It then adds the first
 * SKU to the cart, checks the cart total through the API, and opens and closes a product page on
 * the tab's child back stack.
 */
package com.jd.mca.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.deals.widget.DealsTabSkuWaterfallView;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.product.ProductDetailFragment;
import com.jd.mca.util.CommonUtil;
import java.util.ArrayList;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The deals tab's SKU-pool waterfall (the tab row and the pool are in DiscoveryTest). */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  @Config(qualifiers = "w1080dp-h1920dp") // the code sizes floors from the screen that the shots draw
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void poolWaterfallTabListsItsSkusAndAddsToCart() throws Exception {
    // The pin is set before the home screen is built, so it is in place when the tab first loads
    // and when the cart total is read later.
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "deals-user");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAG_NAV_TAB", "TAB_TAG_DEALS")).setup().visible().get();
    View tab = home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_DEALS").requireView();
    RecyclerView floors = tab.findViewById(R.id.deals_recyclerview);
    Robo.idleUntil(() -> floors.getAdapter().getItemCount() > 1);
    // The waterfall is searched for only after this scroll, because a RecyclerView creates views
    // just for positions near those on screen.
    floors.scrollToPosition(floors.getAdapter().getItemCount() - 1);
    Robo.idleUntil(() -> Robo.find(floors, DealsTabSkuWaterfallView.class) != null);
    View pool = Robo.find(floors, DealsTabSkuWaterfallView.class);
    // Both parts of the condition are needed: the inner list may not exist yet, and once it does
    // it may still have no children.
    Robo.idleUntil(() -> pool.findViewById(R.id.deals_tab_sku_recyclerview) != null
        && ((RecyclerView) pool.findViewById(R.id.deals_tab_sku_recyclerview)).getChildCount() > 0);
    RecyclerView skus = pool.findViewById(R.id.deals_tab_sku_recyclerview);
    assertEquals(15, DiscoveryTest.skus(skus).size());
    assertEquals(1001L, DiscoveryTest.skus(skus).get(0).getSkuId());
    // the pool's tab shows its icon and, below it, its title inside the tab strip
    Robo.snap(home.getWindow().getDecorView(), "deals-pool");
    // the title lies below the status bar; the first card lines up with the search bar, its picture fills it inside its padding
    View card = skus.getChildAt(0), picture = card.findViewById(R.id.sku_image_view);
    int[] titleAt = new int[2], barAt = new int[2], cardAt = new int[2];
    tab.findViewById(R.id.tv_deals_title).getLocationInWindow(titleAt);
    tab.findViewById(R.id.deals_search_layout).getLocationInWindow(barAt);
    card.getLocationInWindow(cardAt);
    assertTrue(titleAt[1] >= home.getStatusBarHeight());
    assertEquals(barAt[0], cardAt[0]);
    // The picture's left offset must be matched on the right side. With a left of 24 in a card 500
    // wide, the picture must be exactly 452 wide.
    assertTrue(picture.getLeft() > 0 && picture.getWidth() == card.getWidth() - 2 * picture.getLeft());
    View strip = pool.findViewById(R.id.deals_tab_layout);
    TextView title = strip.findViewById(R.id.tab_textview);
    assertEquals("Deals of the week", title.getText().toString());
    int[] at = new int[2], stripAt = new int[2];
    title.getLocationInWindow(at);
    strip.getLocationInWindow(stripAt);
    assertTrue(title.getHeight() > 0 && at[1] + title.getHeight() <= stripAt[1] + strip.getHeight());

    skus.getChildAt(0).findViewById(R.id.deals_add_cart_imageview).performClick();
    // A one-element array lets the lambda, which can only capture effectively final locals, store
    // the latest total.
    int[] inCart = {0};
    Robo.idleUntil(() -> {
      ApiFactory.getInstance().getCartData(new ArrayList<>()).subscribe(r -> inCart[0] = r.getData().getTotalNum());
      return inCart[0] == 1;
    });
    assertEquals(1, inCart[0]);

    // A pool product opens on top of the tab: a finger on its back arrow closes it.
    Fragment tabPage = home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_DEALS");
    Robo.tap(skus.getChildAt(0));
    // The product page goes on the tab's child back stack, so one entry means it is open, and zero
    // after the back tap means it has closed.
    Robo.idleUntil(() -> tabPage.getChildFragmentManager().getBackStackEntryCount() == 1);
    Fragment product = tabPage.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ProductDetailFragment).findFirst().get();
    Robo.tap(product.requireView().findViewById(R.id.expanded_back_imageview));
    Robo.idleUntil(() -> tabPage.getChildFragmentManager().getBackStackEntryCount() == 0);
    assertEquals(0, tabPage.getChildFragmentManager().getBackStackEntryCount());
  }
}
