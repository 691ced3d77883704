/*
 * Drives the Scan & Go flow under Robolectric. It stores a user pin and a default channel, adds
 * one cart line through the API, then builds the cart and submit activities and checks them. The
 * two activities share no state inside the test; both read the cart that updateStoreBuyCart set
 * up, so that call is awaited before either is built. idleUntil runs the looper until the
 * asynchronous text or state appears. The assertion after it repeats the check with the text as
 * its message.
 */
package com.jd.mca.storebuy;

import static com.jd.mca.Robo.idleUntil;
import static com.jd.mca.Robo.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import com.jd.mca.Robo;
import com.jd.mca.R;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.body.StoreBuyUpdateItem;
import com.jd.mca.databinding.StorebuyCartCheckoutLayoutBinding;
import com.jd.mca.order.OrderCashierActivity;
import com.jd.mca.util.CommonUtil;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The Scan & Go cart lists the scanned lines with their total; its submit screen (opened as the cart's checkout
 * opens it, without extras) prices them, creates the order, closes the cart and goes on to the cashier.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreBuyTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  public void cartListsScannedLinesAndSubmitCreatesTheOrder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The pin is stored on the application before any cart call, so the cart requests below run
    // for this user.
    CommonUtil.INSTANCE.setPin(app, "store-user");
    await(ApiFactory.getInstance().setDefaultChannel(50));
    // two of sku 1003 (1.79 each in the stand-in's catalogue) scanned into the in-store cart
    await(ApiFactory.getInstance().updateStoreBuyCart(new StoreBuyUpdateItem(1003L, 2, 0)));

    StoreBuyCartActivity cart = Robolectric.buildActivity(StoreBuyCartActivity.class).setup().get();
    TextView cartTotal = StorebuyCartCheckoutLayoutBinding.bind(cart.findViewById(R.id.cart_checkout_layout))
        .checkoutTotalPriceTextview;
    // Worked number: two units at 1.79 give 2 × 1.79 = 3.58, which the total text must contain.
    idleUntil(() -> cartTotal.getText().toString().contains("3.58"));
    assertTrue(cartTotal.getText().toString(), cartTotal.getText().toString().contains("3.58"));
    // Both scanned units of sku 1003 make a single line, so the adapter holds one item, not two.
    assertEquals(1, cart.getMBinding().cartRecyclerview.getAdapter().getItemCount());

    StoreBuySubmitActivity submit = Robolectric.buildActivity(StoreBuySubmitActivity.class).setup().get();
    TextView pay = submit.findViewById(R.id.checkout_count_textview);
    TextView actual = submit.findViewById(R.id.actual_price_view);
    // Waits for the enabled button as well as the price, so the click below acts on a priced
    // order.
    idleUntil(() -> pay.isEnabled() && actual.getText().toString().contains("3.58"));
    assertTrue(actual.getText().toString(), actual.getText().toString().contains("3.58"));

    pay.performClick();
    // A one-element array lets the lambda store the found intent, since a captured local must be
    // effectively final.
    Intent[] cashier = {null};
    idleUntil(() -> {
      Intent next = shadowOf(app).getNextStartedActivity();
      // Started intents are drained one at a time from the application's queue. Any that is not
      // the cashier is dropped, so the wait ends at the first cashier intent.
      if (next != null && next.getComponent().getClassName().equals(OrderCashierActivity.class.getName())) cashier[0] = next;
      return cashier[0] != null;
    });
    // 0 is only the fallback for a missing extra; the order lookup on the next line checks that
    // the id is real on the server.
    long orderId = cashier[0].getLongExtra("TAG_ORDER_ID", 0L);
    assertTrue(await(ApiFactory.getInstance().getOrderInfo(orderId)).getData() != null);
    // Submitting the order must also finish the cart activity built earlier.
    assertTrue(cart.isFinishing());
  }
}
