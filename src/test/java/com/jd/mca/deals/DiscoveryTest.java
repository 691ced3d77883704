/*
 * Covers four discovery screens under Robolectric: the deals tab and a deal pool's results with
 * price sorting and the price filter panel, the flash sale's wave tabs, best-seller categories
 * leading to a ranking, and the SKU landing page. Each test builds its activity from an intent and
 * waits with idleUntil for loaded data. It then reads adapter data through the static helpers skus
 * and flashSkus and compares window positions. The sort and filter taps are spaced by pauses of
 * more than a second.
 */
package com.jd.mca.deals;

import static com.jd.mca.Robo.find;
import static com.jd.mca.Robo.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.entity.AggregateSku;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.jd.mca.api.entity.FlashAggregateEntity;
import com.jd.mca.bestseller.BestSellerCategoryActivity;
import com.jd.mca.bestseller.BestSellerDetailActivity;
import com.jd.mca.bestseller.adapter.BestSellerCategoryAdapter;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.cms.widget.CMSSkuScrollView;
import com.jd.mca.landing.LandingPageActivity;
import com.jd.mca.landing.widget.LandingPageMainSkuView;
import com.jd.mca.landing.widget.LandingPageSimilarProductView;
import java.util.ArrayList;
import com.jd.mca.flash.FlashListActivity;
import com.jd.mca.flash.widget.FlashSkuFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.jd.mca.main.HomeActivity;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Discovery pages: the deals tab and a deal pool, flash sale waves, best sellers and the SKU landing page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  /**
   * Returns the list's data straight from its BaseQuickAdapter, cast without a check to
   * AggregateSku. DealsTest also reads its lists through this helper.
   */
  @SuppressWarnings("unchecked")
  static List<AggregateSku> skus(RecyclerView list) {
    return (List<AggregateSku>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void dealsTabAndPoolResultsWithSortAndFilter() throws Exception {
    // The TAG_NAV_TAB extra opens the deals tab at start, so its fragment is found under that tag
    // right after setup.
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAG_NAV_TAB", "TAB_TAG_DEALS")).setup().get();
    View tab = home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_DEALS").requireView();
    // The scroll view can be present before its list is filled, so the condition asks for both.
    idleUntil(() -> find(tab, CMSSkuScrollView.class) != null && !skus((RecyclerView) find(tab, CMSSkuScrollView.class)).isEmpty());
    List<AggregateSku> deals = skus((RecyclerView) find(tab, CMSSkuScrollView.class));
    assertEquals(15, deals.size());
    assertEquals("Apples, red, 1 kg", deals.get(0).getSkuName());

    // a deal pool's results, opened as a promotion link opens them
    Intent link = new Intent(RuntimeEnvironment.getApplication(), DealsResultActivity.class)
        .putExtra("TAG_URL", "https://shop.example/promotion?poolId=900&title=Deals")
        .putExtra("TAG_SKU_POOL_ID", "900").putExtra("TAG_TITLE", "Deals");
    // The results page is built straight from the intent, with no home screen behind it.
    DealsResultActivity page = Robolectric.buildActivity(DealsResultActivity.class, link).setup().get();
    RecyclerView results = page.findViewById(R.id.result_recyclerview);
    idleUntil(() -> skus(results).size() == 15);
    assertEquals(15, skus(results).size());

    View sort = page.findViewById(R.id.layout_deals_title);
    sort.findViewById(R.id.price_layout).performClick();
    // The first price tap puts the cheapest deal first: SKU 1011 at 0.89.
    idleUntil(() -> skus(results).get(0).getSkuId() == 1011L);
    assertEquals("0.89", skus(results).get(0).getPrice());
    Thread.sleep(1100); // taps closer than a second count as one
    sort.findViewById(R.id.price_layout).performClick();
    // The second tap reverses the order, so the dearest deal, SKU 1029 at 39.99, comes first.
    idleUntil(() -> skus(results).get(0).getSkuId() == 1029L);
    assertEquals("39.99", skus(results).get(0).getPrice());

    Robo.tap(sort.findViewById(R.id.filter_layout));
    // The filter tap shows a PopupWindow, and Robolectric's application shadow hands back the
    // latest one shown.
    PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    View panel = filter.getContentView().findViewById(R.id.content_layout);
    TextView min = panel.findViewById(R.id.min_price_edittext), max = panel.findViewById(R.id.max_price_edittext);
    TextView confirm = filter.getContentView().findViewById(R.id.result_count_textview);
    // The expected label is formatted from the same string resource with the count, so it matches
    // whatever text that resource holds.
    String fifteen = page.getString(R.string.search_filter_result_count, "15");
    idleUntil(() -> confirm.getText().toString().equals(fifteen));
    Robo.snap(filter.getContentView(), "deals-filter");
    // a panel below the status bar: min and max price side by side, Reset and Show results a row at its foot
    assertTrue(panel.getTop() >= page.getStatusBarHeight());
    assertTrue(min.getRight() < max.getLeft() && min.getHint().length() > 0 && max.getHint().length() > 0);
    View reset = panel.findViewById(R.id.clear_textview);
    // The confirm button's parent has its bottom at the panel's height, so the button row ends at
    // the panel's bottom edge.
    assertTrue(reset.getRight() < confirm.getLeft() && ((View) confirm.getParent()).getBottom() == panel.getHeight());
    min.setText("0");
    max.setText("5");
    String seven = page.getString(R.string.search_filter_result_count, "7");
    // Bounds of 0 and 5 leave 7 of the 15 deals, and the label shows that count before anything is
    // confirmed.
    idleUntil(() -> confirm.getText().toString().equals(seven));
    Robo.tap(confirm);
    idleUntil(() -> skus(results).size() == 7);
    assertEquals(7, skus(results).size());
    // Each price string is parsed as a double and must not exceed the max of 5.
    assertTrue(skus(results).stream().allMatch(s -> Double.parseDouble(s.getPrice()) <= 5));
    assertEquals(1004L, skus(results).get(0).getSkuId());

    // a min price with no max is no price filter: Show results closes the panel and lists every deal
    Thread.sleep(1100);
    Robo.tap(sort.findViewById(R.id.filter_layout));
    min.setText("1");
    // With a min of 1 and an empty max, the label returns to the fifteen text, as the wait below
    // expects.
    max.setText("");
    idleUntil(() -> confirm.getText().toString().equals(fifteen));
    // Another pause keeps the confirm tap from counting as one with the taps before it.
    Thread.sleep(1100);
    Robo.tap(confirm);
    idleUntil(() -> !filter.isShowing() && skus(results).size() == 15);
    assertTrue(!filter.isShowing());
    assertEquals(15, skus(results).size());
  }

  @Test
  public void flashSaleWavesShowAsTimeTabs() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlashListActivity.class)
        .putExtra("TAG_ACTIVITY_ID", 0L).putExtra("TAG_SKU_ID", 0L);
    FlashListActivity page = Robolectric.buildActivity(FlashListActivity.class, intent).setup().get();
    SmartTabLayout tabs = page.findViewById(R.id.flash_tab_layout);
    ViewPager waves = page.findViewById(R.id.flash_viewpager);
    // Waits for the pager's adapter and for wave 0's page to list its five SKUs; flashSkus gives
    // an empty list until that page has its view.
    idleUntil(() -> waves.getAdapter() != null && flashSkus(page, 0).size() == 5);
    // There are three waves: the first tab reads as ending, and the second as starting later.
    assertEquals(3, waves.getAdapter().getCount());
    assertEquals(page.getString(R.string.flash_list_ends_in), tabText(tabs, 0));
    assertEquals(page.getString(R.string.flash_starts_in), tabText(tabs, 1));
    assertEquals(1014L, flashSkus(page, 0).get(0).getSku().getSkuId());

    tabs.getTabAt(1).performClick();
    // Selecting tab 1 moves the pager there; the wait then holds until wave 1's page lists its
    // three SKUs.
    idleUntil(() -> flashSkus(page, 1).size() == 3);
    assertEquals(1, waves.getCurrentItem());
    assertEquals(1018L, flashSkus(page, 1).get(0).getSku().getSkuId());
  }

  /**
   * Reads the time label inside tab i of the strip.
   */
  static String tabText(SmartTabLayout tabs, int i) {
    return ((TextView) tabs.getTabAt(i).findViewById(R.id.time_current_textview)).getText().toString();
  }

  /** The SKUs the wave's page lists, empty until it has loaded. */
  @SuppressWarnings("unchecked")
  static List<FlashAggregateEntity> flashSkus(FlashListActivity page, int wave) {
    // Wave pages are looked for one level down, among each top-level fragment's child fragments.
    for (Fragment list : page.getSupportFragmentManager().getFragments()) {
      for (Fragment f : list.getChildFragmentManager().getFragments()) {
        // Pages are matched by their TAG_POSITION argument, and a page whose view is not created
        // yet is passed over.
        if (f instanceof FlashSkuFragment && f.getArguments().getInt("TAG_POSITION") == wave && f.getView() != null) {
          RecyclerView skus = f.getView().findViewById(R.id.flash_recyclerview);
          return (List<FlashAggregateEntity>) ((BaseQuickAdapter<?, ?>) skus.getAdapter()).getData();
        }
      }
    }
    // When no loaded page exists for the wave, an empty list is returned, so size checks inside a
    // wait keep failing until the page loads.
    return List.of();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void bestSellerCategoriesOpenTheirRanking() throws Exception {
    BestSellerCategoryActivity page = Robolectric.buildActivity(BestSellerCategoryActivity.class).setup().get();
    RecyclerView categories = page.findViewById(R.id.rv_best_seller_category);
    BestSellerCategoryAdapter adapter = (BestSellerCategoryAdapter) categories.getAdapter();
    idleUntil(() -> !adapter.getData().isEmpty());
    assertEquals(4, adapter.getData().size());
    assertEquals("Fresh food", adapter.getData().get(0).getCateName());
    assertEquals(3, adapter.getData().get(0).getSkuVOList().size());

    // The list is measured and laid out by hand at 1080 wide and at most 1920 tall, so its rows
    // have real sizes for the snapshot and the position checks.
    categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    categories.layout(0, 0, 1080, 1920);
    Robo.snap(page.getWindow().getDecorView(), "best-sellers");
    // Adapter position getHeaderLayoutCount() is the first category row, after any header views;
    // the rv_sku inside it holds that category's cards.
    RecyclerView row = categories.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.findViewById(R.id.rv_sku);
    assertEquals(3, row.getChildCount()); // a row's three cards side by side, the last within the row
    assertTrue(row.getChildAt(2).getRight() <= row.getWidth());
    assertTrue(backTop(page) >= page.getStatusBarHeight());
    Robo.tap(categories.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.findViewById(R.id.cl_title));
    // The title tap starts the detail page; its intent is taken from the shadow and used to build
    // BestSellerDetailActivity directly.
    Intent next = shadowOf(page).getNextStartedActivity();
    assertEquals("Fresh food", next.getStringExtra("TAG_TITLE"));
    BestSellerDetailActivity detail = Robolectric.buildActivity(BestSellerDetailActivity.class, next).setup().visible().get();
    RecyclerView ranking = detail.findViewById(R.id.rv_sku);
    idleUntil(() -> skus(ranking).size() == 10);
    assertEquals(10, skus(ranking).size());
    assertEquals(1007L, skus(ranking).get(0).getSkuId());
    Robo.snap(detail.getWindow().getDecorView(), "best-seller-ranking");
    assertTrue(backTop(detail) >= detail.getStatusBarHeight());
    View add = ranking.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_to_cart);
    assertTrue(add.getWidth() > 0 && add.getHeight() > 0);
    // The cart is emptied first so that a total of exactly 1 counts only this tap, and it is
    // emptied again at the end.
    Robo.clearCart();
    Robo.tap(add);
    Robo.assertEventually(() -> Robo.await(ApiFactory.getInstance().getCartData(List.of())).getData().getTotalNum() == 1);
    Robo.clearCart();
  }

  /** The top of the page's back arrow in its window. */
  static int backTop(android.app.Activity page) {
    int[] at = new int[2];
    page.findViewById(R.id.back_imageview).getLocationInWindow(at);
    return at[1];
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void skuLandingPageShowsTheSkuAndSimilarOnes() throws Exception {
    // The page is opened with SKU 1014, whose similar list should start with SKU 1015.
    LandingPageActivity page = Robolectric.buildActivity(LandingPageActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LandingPageActivity.class).putExtra("TAG_SKU_ID", 1014L)).setup().get();
    View root = page.getWindow().getDecorView();
    // Both the main SKU view and the similar-products view must exist before either one is read.
    idleUntil(() -> find(root, LandingPageMainSkuView.class) != null && find(root, LandingPageSimilarProductView.class) != null);
    View main = find(root, LandingPageMainSkuView.class);
    assertEquals("Coffee beans, 1 kg", ((TextView) main.findViewById(R.id.sku_title_textview)).getText().toString());
    RecyclerView similar = find(root, LandingPageSimilarProductView.class).findViewById(R.id.rv_similar_product);
    assertEquals(1015L, skus(similar).get(0).getSkuId());
    Robo.snap(root, "landing-page");
    int[] backAt = new int[2];
    page.findViewById(R.id.back_imageview).getLocationInWindow(backAt);
    assertTrue(backAt[1] >= page.getStatusBarHeight()); // the back arrow lies below the status bar
    // The similar-products view must be exactly as wide as the landing list.
    assertEquals(page.findViewById(R.id.landing_recyclerview).getWidth(), find(root, LandingPageSimilarProductView.class).getWidth());

    main.findViewById(R.id.btn_add_cart).performClick();
    int[] inCart = {0};
    // Each check sends a new cart request whose subscriber stores the total; the wait ends once
    // that total reads 1.
    idleUntil(() -> {
      ApiFactory.getInstance().getCartData(new ArrayList<>()).subscribe(r -> inCart[0] = r.getData().getTotalNum());
      return inCart[0] == 1;
    });
    assertEquals(1, inCart[0]);
  }
}
