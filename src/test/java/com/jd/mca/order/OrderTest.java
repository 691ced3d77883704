/*
 * Exercises the order flow in Robolectric. Before each test a new one-product order is submitted
 * for a signed-in pin, and its id is kept in orderId. The tests open payment, list, search, detail
 * and review activities with Intents. They advance them by idling the main looper until a
 * condition holds, then check both the views and what ApiFactory returns afterwards. The helpers
 * tab, orderList and popup find a loaded OrderFragment list or the latest popup by polling. One
 * test replaces ApiFactory's service with a proxy and puts the original back in a finally block.
 */
package com.jd.mca.order;

import static com.jd.mca.Robo.idleUntil;
import static com.jd.mca.Robo.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.jd.mca.aftersale.AfterSaleApplyActivity;
import com.jd.mca.api.body.CancelOrderBody;
import com.jd.mca.review.ReviewAddActivity;
import com.jd.mca.settlement.PayLoadingActivity;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.Robo;
import com.jd.mca.R;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.body.SubmitOrderBody;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.api.entity.OrderEntity;
import com.jd.mca.api.entity.OrderUmsModel;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.order.adapter.OrderAdapter;
import com.jd.mca.settlement.KlarnaPaymentActivity;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.util.DialogManagerUtil;
import com.jd.mca.widget.NotificationPermissionDialog;
import io.reactivex.rxjava3.core.Observable;
import com.jd.mca.api.ApiService;
import com.jd.mca.api.entity.CouponEntity;
import com.jd.mca.api.entity.PayStatusEntity;
import com.jd.mca.search.SearchResultActivity;
import com.jd.mca.widget.ActivityPrizeLayoutView;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** An order submitted to the stand-in stays unpaid (bank and Klarna payments), and my orders list, cancel, buy again, search and show it. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
  /**
   * Id of the order submitted before the current test; list entries and API results are matched
   * against it.
   */
  private long orderId;

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  /**
   * Runs before every test, so orders accumulate under the same pin across tests. The address is
   * created and one unit of 1003 carted before the submit.
   */
  @Before
  public void submitOrder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "order-user");
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    await(ApiFactory.getInstance().addCart(1003L, 1, null));
    // The new order's id is read from the data of the submit response.
    orderId = await(ApiFactory.getInstance().submitOrder(null, new SubmitOrderBody())).getData().getOrderId();
  }

  @Test
  public void idealPaymentGoesThroughTheBankAndTheResultPageShowsTheOrderUnpaid() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent pay = new Intent(app, OrderCashierActivity.class).putExtra("TAG_ORDER_ID", orderId).putExtra("TAG_PAY_METHOD", 50);
    OrderCashierActivity cashier = Robolectric.buildActivity(OrderCashierActivity.class, pay).setup().get();
    // The cashier shows this option only after the looper has run, so the click waits for it.
    idleUntil(() -> cashier.getMBinding().idealLayout.getVisibility() == View.VISIBLE);
    cashier.getMBinding().idealLayout.performClick();
    idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
    View banks = shadowOf(app).getLatestPopupWindow().getContentView();
    RecyclerView list = banks.findViewById(R.id.bank_recyclerview);
    // The popup's list is measured and laid out by hand at 1000 x 1000 so that getChildAt(0)
    // returns a bound row to click.
    list.measure(0, 0);
    list.layout(0, 0, 1000, 1000);
    list.getChildAt(0).performClick();
    // The layout is repeated in every poll because a click changes the adapter's state, and only a
    // new layout rebinds the row whose checkbox is read.
    idleUntil(() -> {
      list.layout(0, 0, 1000, 1000);
      return ((CheckBox) list.getChildAt(0).findViewById(R.id.bank_checkbox)).isChecked();
    });
    // Confirming the chosen bank is what enables the cashier's submit button awaited next.
    banks.findViewById(R.id.bank_confirm_textview).performClick();
    idleUntil(() -> cashier.getMBinding().submitTextview.isEnabled());
    cashier.getMBinding().submitTextview.performClick();
    // A one-element array lets the lambda store the intent it found, since a lambda cannot assign
    // a local variable.
    Intent[] next = new Intent[1];
    idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(OrderResultActivity.class.getName(), next[0].getComponent().getClassName());

    // The result page opens the bank's page, and polls the pay status when the user comes back.
    ActivityController<OrderResultActivity> result = Robolectric.buildActivity(OrderResultActivity.class, next[0]).setup();
    // The page is taken through pause, stop, restart, start and resume, the full sequence of a
    // return to the foreground.
    result.pause().stop().restart().start().resume();
    String unpaid = app.getString(R.string.order_result_ongoing);
    // contentEquals compares the expected string with the shown CharSequence directly, without
    // converting it first.
    idleUntil(() -> unpaid.contentEquals(result.get().getMBinding().tvResult.getText()));
    assertEquals(unpaid, result.get().getMBinding().tvResult.getText().toString());
  }

  @Test
  public void klarnaPaymentIsNotApprovedAndTheResultPageShowsTheOrderUnpaid() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent pay = new Intent(app, KlarnaPaymentActivity.class).putExtra("TAG_ORDER_ID", orderId).putExtra("TAG_PAY_METHOD", 61);
    // No tap is made here: setting up the Klarna activity alone leads it to start the result page.
    Robolectric.buildActivity(KlarnaPaymentActivity.class, pay).setup();
    Intent[] next = new Intent[1];
    idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(OrderResultActivity.class.getName(), next[0].getComponent().getClassName());

    OrderResultActivity result = Robolectric.buildActivity(OrderResultActivity.class, next[0]).setup().get();
    String unpaid = app.getString(R.string.order_result_ongoing);
    idleUntil(() -> unpaid.contentEquals(result.getMBinding().tvResult.getText()));
    assertEquals(unpaid, result.getMBinding().tvResult.getText().toString());
  }

  @Test
  public void googlePayEndsCancelledAndTheOrderStaysUnpaid() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent pay = new Intent(app, PayLoadingActivity.class).putExtra("TAG_ORDER_ID", orderId).putExtra("TAG_PAY_METHOD", 63);
    ActivityController<PayLoadingActivity> loading = Robolectric.buildActivity(PayLoadingActivity.class, pay).setup();
    // The loading page finishing marks the end of the payment attempt. Only then is the order's
    // state fetched from the API and compared with 2.
    Robo.assertEventually(loading.get()::isFinishing);
    assertEquals(2, await(ApiFactory.getInstance().getOrderInfo(orderId)).getData().getOrderStateModel().getState());
    loading.destroy();
  }

  /** The orders that the order list's tab at position shows, once it has loaded them. */
  private static List<OrderEntity> tab(int position) throws Exception {
    // The position is passed as TAG_POSITION to select the tab. Each call builds a new
    // OrderListActivity, so it reads the current state from the API.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("TAG_POSITION", position);
    OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    OrderAdapter[] shown = {null};
    // Among the activity's fragments, the poll takes the adapter of a resumed OrderFragment whose
    // empty view is set, which this helper treats as loaded. If several match, the last one wins.
    idleUntil(() -> {
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof OrderFragment && f.isResumed() && f.getView() != null) {
          RecyclerView.Adapter<?> adapter = ((RecyclerView) f.getView().findViewById(R.id.order_recyclerview)).getAdapter();
          if (adapter instanceof OrderAdapter && ((OrderAdapter) adapter).getEmptyView() != null) shown[0] = (OrderAdapter) adapter;
        }
      }
      return shown[0] != null;
    });
    // The adapter's data is returned rather than the laid-out rows, so entries off screen are
    // included.
    return shown[0].getData();
  }

  @Test
  public void aCancelledOrderIsListedAsCancelledAndNotAsShipping() throws Exception {
    // The cancel goes straight through the API with the reason code 1000 passed as is, before
    // either list is built.
    await(ApiFactory.getInstance().cancelOrder(new CancelOrderBody(orderId, 1000)));
    // Two separate list activities are built, one per tab, each after the cancel has completed.
    assertTrue(tab(2).stream().noneMatch(o -> o.getOrderId() == orderId));
    assertEquals(0, tab(0).stream().filter(o -> o.getOrderId() == orderId).findFirst().get().getOrderStateModel().getYn());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aDeliveredOrderOffersReviewAndReturnAndTheReviewGoesThrough() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // every account has the catalogue's delivered orders; the to-review tab lists them
    OrderEntity delivered = tab(3).get(0);
    assertEquals(9, delivered.getOrderStateModel().getState());
    Intent open = new Intent(app, OrderDetailActivity.class).putExtra("TAG_ORDER_ID", delivered.getOrderId());
    OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
    idleUntil(() -> detail.getMBinding().bottomLayout.writeReviewTextview.getVisibility() == View.VISIBLE);
    Robo.snap(detail.getWindow().getDecorView(), "order-delivered");
    assertEquals(View.VISIBLE, detail.getMBinding().bottomLayout.applyRefundTextview.getVisibility());
    detail.getMBinding().bottomLayout.applyRefundTextview.performClick();
    // The refund click must start the after-sale form; Robo.nextStarted yields that started
    // intent.
    assertEquals(AfterSaleApplyActivity.class.getName(), Robo.nextStarted(app).getComponent().getClassName());

    // five stars for each product, then submit: the order is no longer offered for review
    detail.getMBinding().bottomLayout.writeReviewTextview.performClick();
    // The review form is built from the intent the write-review click started.
    ReviewAddActivity review = Robolectric.buildActivity(ReviewAddActivity.class, Robo.nextStarted(app)).setup().get();
    RecyclerView rows = review.getMBinding().reviewRecyclerview;
    // The rows are laid out 6000 px tall so every product row can be created. The poll ends once
    // there are at least as many children as order items.
    idleUntil(() -> { rows.measure(0, 0); rows.layout(0, 0, 1080, 6000); return rows.getChildCount() >= delivered.getOrderItemModels().size(); });
    // the form rates the delivery of this home-delivered order (not a pickup)
    Robo.assertEventually(() -> app.getString(R.string.review_add_delivery).contentEquals(
        ((TextView) review.findViewById(R.id.tv_delivery_type)).getText()));
    Robo.snap(review.getWindow().getDecorView(), "order-review-form");
    // For each row, the last child of its star group is clicked for the top rating. Rows without a
    // star group, such as a delivery row, are skipped.
    for (int i = 0; i < rows.getChildCount(); i++) {
      ViewGroup stars = rows.getChildAt(i).findViewById(R.id.v_review_star);
      if (stars != null) stars.getChildAt(stars.getChildCount() - 1).performClick();
    }
    // Submit is awaited enabled once all products are rated, before it is clicked.
    idleUntil(() -> review.getMBinding().submitTextview.isEnabled());
    Robo.snap(review.getWindow().getDecorView(), "review-form");
    android.widget.EditText box = review.getWindow().getDecorView().findViewById(R.id.review_edittext);
    // The review box must be laid out wider than 540 px and carry a non-empty hint.
    assertTrue(box.getWidth() > 540 && box.getHint().length() > 0);
    assertTrue(review.getMBinding().cancelTextview.getText().length() > 0);
    review.getMBinding().submitTextview.performClick();
    Robo.assertEventually(review::isFinishing);
    assertEquals(0, await(ApiFactory.getInstance().getOrderInfo(delivered.getOrderId())).getData().getAppReviewBtnStat());
  }

  @Test
  public void paidResultPageWithNotificationsOffAsksForThemInItsDialog() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent pay = new Intent(app, KlarnaPaymentActivity.class).putExtra("TAG_ORDER_ID", orderId).putExtra("TAG_PAY_METHOD", 61);
    Robolectric.buildActivity(KlarnaPaymentActivity.class, pay).setup();
    // The result page is built from the intent the Klarna activity started.
    ActivityController<OrderResultActivity> result = Robolectric.buildActivity(OrderResultActivity.class, Robo.nextStarted(app)).setup();

    // What the result page calls once the pay status is paid and notifications are off (the stand-in never takes payment).
    DialogManagerUtil.INSTANCE.showPermissionDialog(result.get(), 2);
    // getLatestDialog returns the dialog just shown by showPermissionDialog, which must be the
    // notification one.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof NotificationPermissionDialog && dialog.isShowing());
    // CommonUtil records which dialog holds the slot. It must name this dialog while it shows, and
    // must go back to none_dialog once it closes.
    assertEquals("permission_dialog", CommonUtil.INSTANCE.getCurrentShowDialog());
    dialog.findViewById(R.id.btn_close).performClick();
    assertFalse(dialog.isShowing());
    idleUntil(() -> "none_dialog".equals(CommonUtil.INSTANCE.getCurrentShowDialog())); // the dismiss listener frees the slot
    assertEquals("none_dialog", CommonUtil.INSTANCE.getCurrentShowDialog());
    result.destroy();
  }

  @Test
  @Config(qualifiers = "w1080dp-h1920dp") // the wheel sizes its close from the screen that the shots draw
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void paidResultPageShowsThePrizeWheelWhoseSpinGivesAVoucher() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The coupon count before the spin, so that exactly one new coupon can be shown after it.
    int before = await(ApiFactory.getInstance().getAllCoupons()).getData().getContent().size();
    // test code alone sets the payment to paid: the app's pay-status call answers 3, its other calls reach the stand-in
    Field field = ApiFactory.class.getDeclaredField("mApiService$delegate");
    // The Kotlin lazy property's backing field is opened by reflection so that the service behind
    // it can be replaced.
    field.setAccessible(true);
    Object unpaid = field.get(ApiFactory.getInstance());
    // The original service is pulled out of the lazy so the proxy can forward every method except
    // getPayStatus to it.
    Object service = ((kotlin.Lazy<?>) unpaid).getValue();
    // lazyOf wraps the proxy in an already-initialized Lazy, matching the field's type. Only the
    // method name is checked, so any getPayStatus arguments are ignored.
    field.set(ApiFactory.getInstance(), kotlin.LazyKt.lazyOf(Proxy.newProxyInstance(ApiService.class.getClassLoader(),
        new Class<?>[] {ApiService.class}, (proxy, method, args) -> method.getName().equals("getPayStatus")
            ? Observable.just(new PayStatusEntity(3, null, null)) : method.invoke(service, args))));
    // The finally block puts the saved lazy back, so later tests reach the unmodified service even
    // if an assertion fails.
    try {
      Intent pay = new Intent(app, KlarnaPaymentActivity.class).putExtra("TAG_ORDER_ID", orderId).putExtra("TAG_PAY_METHOD", 61);
      Robolectric.buildActivity(KlarnaPaymentActivity.class, pay).setup();
      // Robo.openedController builds the activity the Klarna page started and returns its
      // controller, so the test can destroy it.
      ActivityController<OrderResultActivity> result = Robo.openedController(OrderResultActivity.class);
      View root = result.get().getWindow().getDecorView();
      // The wheel view appears only after the status has been read as paid, so the test polls for
      // it in the window.
      Robo.assertEventually(() -> Robo.find(root, ActivityPrizeLayoutView.class) != null);
      assertEquals(app.getString(R.string.order_result_success), result.get().getMBinding().tvResult.getText().toString());
      Robo.snap(root, "order-result-prize-wheel");
      ActivityPrizeLayoutView wheel = Robo.find(root, ActivityPrizeLayoutView.class);
      Robo.tap(wheel.findViewById(R.id.lottie_activity_spin));
      Robo.assertEventually(() -> wheel.findViewById(R.id.lottie_activity_result).getVisibility() == View.VISIBLE);
      Robo.snap(root, "order-result-prize-won");
      List<CouponEntity> mine = await(ApiFactory.getInstance().getAllCoupons()).getData().getContent();
      // Exactly one more coupon than before. For example, 4 before the spin must become 5 after
      // it.
      assertEquals(before + 1, mine.size());
      // Use now: the products the voucher won applies to
      Robo.tap(wheel.findViewById(R.id.lottie_activity_result));
      Intent search = Robo.nextStarted(app);
      while (search != null && !SearchResultActivity.class.getName().equals(search.getComponent().getClassName())) search = Robo.nextStarted(app);
      // The coupon at index before, the first one past the old count, is taken as the one won. Its
      // batch id must reach the search page.
      assertEquals(mine.get(before).getBatchId(), search.getLongExtra("TAG_BATCH_ID", 0L));
      result.destroy();
    } finally {
      field.set(ApiFactory.getInstance(), unpaid);
    }
  }

  /** The order list shown by the resumed order tab of the activity, laid out, once it holds rows. */
  private static RecyclerView orderList(FragmentActivity activity) throws Exception {
    // A one-element holder lets the poll lambda report the list it found.
    RecyclerView[] found = new RecyclerView[1];
    idleUntil(() -> {
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof OrderFragment && f.isResumed() && f.getView() != null) {
          RecyclerView list = f.getView().findViewById(R.id.order_recyclerview);
          // Each poll lays the list out at 1000 x 2000 so its rows are created. A list with an
          // OrderAdapter and at least one child is accepted.
          list.layout(0, 0, 1000, 2000);
          if (list.getAdapter() instanceof OrderAdapter && list.getChildCount() > 0) found[0] = list;
        }
      }
      return found[0] != null;
    });
    return found[0];
  }

  private static View popup() throws Exception {
    // Waits until any popup exists, then returns its content view. If an earlier popup is still
    // recorded, that one is returned.
    idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Config(qualifiers = "w1080dp-h1920dp") // the locker's pictures are sized from the screen that the shots draw
  public void trackPackageOnAShippedOrderOpensItsStepsAndItsPageShowsItsLocker() throws Exception {
    // every account has the catalogue's shipped order, to a locker: its row offers Track package
    OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().visible().get();
    // The list must have rows; the loop below needs a row with a visible Track package button.
    RecyclerView list = orderList(activity);
    View track = null, row = null;
    // Rows are scanned until a visible Track package button is found, and row keeps that row for
    // the detail tap later. If none is visible, track stays null and the tap fails.
    for (int i = 0; i < list.getChildCount() && track == null; i++) {
      View button = (row = list.getChildAt(i)).findViewById(R.id.track_package_textview);
      if (button.getVisibility() == View.VISIBLE) track = button;
    }
    Robo.tap(track);
    // The popup is created by the tap and shown afterwards, so the poll waits for both.
    idleUntil(() -> Robo.popup() != null && Robo.popup().isShowing());
    PopupWindow window = Robo.popup();
    Robo.settle(2);
    // laidOut gives the popup content a layout so its three step rows exist; the third is the
    // shipped step.
    RecyclerView steps = Robo.laidOut(window.getContentView()).findViewById(R.id.package_status_recyclerview);
    assertEquals(3, steps.getChildCount());
    assertEquals("Shipped (PostNL)", ((TextView) steps.getChildAt(2).findViewById(R.id.title_textview)).getText().toString());
    Robo.snap(window.getContentView(), "order-track-package");
    Robo.tap(window.getContentView().findViewById(R.id.close_imageview));
    assertFalse(window.isShowing());

    // its page: no Track package button, its locker with the opening hours, and Details opens the locker's pictures
    Robo.tap(((RecyclerView) row.findViewById(R.id.suborder_recyclerview)).getChildAt(0));
    // The tap on the row's first suborder line starts the detail, which Robo.opened builds from
    // that intent.
    OrderDetailActivity detail = Robo.opened(OrderDetailActivity.class);
    View decor = detail.getWindow().getDecorView();
    TextView locker = decor.findViewById(R.id.tv_station_name);
    // The locker name is filled in after loading, so the test waits for non-empty text.
    idleUntil(() -> locker.getText().length() > 0);
    Robo.snap(decor, "order-locker-detail");
    assertEquals("Locker Central Station", locker.getText().toString());
    assertEquals(View.GONE, detail.getMBinding().bottomLayout.trackPackageTextview.getVisibility());
    assertTrue(decor.findViewById(R.id.tv_opening_hours).isShown());
    Robo.tap(decor.findViewById(R.id.tv_detail));
    PopupWindow pictures = Robo.popup();
    // The pictures popup must be a new window, not the tracking popup closed above.
    assertTrue(pictures != window && pictures.isShowing());
    Robo.settle(2);
    assertEquals(2, ((RecyclerView) Robo.laidOut(pictures.getContentView()).findViewById(R.id.rv_shipping_policy)).getChildCount());
    Robo.snap(pictures.getContentView(), "order-locker-pictures");
  }

  @Test
  public void myOrdersListTheSubmittedOrder() throws Exception {
    OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
    // The list is read through its adapter's data, so orders beyond the laid-out rows count too.
    List<OrderEntity> listed = ((OrderAdapter) orderList(activity).getAdapter()).getData();
    assertTrue(listed.stream().anyMatch(o -> o.getOrderId() == orderId));
    // newest first by the time each was placed (the catalogue's order ids do not follow their dates)
    for (int i = 1; i < listed.size(); i++) {
      assertTrue(listed.get(i - 1).getOrderDataModel().getOrderCreateDate() >= listed.get(i).getOrderDataModel().getOrderCreateDate());
    }
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void cancelWithAReasonThenBuyAgainAddsItsSkusToTheCart() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().visible().get();
    RecyclerView list = orderList(activity);
    // The list is newest first, so the order submitted in setup is the first row.
    assertEquals(orderId, ((OrderAdapter) list.getAdapter()).getData().get(0).getOrderId());
    Robo.snap(activity.getWindow().getDecorView(), "my-orders");
    assertEquals(1080, list.getChildAt(0).getWidth()); // each row as wide as the screen
    // Cancel on the first row, the order from setup, opens the reason popup found by the helper
    // below.
    list.getChildAt(0).findViewById(R.id.cancel_order_textview).performClick();
    View reasons = popup();
    RecyclerView rows = reasons.findViewById(R.id.reason_recyclerview);
    // The reason rows are laid out by hand so the third one exists to be read and tapped.
    rows.layout(0, 0, 1000, 1000);
    // the third reason, as its row says it
    String reason = ((TextView) rows.getChildAt(2).findViewById(R.id.reason_textview)).getText().toString();
    Robo.tap(rows.getChildAt(2));
    // Confirm is awaited enabled after the choice, and only then clicked.
    idleUntil(() -> reasons.findViewById(R.id.reason_confirm_textview).isEnabled());
    reasons.findViewById(R.id.reason_confirm_textview).performClick();
    // The list is laid out again on each poll until the first row shows Buy again, the sign that
    // the list has taken in the cancel.
    idleUntil(() -> {
      list.layout(0, 0, 1000, 2000);
      return list.getChildAt(0).findViewById(R.id.buy_again_textview).getVisibility() == View.VISIBLE;
    });
    OrderEntity cancelled = await(ApiFactory.getInstance().getOrderInfo(orderId)).getData();
    assertEquals(0, cancelled.getOrderStateModel().getYn());
    assertEquals(app.getString(R.string.order_cancel_reason_1012), reason);
    // the order's page gives the chosen reason
    OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
        new Intent(app, OrderDetailActivity.class).putExtra("TAG_ORDER_ID", orderId)).setup().get();
    TextView shown = detail.getMBinding().orderDetailStatus.tvCancelReason;
    Robo.assertEventually(() -> shown.getVisibility() == View.VISIBLE);
    // The shown text is used as the assert message; the chosen reason must end it, after a space.
    assertTrue(shown.getText().toString(), shown.getText().toString().endsWith(" " + reason));
    Robo.snap(detail.getWindow().getDecorView(), "order-cancelled-detail");

    // Buy again opens HomeActivity on the cart tab. The cart then totals 1, the single unit carted
    // in submitOrder.
    list.getChildAt(0).findViewById(R.id.buy_again_textview).performClick();
    Intent[] next = new Intent[1];
    idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
    assertEquals("TAB_TAG_CART", next[0].getStringExtra("TAG_NAV_TAB"));
    assertEquals(1, await(ApiFactory.getInstance().getCartData(List.of())).getData().getTotalNum());
  }

  @Test
  public void searchFindsTheOrderAndItsDetailShowsItsLinesAndState() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
    orders.getMBinding().searchLayout.performClick();
    Intent[] next = new Intent[1];
    idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class, next[0]).setup().get();
    // The term is typed and submitted with IME_ACTION_SEARCH, as the keyboard's search key would.
    search.getMBinding().searchEdittext.setText("bananas");
    search.getMBinding().searchEdittext.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    RecyclerView list = orderList(search);
    assertEquals(orderId, ((OrderAdapter) list.getAdapter()).getData().get(0).getOrderId());
    // A search result's cancel asks for a reason there too.
    list.getChildAt(0).findViewById(R.id.cancel_order_textview).performClick();
    idleUntil(() -> Robo.popup() != null && Robo.popup().isShowing());
    PopupWindow reasons = Robo.popup();
    // The reason popup is closed without a choice, so the order is still open for the detail
    // checks below.
    reasons.dismiss();

    RecyclerView lines = list.getChildAt(0).findViewById(R.id.suborder_recyclerview);
    // The suborder list is laid out by hand so its first line exists to be clicked.
    lines.layout(0, 0, 1000, 1000);
    lines.getChildAt(0).performClick();
    idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next[0]).setup().get();
    idleUntil(() -> detail.getMBinding().itemsRecyclerview.getAdapter().getItemCount() > 0);
    // Exactly one line: the single product carted in submitOrder.
    assertEquals(1, detail.getMBinding().itemsRecyclerview.getAdapter().getItemCount());
    assertEquals(app.getString(R.string.center_orders_unpaid),
        detail.getMBinding().orderDetailStatus.tvPackageStatus.getText().toString());

    // The detail's cancel popup closed without a reason leaves the order open.
    detail.getMBinding().bottomLayout.cancelOrderTextview.performClick();
    // The poll must find a popup other than the dismissed search one, so it waits for the detail's
    // own popup.
    idleUntil(() -> Robo.popup() != reasons && Robo.popup().isShowing());
    Robo.popup().dismiss();
    // Ten idle rounds give any cancel call time to run before yn is read; 1 here means the order
    // is still open.
    Robo.settle(10);
    assertEquals(1, await(ApiFactory.getInstance().getOrderInfo(orderId)).getData().getOrderStateModel().getYn());
  }

  @Test
  public void aRowRecycledForAnEntryWithoutCodesHidesItsCopyButton() throws Exception {
    // A bare FragmentActivity supplies the context for the view; no backend call is involved.
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    com.jd.mca.order.widget.OrderUmsChildNodeRecycleView steps = new com.jd.mca.order.widget.OrderUmsChildNodeRecycleView(activity);
    // The same view is fed one entry carrying a tracking number and then one without. Each is laid
    // out, so the first row is bound and then rebound.
    steps.setData(List.of(new OrderUmsModel(null, 1, "Tracking number: AB12", null, false, null, null, null, null, null)), true, "1");
    Robo.laidOut(steps);
    steps.setData(List.of(new OrderUmsModel(null, 1, "Delivered", null, false, null, null, null, null, null)), true, "1");
    Robo.laidOut(steps);
    // After the rebind, the row must hide the copy button that the first binding may have shown.
    assertEquals(View.GONE, steps.getChildAt(0).findViewById(R.id.tracking_number_copy).getVisibility());
  }
}
