package com.jd.mca.cart;

import static com.jd.mca.Robo.idleUntil;
import static com.jd.mca.Robo.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.api.entity.AggregateSku;
import com.jd.mca.api.entity.CartSku;
import com.jd.mca.cart.widget.CartRecommendPopupWindow;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.search.SearchResultActivity;
import com.jd.mca.settlement.OrderConfirmActivity;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.widget.edit.EditNumberDialog;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The cart screen lists the backend's lines with their total, and checkout goes on to order confirmation. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  private static List<CartSku> lines(CartFragment fragment) {
    List<CartSku> out = new ArrayList<>();
    fragment.getMCartSuits().forEach(suit -> out.addAll(suit.getSinglePromoInfoList()));
    return out;
  }

  private static CartFragment cartOf(FragmentActivity activity) {
    return (CartFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CartFragment).findFirst().get();
  }

  /** From the app's start: the home page, then a tap on the bottom bar's cart tab. */
  private static ActivityController<HomeActivity> cartTab() throws InterruptedException {
    ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup().visible();
    Robo.settle(20);
    Robo.tap(((ViewGroup) home.get().findViewById(R.id.bottom_view)).findViewWithTag("TAB_TAG_CART"));
    return home;
  }

  /** True when the view draws something and nothing below its own height, where its row would cut it off. */
  private static boolean drawsInside(View view) {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight() * 2, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    boolean drawn = false;
    for (int y = 0; y < bitmap.getHeight(); y++) {
      for (int x = 0; x < bitmap.getWidth(); x++) {
        if (Color.alpha(bitmap.getPixel(x, y)) == 0) continue;
        if (y >= view.getHeight()) return false;
        drawn = true;
      }
    }
    return drawn;
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void cartShowsLinesAndTotalThenChecksOut() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "cart-user");
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    // Bananas cost 1.79 in the stand-in's catalogue: two of them make 3.58.
    Robo.clearCart();
    await(ApiFactory.getInstance().addCart(1003L, 2, null));
    await(ApiFactory.getInstance().claimCoupon("E502", "A502"));

    HomeActivity activity = cartTab().get();
    CartFragment cart = cartOf(activity);
    idleUntil(() -> !lines(cart).isEmpty());

    List<CartSku> lines = lines(cart);
    assertEquals(1, lines.size());
    assertEquals(1003L, lines.get(0).getSkuId());
    assertEquals(2, lines.get(0).getPurchaseQuantities());
    assertTrue(cart.getMBinding().cartCheckoutLayout.tvCartCheckoutPrice.getText().toString().contains("3.58"));

    // A tap on the line's quantity opens the number dialog; the typed 3 is sent: 5.37.
    Robo.snap(activity.getWindow().getDecorView(), "cart");
    assertTrue(drawsInside(cart.requireView().findViewById(R.id.sku_price_view)));
    // The held "10 off 60" coupon: its bar counts the chosen 3.58 towards 60, and its "View all" lists the coupon's products.
    ProgressBar promo = cart.getMBinding().pbPromo;
    assertTrue(cart.getMBinding().llBottomPromoProgress.isShown() && promo.getProgress() == 358 && promo.getMax() == 6000);
    assertEquals("Add 56.42 more for the coupon 10 off 60", cart.getMBinding().tvPromo.getText().toString());
    Robo.tap(cart.getMBinding().tvPromoViewMore);
    ActivityController<SearchResultActivity> results = Robo.openedController(SearchResultActivity.class);
    assertEquals(502L, results.getIntent().getLongExtra("TAG_BATCH_ID", 0));
    Robo.assertEventually(() -> !results.get().getMSkuAdapter().getData().isEmpty());
    results.destroy();
    cart.requireView().findViewById(R.id.quantity_textview).performClick();
    idleUntil(() -> ShadowDialog.getLatestDialog() instanceof EditNumberDialog);
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.edittext_number)).setText("3");
    // The dialog takes a typed number after half a second (a computation timer: real time).
    Robo.settle(40);
    Robo.snap(dialog.getWindow().getDecorView(), "cart-quantity-dialog");
    dialog.findViewById(R.id.edit_confirm).performClick();
    Robo.assertEventually(() -> lines(cart).get(0).getPurchaseQuantities() == 3);
    assertTrue(cart.getMBinding().cartCheckoutLayout.tvCartCheckoutPrice.getText().toString().contains("5.37"));

    // cart-user's pin is on arm "A": below the 30 of free delivery, the first Checkout tap offers the add-ons, the next goes on.
    Robo.tap(cart.getMBinding().cartCheckoutLayout.llCartCheckout);
    idleUntil(() -> Robo.popup() instanceof CartRecommendPopupWindow && Robo.popup().isShowing() && !activity.isLoading());
    assertTrue(Robo.popup() instanceof CartRecommendPopupWindow && Robo.popup().isShowing());
    Thread.sleep(500); // the button takes one tap each half second (real time)
    Robo.tap(cart.getMBinding().cartCheckoutLayout.llCartCheckout);
    List<String> started = new ArrayList<>();
    idleUntil(() -> {
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null && next.getComponent() != null) started.add(next.getComponent().getClassName());
      return started.contains(OrderConfirmActivity.class.getName());
    });
    assertTrue(started.toString(), started.contains(OrderConfirmActivity.class.getName()));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void plusRaisesTheLineUpToTheStockLeft() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "plus-user");
    Robo.clearCart();
    await(ApiFactory.getInstance().addCart(1018L, 1, null));
    ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class).setup();
    CartFragment cart = cartOf(controller.get());
    idleUntil(() -> !lines(cart).isEmpty());
    Robo.snap(controller.get().getWindow().getDecorView(), "cart-line");

    controller.get().getWindow().getDecorView().findViewById(R.id.increase_quantity_imageview).performClick();
    idleUntil(() -> await(ApiFactory.getInstance().getCartData(List.of())).getData().getTotalNum() == 2);
    assertEquals(2, await(ApiFactory.getInstance().getCartData(List.of())).getData().getTotalNum());
    controller.destroy();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void checkoutWithNothingChosenOffersAddOnsThatGoToTheCart() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "addon-user-b");
    Robo.clearCart();
    await(ApiFactory.getInstance().addCart(1003L, 1, null));
    ActivityController<HomeActivity> controller = cartTab();
    CartFragment cart = cartOf(controller.get());
    View decor = controller.get().getWindow().getDecorView();
    idleUntil(() -> !lines(cart).isEmpty());
    // The pin is on arm "B": the free-delivery bar tells the 28.21 still needed, at 1.79 of 30. Its "View all" offers the
    // add-ons and the bar hides while they show; their back arrow closes them and the bar comes back.
    ProgressBar pickupBar = cart.getMBinding().pbPickup;
    assertTrue(cart.getMBinding().tvViewMore.isShown() && pickupBar.getProgress() == 179 && pickupBar.getMax() == 3000);
    assertEquals("Add 28.21 for free delivery", cart.getMBinding().tvPickup.getText().toString());
    Robo.snap(decor, "cart-pickup-progress");
    Robo.tap(cart.getMBinding().tvViewMore);
    idleUntil(() -> Robo.popup() instanceof CartRecommendPopupWindow && Robo.popup().isShowing() && !controller.get().isLoading());
    assertTrue(Robo.popup() instanceof CartRecommendPopupWindow && Robo.popup().isShowing()
        && !cart.getMBinding().llBottomPickupProgress.isShown());
    Robo.tap(Robo.popup().getContentView().findViewById(R.id.iv_back));
    Robo.assertEventually(() -> !Robo.popup().isShowing() && cart.getMBinding().llBottomPickupProgress.isShown());

    // Nothing chosen: checkout offers the add-ons, above the cart's bottom bar.
    Robo.tap(cart.requireView().findViewById(R.id.check_all_layout));
    idleUntil(() -> lines(cart).get(0).getStatus() == 0 && !controller.get().isLoading());
    Robo.tap(cart.getMBinding().cartCheckoutLayout.llCartCheckout);
    idleUntil(() -> Robo.popup() != null && Robo.popup().isShowing() && !controller.get().isLoading());
    View popup = Robo.laidOut(Robo.popup().getContentView().getRootView());
    RecyclerView cards = popup.findViewById(R.id.rv_cart_recommend);
    Robo.snap(popup, "cart-addon-popup");
    // The free-delivery line and its bar stand above the cards, and a tap on them keeps the popup.
    View pickup = popup.findViewById(R.id.tv_pickup);
    ProgressBar bar = popup.findViewById(R.id.pb_pickup);
    int[] at = new int[2], list = new int[2];
    bar.getLocationInWindow(at);
    cards.getLocationInWindow(list);
    assertTrue(pickup.getWidth() > 0 && !bar.isIndeterminate() && at[1] + bar.getHeight() <= list[1]);
    Robo.tap(pickup);
    assertTrue(Robo.popup().isShowing());

    // The first card in stock: its add icon puts one of it in the cart.
    int card = 0;
    while (!cards.getChildAt(card).findViewById(R.id.add_cart_imageview).isShown()) card++;
    long skuId = ((AggregateSku) ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().get(card)).getSkuId();
    Robo.tap(cards.getChildAt(card).findViewById(R.id.add_cart_imageview));
    Robo.assertEventually(() -> lines(cart).stream().anyMatch(l -> l.getSkuId() == skuId));
    controller.destroy();
  }
}
