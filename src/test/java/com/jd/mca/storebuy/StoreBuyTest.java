package com.jd.mca.storebuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.jd.mca.R;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.body.StoreBuyUpdateItem;
import com.jd.mca.order.OrderCashierActivity;
import com.jd.mca.stub.backend.Backend;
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

/** Scan & Go: scanned items show in the in-store cart with their total, and submitting opens the cashier. */
@RunWith(RobolectricTestRunner.class)
public class StoreBuyTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    System.setProperty("mca.backend", "http://127.0.0.1:" + Backend.start(0));
  }

  private static void idleUntil(BooleanSupplier done) throws Exception {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper();
    }
  }

  private static <T> T await(Observable<T> observable) throws Exception {
    List<T> results = new ArrayList<>();
    observable.subscribe(results::add);
    idleUntil(() -> !results.isEmpty());
    return results.get(0);
  }

  @Test
  public void scannedItemsShowInTheCartAndSubmitOpensTheCashier() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "store-user");
    await(ApiFactory.getInstance().updateStoreBuyCart(new StoreBuyUpdateItem(1003L, 2, 0)));

    StoreBuyCartActivity cart = Robolectric.buildActivity(StoreBuyCartActivity.class).setup().get();
    idleUntil(() -> cart.getMBinding().cartRecyclerview.getVisibility() == View.VISIBLE);
    assertEquals(1, cart.getMBinding().cartRecyclerview.getAdapter().getItemCount());
    TextView total = cart.findViewById(R.id.checkoutTotalPriceTextview);
    assertTrue(total.getText().toString(), total.getText().toString().contains("3.58"));

    // Checkout from the cart is for members; the submit page prices the cart with the default pay channel.
    StoreBuySubmitActivity submit = Robolectric.buildActivity(StoreBuySubmitActivity.class).setup().get();
    TextView checkout = submit.findViewById(R.id.checkout_count_textview);
    idleUntil(() -> checkout.isEnabled() && !submit.isLoading());
    assertTrue(((TextView) submit.findViewById(R.id.actual_price_view)).getText().toString().contains("3.58"));
    checkout.performClick();
    Intent[] next = new Intent[1];
    idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(OrderCashierActivity.class.getName(), next[0].getComponent().getClassName());
  }
}
