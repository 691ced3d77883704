/*
 * Robolectric tests drive keyword search and the similar-products pages against the backend that
 * Robo.startBackend starts once for the class. Each test opens pages with intents built like the
 * app's own callers do, then waits on loaded data with idleUntil or Robo.assertEventually before
 * asserting. clickInRow lays a RecyclerView out so its rows exist before tapping them. cart()
 * reads the cart back through ApiFactory, and several tests set the pin "search-user" first, so
 * those tests share one backend cart. The StartIfNeeded shadow is registered through @Config so
 * that pages started with startActivityIfNeeded show up in getNextStartedActivity like any other
 * start.
 */
package com.jd.mca.search;

import static com.jd.mca.Robo.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.entity.AggregateSku;
import com.jd.mca.landing.adapter.ProductSimilarAdapter;
import com.jd.mca.util.CommonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Keyword search from the search page to its results, as the app's callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchTest.StartIfNeeded.class)
public class SearchTest {

  /** Robolectric records no start by startActivityIfNeeded: record it as the started activity it is. */
  @Implements(Activity.class)
  public static class StartIfNeeded extends ShadowActivity {
    /**
     * Robolectric injects the activity this shadow wraps, so the call can go through that
     * activity's own start path.
     */
    @RealObject Activity real;

    /**
     * This replaces the real method for every activity in these tests and always returns true, so
     * callers take the branch where the activity was started.
     */
    @Implementation
    protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
      // startActivityForResult is a start that Robolectric records, so
      // shadowOf(page).getNextStartedActivity() returns this intent.
      real.startActivityForResult(intent, requestCode, options);
      return true;
    }
  }

  @BeforeClass
  public static void startBackend() throws Exception {
    // Every page in these tests loads its data from this backend, so it must be running before any
    // activity is built.
    Robo.startBackend();
  }

  /** Clicks the first shown of the given views in the list row of an adapter position. */
  static void clickInRow(RecyclerView list, int position, int... ids) {
    // A fixed exact size of 1080 by 5000 px makes the list bind its rows; without measure and
    // layout, findViewHolderForAdapterPosition returns null and the next line throws. The position
    // must fall within those 5000 px for the same reason.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 5000);
    View row = list.findViewHolderForAdapterPosition(position).itemView;
    // The ids are tried in the order given, and the first one that exists and is shown gets the
    // click, so a caller can pass both the linear and the grid variant of a button and the layout
    // in use decides.
    for (int id : ids) {
      View v = row.findViewById(id);
      if (v != null && v.isShown()) {
        v.performClick();
        return;
      }
    }
    // When no id is given or none is shown, the row itself is clicked, as for the tag chips.
    row.performClick();
  }

  /** The search page as SearchUtil.jumpSearch opens it from a page other than home. */
  private static Intent searchIntent(Application app) {
    // The default word is empty, which is what makes an empty search get refused in the first
    // test.
    return new Intent(app, SearchActivity.class).putExtra("TAG_PAGE_ID", "categorypage")
        .putExtra("TAG_SOURCE", "category").putExtra("TAG_BATCH_ID", 0L).putExtra("TAG_ACTIVITY_ID", 0L)
        .putExtra("TAG_CAT_ID", 0L).putExtra("TAG_SKU_DEALS_ID", 0L).putExtra("TAG_ORIGIN_KEYWORD", "")
        .putExtra("TAG_SEARCH_DEFAULT_WORD", "");
  }

  /** The result page as SearchActivity opens it. */
  private static SearchResultActivity results(Application app, String keyword) throws Exception {
    // The cast picks the String overload of putExtra, because a bare null literal would be
    // ambiguous among the overloads.
    Intent intent = new Intent(app, SearchResultActivity.class).putExtra("TAG_KEYWORD", keyword)
        .putExtra("TAG_FROM_SEARCH", true).putExtra("TAG_BATCH_ID", 0L).putExtra("TAG_ACTIVITY_ID", 0L)
        .putExtra("TAG_CAT_ID", 0L).putExtra("TAG_ORIGIN_KEYWORD", (String) null).putExtra("TAG_SKU_DEALS_ID", 0L);
    SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    // The page is returned only once the first results have loaded, so callers can read the
    // adapter data straight away.
    idleUntil(() -> !page.getMSkuAdapter().getData().isEmpty());
    return page;
  }

  /** The backend's cart as the app reads it. */
  static String cart() throws Exception {
    // The cart request is asynchronous, so its result is collected into a list that the loop below
    // polls.
    List<Object> out = new ArrayList<>();
    ApiFactory.getInstance().getCartList(List.of(), null).subscribe(r -> out.add(r.getFirst().getData()));
    // The loop polls up to 100 times, 20 ms each with the main looper idled, about 2 s in all. If
    // nothing arrives, the method returns "[]". Callers match text such as "skuId=1002" against
    // the toString of the data.
    for (int i = 0; i < 100 && out.isEmpty(); i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    return String.valueOf(out);
  }

  private static List<Long> ids(SearchResultActivity page) {
    List<Long> out = new ArrayList<>();
    // Adapter order is kept, so the assertions compare the exact order of results.
    for (AggregateSku s : page.getMSkuAdapter().getData()) out.add(s.getSkuId());
    return out;
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void searchPageShowsHotWordsSuggestionsAndKeepsHistory() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SearchActivity page = Robolectric.buildActivity(SearchActivity.class, searchIntent(app)).setup().get();
    RecyclerView hot = page.getMBinding().rvHotWords;
    // Hot words arrive from the backend after setup, so the snapshot waits for them.
    idleUntil(() -> hot.getAdapter().getItemCount() > 0);
    Robo.snap(page.getWindow().getDecorView(), "search-page");
    // the search field's row starts below the status bar, which the page draws under
    assertTrue(((View) page.getMBinding().searchEdittext.getParent().getParent()).getTop() >= page.getStatusBarHeight());
    assertEquals(View.VISIBLE, page.getMBinding().llHotWords.getVisibility());

    // An empty keyword with no default word is refused: nothing opens.
    page.getMBinding().searchEdittext.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // Idling runs any posted start before the check below.
    ShadowLooper.idleMainLooper();
    assertNull(shadowOf(page).getNextStartedActivity());

    page.getMBinding().searchEdittext.setText("coff");
    RecyclerView suggest = page.getMBinding().searchSuggestList;
    // Suggestions load asynchronously after the text changes.
    idleUntil(() -> suggest.getVisibility() == View.VISIBLE && suggest.getAdapter().getItemCount() > 0);
    assertEquals(View.VISIBLE, suggest.getVisibility());

    page.getMBinding().searchEdittext.setText("coffee");
    page.getMBinding().searchEdittext.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    ShadowLooper.idleMainLooper();
    Intent next = shadowOf(page).getNextStartedActivity();
    assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("coffee", next.getStringExtra("TAG_KEYWORD"));

    // A fresh page shows the history, which proves that the search was saved and not only held by
    // the first page.
    SearchActivity again = Robolectric.buildActivity(SearchActivity.class, searchIntent(app)).setup().get();
    assertEquals(View.VISIBLE, again.getMBinding().historyLayout.getVisibility());
    // The newest search is at index 0.
    assertEquals("coffee", CommonUtil.INSTANCE.getSearchHistory(app).get(0));
  }

  @Test
  public void resultsMatchFilterByTagAndAddToCart() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Cart and subscribe calls from these pages are made under this pin.
    CommonUtil.INSTANCE.setPin(app, "search-user");
    // "green" names green apples (fruit) and green tea (coffee and tea).
    SearchResultActivity page = results(app, "green");
    assertEquals(List.of(1002L, 1016L), ids(page));

    RecyclerView tags = page.getMBinding().searchResultTitleLayout.rvTag;
    assertEquals(2, tags.getAdapter().getItemCount());
    // No ids are passed, so the first tag chip itself is clicked, and the list reloads filtered.
    clickInRow(tags, 0);
    idleUntil(() -> ids(page).size() == 1);
    assertEquals(List.of(1002L), ids(page));

    RecyclerView list = page.getMBinding().resultRecyclerview;
    // The first product row sits after the adapter's header rows, so its adapter position is the
    // header count.
    clickInRow(list, page.getMSkuAdapter().getHeaderLayoutCount(), R.id.linear_add_cart_imageview, R.id.grid_add_cart_imageview);
    // Adding to the cart is asynchronous, so the cart is polled until it holds the item.
    idleUntil(() -> cart().contains("skuId=1002"));
    assertTrue(cart().contains("skuId=1002"));
  }

  @Test
  public void outOfStockResultTakesNotifyMe() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "search-user");
    SearchResultActivity page = results(app, "oranges");
    AggregateSku oranges = page.getMSkuAdapter().getData().get(0);
    assertEquals(1004L, oranges.getSkuId());
    clickInRow(page.getMBinding().resultRecyclerview, page.getMSkuAdapter().getHeaderLayoutCount(),
        R.id.linear_subscribe_textview, R.id.grid_subscribe_iv);
    // The item was read before the click, so this wait depends on the click updating that same
    // object in the adapter data.
    idleUntil(oranges::getSubscribed);
    assertTrue(oranges.getSubscribed());
  }

  @Test
  public void similarProductsListAndAddToCart() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // As SimilarProductUtil opens it for a product: coffee beans.
    SimilarProductActivity page = Robolectric.buildActivity(SimilarProductActivity.class,
        new Intent(app, SimilarProductActivity.class).putExtra("TAG_SKU_ID", 1014L)).setup().get();
    RecyclerView list = page.findViewById(R.id.rv_similar);
    // The adapter may be set only after loading, so it is null-checked before its data is read.
    idleUntil(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    List<?> similar = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    // Its own shelf first (ground coffee, green tea), then the rest of the pantry.
    assertEquals(1015L, ((AggregateSku) similar.get(0)).getSkuId());
    assertEquals(1016L, ((AggregateSku) similar.get(1)).getSkuId());

    // Adapter position 0 is the first similar product, 1015 per the assertion above.
    clickInRow(list, 0, R.id.grid_add_cart_imageview);
    idleUntil(() -> cart().contains("skuId=1015"));
    assertTrue(cart().contains("skuId=1015"));

    // a product the shop doesn't hold has no similar products: the page opens empty, with no error
    SimilarProductActivity unknown = Robolectric.buildActivity(SimilarProductActivity.class,
        new Intent(app, SimilarProductActivity.class).putExtra("TAG_SKU_ID", 999L)).setup().get();
    TextView title = unknown.findViewById(R.id.tv_title);
    // The title is set asynchronously even when the list comes back empty.
    Robo.assertEventually(() -> "Similar products".contentEquals(title.getText()));
    assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) unknown.findViewById(R.id.rv_similar)).getAdapter()).getData().isEmpty());
    // A hidden state message means no error is shown for the empty result.
    assertEquals(View.GONE, unknown.findViewById(R.id.state_view_similar_product).findViewById(R.id.state_layout_msg).getVisibility());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void soldOutResultShowsItsSimilarProductsThatOpenAndAddToCart() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "search-user");
    // Clearing the cart first means the final check passes only through this tap's add.
    Robo.clearCart();
    View home = Robo.searchFromStart("oranges").getWindow().getDecorView();
    // The results view may not be inflated yet, so it is null-checked. Two items are expected: the
    // sold-out product and its similar-products cell.
    Robo.assertEventually(() -> home.findViewById(R.id.result_recyclerview) != null
        && ((BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.result_recyclerview)).getAdapter()).getData().size() == 2);
    RecyclerView results = home.findViewById(R.id.result_recyclerview);
    // oranges (sold out), then the cell with their in-stock similar products: the rest of the fruit shelf first
    AggregateSku cell = (AggregateSku) ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().get(1);
    // Element type 3 marks the cell holding similar products rather than a single product.
    assertEquals(3, (int) cell.getElemType());
    assertEquals(1001L, cell.getSkuItemVMList().get(0).getSkuId());
    Robo.snap(home, "search-sold-out-similar");
    // Header count plus 1 is the adapter position of the second data item, the similar cell.
    Robo.tap(results.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) results.getAdapter()).getHeaderLayoutCount() + 1).itemView);
    Robo.assertEventually(() -> home.findViewById(R.id.rv_similar) != null && ((RecyclerView) home.findViewById(R.id.rv_similar)).getChildCount() > 0);
    RecyclerView similar = home.findViewById(R.id.rv_similar);
    // The opened list shows exactly the cell's items, in the same order.
    assertEquals(cell.getSkuItemVMList(), ((BaseQuickAdapter<?, ?>) similar.getAdapter()).getData());
    Robo.snap(home, "search-similar-products");
    Robo.tap(similar.getChildAt(0).findViewById(R.id.grid_add_cart_imageview));
    Robo.assertEventually(() -> cart().contains("skuId=1001"));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void searchSimilarPageListsTheProductsSimilarItems() throws Exception {
    // a product whose similar items are four of the home's deal row, as the page reads it from its companion
    List<AggregateSku> row = Robo.await(ApiFactory.getInstance().getHomeData(null)).getData().getHomePageList().get(0).getCmsFloorList()
        .stream().filter(f -> f.getName().equals("APP_SKU_ONE_ROW_SCROLL")).findFirst().get().getValue().getSkus();
    Gson gson = new Gson();
    // The JSON tree lets skuItemVMList be added without a setter before the tree is turned back
    // into an AggregateSku.
    JsonObject sku = gson.toJsonTree(row.get(0)).getAsJsonObject();
    sku.add("skuItemVMList", gson.toJsonTree(row.subList(1, 5)));
    // The page reads its product from the companion and is built with no intent, so this must be
    // set before the build.
    SearchSimilarActivity.Companion.setSku(gson.fromJson(sku, AggregateSku.class));
    // visible() attaches the window so rows are laid out, and then the child count equals the
    // number of similar items.
    SearchSimilarActivity page = Robolectric.buildActivity(SearchSimilarActivity.class).setup().visible().get();
    Robo.snap(page.getWindow().getDecorView(), "search-similar");
    RecyclerView list = page.findViewById(R.id.rv_similar);
    assertEquals(4, list.getChildCount());
    // A height above 0 shows the last row was laid out and not collapsed.
    assertTrue(list.getChildAt(3).getHeight() > 0);
  }

  /** The first row of the similar products page for coffee beans, laid out. */
  private static ProductSimilarAdapter.SimilarProductViewHolder similarRow() throws Exception {
    SimilarProductActivity page = Robolectric.buildActivity(SimilarProductActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SimilarProductActivity.class).putExtra("TAG_SKU_ID", 1014L)).setup().get();
    RecyclerView list = page.findViewById(R.id.rv_similar);
    idleUntil(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    // The layout binds rows so that the view holder at position 0 exists to be returned.
    Robo.laidOut(list);
    return (ProductSimilarAdapter.SimilarProductViewHolder) list.findViewHolderForAdapterPosition(0);
  }

  @Test
  public void similarRowBoundAgainReportsAPromotionTapOnce() throws Exception {
    ProductSimilarAdapter.SimilarProductViewHolder row = similarRow();
    ProductSimilarAdapter adapter = (ProductSimilarAdapter) row.getBindingAdapter();
    // bound again twice, as when the row scrolls out and back
    adapter.bindViewHolder(row, 0);
    adapter.bindViewHolder(row, 0);
    List<Integer> taps = new ArrayList<>();
    // itemClicks emits the position tapped, which here is 0.
    adapter.itemClicks().subscribe(taps::add);
    // settle lets pending main-thread work run before and after the tap.
    Robo.settle(5);
    row.getGridPromoAdapter().clickItem(0); // a tap on the row's first promotion
    Robo.settle(5);
    assertEquals(List.of(0), taps);
  }

  @Test
  public void similarRowBoundToAnUntaggedItemShowsNoTag() throws Exception {
    ProductSimilarAdapter.SimilarProductViewHolder row = similarRow();
    ProductSimilarAdapter adapter = (ProductSimilarAdapter) row.getBindingAdapter();
    Gson gson = new Gson();
    // The first item goes through JSON to gain a tagText, and setData then replaces it so that
    // position 0 is tagged.
    JsonObject tagged = gson.toJsonTree(adapter.getData().get(0)).getAsJsonObject();
    tagged.addProperty("tagText", "Bestseller");
    adapter.setData(0, gson.fromJson(tagged, AggregateSku.class));
    adapter.bindViewHolder(row, 0);
    adapter.bindViewHolder(row, 1); // the row reused for the next item, which has no tag
    assertEquals(View.GONE, row.itemView.findViewById(R.id.tag_textview).getVisibility());
  }
}
