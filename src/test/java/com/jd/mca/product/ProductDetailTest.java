/*
 * Robolectric tests that drive the product detail screen through whole user flows against the
 * backend Robo.startBackend starts. The helpers open ProductDetailActivity with the intent extras,
 * find the ProductDetailFragment by searching nested fragment managers, and wait until its bottom
 * bar shows. Rows are tapped only after a forced layout pass at a fixed 1080 by 1920 size, because
 * a RecyclerView row has no view holder until it is laid out. Within each test the steps build on
 * one another: the coupon, the cart, the reviews and the address all change server state that
 * later asserts read back.
 */
package com.jd.mca.product;

import static com.jd.mca.Robo.await;
import static com.jd.mca.Robo.idleUntil;
import static com.jd.mca.Robo.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.body.AddressSearchDetailParam;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.api.entity.CartSku;
import com.jd.mca.api.entity.CouponEntity;
import com.jd.mca.api.entity.DeliveryAddressEntity;
import com.jd.mca.api.entity.ReviewEntity;
import com.jd.mca.base.RxBaseQuickAdapter;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.util.AddressUtil;
import com.jd.mca.search.SearchResultActivity;
import com.jd.mca.util.CommonUtil;
import androidx.viewpager.widget.ViewPager;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The product detail screen, opened with the extras ProductUtil.jumpProductDetail gives it. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  static ProductDetailFragment open(long skuId) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
        .putExtra("TAG_SKU_ID", skuId).putExtra("TAG_SKU_NAME", "").putExtra("TAG_SKU_IMAGE", "")
        .putExtra("TAG_KEYWORD", "TERM_UNKNOWN").putExtra("TAG_SKU_BOTTOM_TAB", true);
    // setup() takes the activity through create, start and resume before shown starts polling for
    // the fragment.
    return shown(Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get().getSupportFragmentManager());
  }

  /** The detail fragment that the manager or one of its fragments holds; or null. */
  static ProductDetailFragment detail(FragmentManager manager) {
    // Searches depth first through each fragment's child manager. Without the recursion, shown
    // would miss a detail fragment nested inside another fragment.
    for (Fragment f : manager.getFragments()) {
      ProductDetailFragment detail = f instanceof ProductDetailFragment ? (ProductDetailFragment) f : detail(f.getChildFragmentManager());
      if (detail != null) return detail;
    }
    return null;
  }

  /** The detail fragment that the manager holds, once its bottom bar shows. */
  static ProductDetailFragment shown(FragmentManager manager) throws Exception {
    // getView is checked before getMBinding so the binding is never read before the fragment's
    // view exists; detail is called again on each poll because the fragment may not exist yet.
    idleUntil(() -> detail(manager) != null && detail(manager).getView() != null
        && detail(manager).getMBinding().productBottomView.getVisibility() == View.VISIBLE);
    // Looked up again after the wait rather than kept from the poll.
    return detail(manager);
  }

  /** Taps the first result on the search page, back on top as after a page over it closes; the product page it opens. */
  static ActivityController<ProductDetailActivity> fromSearch(ActivityController<SearchResultActivity> search) throws Exception {
    // Pausing and resuming before each tap lets the same search page open a second product page
    // after the first one is destroyed.
    SearchResultActivity results = search.pause().resume().get();
    Robo.settle(10);
    Robo.laidOut(results.getWindow().getDecorView());
    // Adapter positions count header views, so the first result sits at the header count: with one
    // header it is position 1.
    Robo.tap(results.getMBinding().resultRecyclerview.findViewHolderForAdapterPosition(results.getMSkuAdapter().getHeaderLayoutCount()).itemView);
    // Returns the controller rather than the activity so the caller can destroy the page before
    // opening another.
    return Robo.openedController(ProductDetailActivity.class);
  }

  /** Lays out the list and taps the row at the adapter position. */
  static void tapRow(RecyclerView list, int position) throws Exception {
    // Scrolling first makes the target position one the next layout will bind.
    list.scrollToPosition(position);
    // Each poll measures at exactly 1080 wide and at most 1920 tall, then lays out. The holder
    // appears only after such a pass, and the poll repeats until it does.
    idleUntil(() -> { list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)); list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position) != null; });
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  static Object field(Object o, String name) throws Exception {
    // getDeclaredField sees only fields declared on the runtime class itself, so a field inherited
    // from a superclass throws NoSuchFieldException.
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  static String basicName(ProductDetailFragment f) {
    return ((TextView) f.getMBinding().productBasicView.findViewById(R.id.sku_name_textview)).getText().toString();
  }

  static ReviewEntity review(RxBaseQuickAdapter<?, ?> adapter, int i) {
    // The cast fails with ClassCastException if the adapter holds anything other than reviews.
    return (ReviewEntity) adapter.getData().get(i);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void detailShowsTheSkuAndItsActionsWork() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "detail-user");
    // an address saved from a picked place, as the editor sends it back
    DeliveryAddressEntity place = await(ApiFactory.getInstance().getAddressDetail(new AddressSearchDetailParam("P3"))).getData();
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31", place.getIsoCode(),
        place.getNationName(), place.getProvinceName(), place.getCityName(), place.getCountyName(), place.getTownName(),
        place.getHouseNum(), "", place.getZipCode(), place.getLatitude(), place.getLongitude(), 0)));
    // Tells address listeners that the list changed, so a page opened afterwards sees the new
    // address.
    AddressUtil.INSTANCE.emitAddressesUpdated();
    // from the start: search for apples, a tap on the first result opens its page
    HomeActivity start = Robo.searchFromStart("apples");
    View home = start.getWindow().getDecorView();
    // Waits for more than one attached child before tapping the first result past the headers.
    Robo.assertEventually(() -> home.findViewById(R.id.result_recyclerview) != null
        && ((RecyclerView) home.findViewById(R.id.result_recyclerview)).getChildCount() > 1);
    RecyclerView results = home.findViewById(R.id.result_recyclerview);
    Robo.tap(results.findViewHolderForAdapterPosition(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) results.getAdapter()).getHeaderLayoutCount()).itemView);
    // the page delivers to the saved address: its city and postcode
    View deliver = shown(start.getSupportFragmentManager()).getMBinding().productBasicView.findViewById(R.id.tv_address);
    Robo.snap(home, "product-deliver-to");
    assertTrue(deliver.isShown());
    // The label joins the saved address's city and postcode with a comma.
    assertEquals("Utrecht, 3511CE", ((TextView) deliver).getText().toString());

    ProductDetailFragment f = open(1001L);
    View basic = f.getMBinding().productBasicView;
    assertEquals("Apples, red, 1 kg", ((TextView) basic.findViewById(R.id.sku_name_textview)).getText().toString());
    // The price view keeps its value in a private field, read by reflection and compared as text.
    assertEquals("2.49", field(basic.findViewById(R.id.product_basic_skuprice), "mPrice"));
    ViewPager2 banner = f.getMBinding().productBannerView.findViewById(R.id.banner_viewpager);
    assertEquals(1, banner.getAdapter().getItemCount());
    // The root is laid out first so that getRight and getWidth hold real values.
    View firstTag = ((ViewGroup) Robo.laidOut(basic.getRootView()).findViewById(R.id.ll_promotion_content)).getChildAt(0);
    // The text ending left of the tag's right edge shows there is padding after it.
    assertTrue(firstTag.findViewById(R.id.tvContent).getRight() < firstTag.getWidth()); // the promotion tags stand apart

    // claim the coupon shown among the promotions
    basic.findViewById(R.id.ll_promotions).performClick();
    PopupWindow promotions = popup();
    RecyclerView coupons = promotions.getContentView().findViewById(R.id.coupon_recyclerview);
    // Tapping the first coupon row sends the claim.
    tapRow(coupons, 0);
    // A non-zero width shows the discount amount was laid out, not just bound.
    assertTrue(coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_discount_amount).getWidth() > 0);
    RecyclerView.Adapter<?> couponAdapter = coupons.getAdapter();
    // The row's received flag flips once the claim response comes back.
    idleUntil(() -> ((CouponEntity) ((RxBaseQuickAdapter<?, ?>) couponAdapter).getData().get(0)).getReceived());
    List<CouponEntity> mine = await(ApiFactory.getInstance().getAllCoupons()).getData().getContent();
    // The server side must now hold exactly one coupon, from batch 501.
    assertEquals(1, mine.size());
    assertEquals(501L, mine.get(0).getBatchId());
    // Dismissed so the next wait can tell the variations popup apart from this one.
    promotions.dismiss();

    // add to cart asks for the colour: choose green and two of them
    f.getMBinding().productBottomView.findViewById(R.id.add_cart_layout).performClick();
    idleUntil(() -> popup() != promotions && popup().isShowing());
    View variations = popup().getContentView();
    RecyclerView attrs = variations.findViewById(R.id.sale_attr_recyclerview);
    // Row 1 of the attribute list is the colour; its value list is reached only after that row is
    // laid out.
    tapRow(attrs, 1);
    RecyclerView values = attrs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.attr_value_recyclerview);
    tapRow(values, 1);
    assertEquals(2, values.getChildCount()); // both colours side by side
    TextView current = variations.findViewById(R.id.tv_current_attr);
    idleUntil(() -> current.getText().toString().equals("Green"));
    variations.findViewById(R.id.increase_number).performClick();
    TextView chosen = f.getMBinding().productVariationView.findViewById(R.id.variation_desc_textview);
    // The page's variation summary reflects both the chosen colour and the quantity of 2.
    idleUntil(() -> chosen.getText().toString().endsWith("Green 2"));
    // This is the add-to-cart button inside the popup's own bottom view, not the page's.
    variations.findViewById(R.id.product_bottom_view).findViewById(R.id.add_cart_layout).performClick();
    // Adding a different variant switches the page to that sku, so its name changes.
    idleUntil(() -> basicName(f).startsWith("Apples, green"));
    assertEquals("Apples, green, 1 kg", basicName(f));
    List<CartSku> lines = new ArrayList<>();
    // Each poll subscribes to the cart again and clears the list before refilling it, so rows
    // never pile up across polls. Lines are flattened out of each suit's single-promotion list.
    idleUntil(() -> {
      ApiFactory.getInstance().getCartList(new ArrayList<>(), null).subscribe(r -> {
        lines.clear();
        r.getFirst().getData().getSuitPromoInfoList().forEach(suit -> lines.addAll(suit.getSinglePromoInfoList()));
      });
      return !lines.isEmpty();
    });
    // Sku 1002 is the green variant the page switched to, added with a quantity of 2.
    assertEquals(1002L, lines.get(0).getSkuId());
    assertEquals(2, lines.get(0).getPurchaseQuantities());

    // the review section's header opens all reviews over the whole page: most stars first, then newest first
    View all = f.getMBinding().productReviewListView;
    // The app bar is collapsed without animation and the page scrolled to the review section, so
    // the snapshot and the tap hit it.
    f.getMBinding().productAppBarLayout.setExpanded(false, false);
    f.getMBinding().productScrollview.scrollTo(0, Robo.laidOut(f.requireView().getRootView()).findViewById(R.id.product_review_view).getTop());
    Robo.snap(f.requireView().getRootView(), "product-reviews");
    Robo.tap(f.getMBinding().productReviewView.findViewById(R.id.review_count_layout));
    idleUntil(all::isShown);
    // Top 0 and the fragment's full height show the list covers the whole page.
    assertTrue(all.getTop() == 0 && all.getHeight() == f.requireView().getHeight());
    RecyclerView reviewList = all.findViewById(R.id.review_recyclerview);
    RxBaseQuickAdapter<?, ?> reviews = (RxBaseQuickAdapter<?, ?>) reviewList.getAdapter();
    idleUntil(() -> reviews.getData().size() == 4);
    // The list starts sorted by stars; data index 1 is the second review in that order.
    assertEquals("Anna", review(reviews, 1).getNickname());
    f.getMBinding().productReviewListView.findViewById(R.id.ll_sort_type).performClick();
    popup().getContentView().findViewById(R.id.btn_newest).performClick();
    idleUntil(() -> review(reviews, 1).getNickname().equals("David"));
    assertEquals("David", review(reviews, 1).getNickname());
    // The list has a header, so adapter position p holds data index p - 1. The like tapped at
    // position 1 therefore lands on review 0, and the reply at position 2 on review 1.
    tapRow(reviewList, 1);
    reviewList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_like).performClick();
    idleUntil(() -> review(reviews, 0).isLike());
    assertEquals(3, review(reviews, 0).getLikeNum());
    tapRow(reviewList, 2);
    reviewList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_reply).performClick();
    idleUntil(() -> popup().isShowing() && popup().getContentView().findViewById(R.id.edit_reply_review) != null);
    ((TextView) popup().getContentView().findViewById(R.id.edit_reply_review)).setText("Thanks, helpful");
    popup().getContentView().findViewById(R.id.tv_submit).performClick();
    idleUntil(() -> review(reviews, 1).getUserRepliesNum() == 1);
    assertEquals("Thanks, helpful", review(reviews, 1).getUserReplies().get(0).getContent());
    Robo.snap(all.getRootView(), "review-list");
    Robo.settle(24); // past the list's quick-second-tap guard
    Robo.laidOut(all.getRootView());
    // Position 2 is data index 1, the review that now has one reply; tapping its reply area opens
    // the reply list.
    Robo.tap(reviewList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_reply));
    com.jd.mca.review.ReviewReplyListActivity replies = Robo.opened(com.jd.mca.review.ReviewReplyListActivity.class);
    Robo.settle(20);
    Robo.snap(replies.getWindow().getDecorView(), "review-replies");
    TextView helpful = replies.findViewById(R.id.tv_like); // the review's own, in the action row below its text
    Robo.tap(helpful);
    // The review's like count goes to 4 after the tap, shown through the formatted string
    // resource.
    Robo.assertEventually(() -> helpful.getText().toString().equals(replies.getString(R.string.review_list_helpful_count, 4)));
    // back closes all reviews; the rating under the name opens them again
    Robo.tap(all.findViewById(R.id.back_imageview));
    // Back hides the list as INVISIBLE rather than GONE.
    Robo.assertEventually(() -> all.getVisibility() == View.INVISIBLE);
    basic.findViewById(R.id.review_layout).performClick();
    Robo.assertEventually(all::isShown);

    // share offers the system chooser
    f.getMBinding().productTitleView.findViewById(R.id.expanded_extra_imageview).performClick();
    popup().getContentView().findViewById(R.id.ll_share).performClick();
    Intent shared = shadowOf(f.requireActivity()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
    // The chooser wraps the real share intent, whose text carries the item path with the current
    // sku 1002.
    assertTrue(((Intent) shared.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("/item/1002"));

    // an out-of-stock product offers notify-me
    ProductDetailFragment oranges = open(1004L);
    View bottom = oranges.getMBinding().productBottomView;
    bottom.findViewById(R.id.subscribe_layout).performClick();
    idleUntil(() -> bottom.findViewById(R.id.subscribed_layout).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, bottom.findViewById(R.id.subscribed_layout).getVisibility());
    // The server confirms the subscription, not just the bottom bar.
    assertTrue(await(ApiFactory.getInstance().getAggregateSku(1004L)).getData().getSubscribed());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void imagesOpenFullScreenAndIncorrectInfoReachesTheShop() throws Exception {
    ProductDetailFragment f = open(1003L);
    ProductDetailActivity host = (ProductDetailActivity) f.requireActivity();
    idleUntil(() -> host.findViewById(R.id.banner_imageview) != null);
    Robo.tap(host.findViewById(R.id.banner_imageview));
    ProductImageActivity viewer = Robo.opened(ProductImageActivity.class);
    assertEquals(1, ((ViewPager) viewer.findViewById(R.id.images_viewpager)).getAdapter().getCount());
    // The counter reads position 1 of 1 total, formatted by the same string resource.
    assertEquals(viewer.getString(R.string.product_image_count, 1, 1),
        ((TextView) viewer.findViewById(R.id.count_textview)).getText().toString());
    // the picture shows, filling the page's width
    android.widget.ImageView picture = viewer.findViewById(R.id.preview_image);
    Robo.assertEventually(() -> picture.getDrawable() != null);
    Robo.snap(viewer.getWindow().getDecorView(), "product-image");
    // A width of 1080 matches the window width the test runs at.
    assertTrue(picture.isShown() && picture.getWidth() == 1080 && picture.getHeight() > 1000);

    // report incorrect info: a reason, a text and a photo
    Robo.tap(f.getMBinding().productTitleView.findViewById(R.id.expanded_extra_imageview));
    Robo.tap(popup().getContentView().findViewById(R.id.ll_info_incorrect));
    ProductDetailIncorrectActivity form = Robo.opened(ProductDetailIncorrectActivity.class);
    RecyclerView reasons = form.findViewById(R.id.reasons_recyclerview);
    idleUntil(() -> reasons.getAdapter().getItemCount() == 3);
    Robo.snap(form.getWindow().getDecorView(), "product-report");
    // the title bar lies below the status bar; a reason is a row with its tick after the label
    int[] back = new int[2];
    form.findViewById(R.id.back_imageview).getLocationInWindow(back);
    // The back button's top must be at or below the status bar height.
    assertTrue(back[1] >= form.getStatusBarHeight());
    // Before any text is typed the counter shows zero of the 200-character limit.
    assertEquals("0/200", ((TextView) form.findViewById(R.id.tv_info_incorrect_count)).getText().toString());
    View reason = reasons.getChildAt(1);
    // The tick's left edge at or past the label's right edge places it after the label.
    assertTrue(reason.findViewById(R.id.reason_checkbox).getLeft() >= reason.findViewById(R.id.tv_reason).getRight());
    Robo.tap(reason);
    idleUntil(() -> ((CheckBox) reason.findViewById(R.id.reason_checkbox)).isChecked());
    ((TextView) form.findViewById(R.id.info_incorrect_edittext)).setText("The picture shows another product");
    RecyclerView photos = form.findViewById(R.id.photos_recyclerview);
    // Row 0 of the photo list is the upload cell.
    tapRow(photos, 0);
    Robo.tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.upload_photo_layout));
    idleUntil(() -> popup().isShowing() && popup().getContentView().findViewById(R.id.album_textview) != null);
    popup().getContentView().findViewById(R.id.album_textview).performClick();
    // The picker registers a static result listener; the test waits for it and then calls onResult
    // itself in place of picking an image.
    idleUntil(() -> PictureSelectionConfig.listener != null);
    File photo = File.createTempFile("shelf", ".png");
    // Writes four bytes, the length that is checked after the upload.
    Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
    LocalMedia picked = new LocalMedia();
    picked.setCompressPath(photo.getPath());
    // The picked file is handed over through its compress path.
    PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(picked)));
    RxBaseQuickAdapter<?, ?> photoAdapter = (RxBaseQuickAdapter<?, ?>) photos.getAdapter();
    // Two entries once the upload is in: the uploaded photo first, as read below.
    idleUntil(() -> photoAdapter.getData().size() == 2);
    String uploaded = (String) ((kotlin.Pair<?, ?>) photoAdapter.getData().get(0)).getFirst();
    // Reading the uploaded URL back and getting four bytes shows the file reached the server
    // whole.
    try (InputStream in = new URL(uploaded).openStream()) {
      assertEquals(4, in.readAllBytes().length);
    }
    Robo.tap(form.findViewById(R.id.tv_submit));
    // A successful submit closes the form.
    idleUntil(form::isFinishing);
    assertTrue(form.isFinishing());
  }

  /** The FAQ row that shows the text, once the tree's rows are laid out; or null. */
  static View faqRow(RecyclerView rows, String text) {
    // Lays out before each scan, and checks only rows currently attached; a row that is scrolled
    // off or not yet expanded gives null.
    Robo.laidOut(rows.getRootView());
    for (int i = 0; i < rows.getChildCount(); i++) {
      TextView name = rows.getChildAt(i).findViewById(R.id.mTreeHeaderName);
      if (name.getText().toString().equals(text)) return rows.getChildAt(i);
    }
    return null;
  }

  /** Taps the FAQ row (again, as a person would, while a quick second tap is ignored) until the next row shows. */
  static void openFaqRow(RecyclerView rows, String row, String next) throws Exception {
    Robo.assertEventually(() -> {
      // Stops once the next row shows; otherwise it taps the row again and polls. Repeated tapping
      // gets past the guard that ignores a quick second tap.
      if (faqRow(rows, next) != null) return true;
      if (faqRow(rows, row) != null) Robo.tap(faqRow(rows, row));
      return false;
    });
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void closingTheFaqPopupUndoesTheDimming() throws Exception {
    ProductDetailFragment f = open(1001L);
    Window window = f.requireActivity().getWindow();
    Robo.snap(window.getDecorView(), "product-detail");
    f.getMBinding().productTitleView.findViewById(R.id.expanded_extra_imageview).performClick();
    popup().getContentView().findViewById(R.id.ll_customer_service).performClick();
    // The FAQ popup dims the window by lowering its alpha below 1.
    idleUntil(() -> popup().isShowing() && window.getAttributes().alpha < 1f);
    assertEquals(f.getString(R.string.center_customer_service), ((TextView) popup().getContentView().findViewById(R.id.tvTitle)).getText().toString());
    // the questions answer from the shop's terms: a group opens its topics, a topic its questions, a question its answer
    RecyclerView rows = popup().getContentView().findViewById(R.id.mTreeHeaderViewRecy);
    openFaqRow(rows, "Delivery and pickup", "Delivery");
    openFaqRow(rows, "Delivery", "What does delivery cost?");
    openFaqRow(rows, "What does delivery cost?", "Delivery costs \u20ac3.99; orders from \u20ac30.00 are delivered free.");
    Robo.snap(rows.getRootView(), "product-faq");
    popup().dismiss();
    // Dismissing the popup must restore the alpha to exactly 1.
    idleUntil(() -> window.getAttributes().alpha == 1f);
    assertEquals(1f, window.getAttributes().alpha, 0f);

    // the promotions open as a sheet at the bottom
    Robo.tap(f.getMBinding().productBasicView.findViewById(R.id.ll_promotions));
    idleUntil(() -> popup().isShowing() && popup().getContentView().findViewById(R.id.promotion_layout) != null);
    Robo.snap(popup().getContentView(), "product-promotions");
    // A content parent bottom of 1920, the screen height, places the sheet at the bottom.
    assertEquals(1920, ((View) popup().getContentView().findViewById(R.id.content_layout).getParent()).getBottom());
    popup().dismiss();

    // the service card shows the product's services; a tap on it opens them as a sheet at the bottom
    View card = f.getMBinding().productServiceView;
    assertEquals(View.VISIBLE, card.getVisibility());
    Robo.tap(card);
    idleUntil(() -> popup().isShowing() && popup().getContentView().findViewById(R.id.rv_pd_service_pop) != null);
    View sheet = popup().getContentView();
    Robo.snap(sheet, "product-services");
    assertEquals(f.getString(R.string.product_detail_service), ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
    // The product has three services, one row each.
    assertEquals(3, ((RecyclerView) sheet.findViewById(R.id.rv_pd_service_pop)).getChildCount());
    assertEquals(1920, ((View) sheet.findViewById(R.id.content_layout).getParent()).getBottom());
    Robo.tap(sheet.findViewById(R.id.close_imageview));
    idleUntil(() -> window.getAttributes().alpha == 1f);
    assertEquals(1f, window.getAttributes().alpha, 0f);

    // opened from search by a tap: back lies over the picture's top below the status bar, the price right under the
    // picture; back tapped through the window closes the page
    ActivityController<SearchResultActivity> search = Robolectric.buildActivity(SearchResultActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("TAG_KEYWORD", "apples")).setup().visible();
    // Waits for search results before the first tap.
    idleUntil(() -> !search.get().getMSkuAdapter().getData().isEmpty());
    ActivityController<ProductDetailActivity> first = fromSearch(search);
    ProductDetailFragment top = shown(first.get().getSupportFragmentManager());
    Robo.snap(first.get().getWindow().getDecorView(), "product-top-bar");
    int[] back = new int[2], picture = new int[2], banner = new int[2], price = new int[2];
    top.requireView().findViewById(R.id.expanded_back_imageview).getLocationInWindow(back);
    top.getMBinding().productBannerView.findViewById(R.id.banner_viewpager).getLocationInWindow(picture);
    top.getMBinding().productBannerView.getLocationInWindow(banner);
    top.getMBinding().productBasicView.getLocationInWindow(price);
    // Back must sit below the status bar and no higher than the picture's top.
    assertTrue(back[1] >= first.get().getStatusBarHeight() && back[1] >= picture[1]);
    // The price starts exactly at the banner's bottom, with no gap.
    assertEquals(banner[1] + top.getMBinding().productBannerView.getHeight(), price[1]);
    Robo.tap(top.requireView().findViewById(R.id.expanded_back_imageview));
    assertTrue(first.get().isFinishing());
    // The first page is destroyed before the search page opens a second one.
    first.destroy();

    // scrolled up, the white bar with back stays at the top and the content runs under it; back closes the page
    ActivityController<ProductDetailActivity> second = fromSearch(search);
    ProductDetailFragment scrolled = shown(second.get().getSupportFragmentManager());
    // Collapsed without animation, then scrolled by 200 pixels.
    scrolled.getMBinding().productAppBarLayout.setExpanded(false, false);
    scrolled.getMBinding().productScrollview.scrollTo(0, 200);
    View bar = scrolled.getMBinding().productTitleView, collapsed = bar.findViewById(R.id.title_collapsed_layout);
    Robo.snap(bar.getRootView(), "product-top-bar-scrolled");
    bar.getLocationInWindow(back);
    scrolled.getMBinding().productScrollview.getLocationInWindow(price);
    // The collapsed bar is fully opaque at the window top, and the scroll view starts above the
    // bar's bottom, so content runs under it.
    assertTrue(collapsed.isShown() && collapsed.getAlpha() == 1f && back[1] == 0 && price[1] < bar.getHeight());
    Robo.tap(collapsed.findViewById(R.id.collapsed_back_imageview));
    assertTrue(second.get().isFinishing());
  }

  @Test
  public void reviewListCountsEveryStarLevel() throws Exception {
    ProductDetailFragment f = open(1002L); // four reviews: two of five stars, one of four, one of three
    // The switch is global, so its earlier value is saved here and put back in finally for the
    // tests that follow.
    boolean was = CommonUtil.INSTANCE.isReviewSwitchOpen(); // as the app's switch call left it
    CommonUtil.INSTANCE.setReviewSwitchOpen(true); // the bars scale to the largest star level
    try {
      f.getMBinding().productReviewView.findViewById(R.id.review_count_layout).performClick();
      View all = f.getMBinding().productReviewListView;
      idleUntil(all::isShown);
      View header = ((RxBaseQuickAdapter<?, ?>) ((RecyclerView) all.findViewById(R.id.review_recyclerview)).getAdapter()).getHeaderLayout();
      // The header totals all four reviews across every star level.
      assertEquals("4 reviews", ((TextView) header.findViewById(R.id.tv_review_count)).getText().toString());
    } finally {
      CommonUtil.INSTANCE.setReviewSwitchOpen(was);
    }
  }
}
