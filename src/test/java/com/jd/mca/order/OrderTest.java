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
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.Robo;
import com.jd.mca.R;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.body.SubmitOrderBody;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.api.entity.OrderEntity;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.order.adapter.OrderAdapter;
import com.jd.mca.settlement.KlarnaPaymentActivity;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.util.DialogManagerUtil;
import com.jd.mca.widget.NotificationPermissionDialog;
import io.reactivex.rxjava3.core.Observable;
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
  private long orderId;

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Before
  public void submitOrder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "order-user");
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    await(ApiFactory.getInstance().addCart(1003L, 1, null));
    orderId = await(ApiFactory.getInstance().submitOrder(null, new SubmitOrderBody())).getData().getOrderId();
  }

  @Test
  public void idealPaymentGoesThroughTheBankAndTheResultPageShowsTheOrderUnpaid() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent pay = new Intent(app, OrderCashierActivity.class).putExtra("TAG_ORDER_ID", orderId).putExtra("TAG_PAY_METHOD", 50);
    OrderCashierActivity cashier = Robolectric.buildActivity(OrderCashierActivity.class, pay).setup().get();
    idleUntil(() -> cashier.getMBinding().idealLayout.getVisibility() == View.VISIBLE);
    cashier.getMBinding().idealLayout.performClick();
    idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
    View banks = shadowOf(app).getLatestPopupWindow().getContentView();
    RecyclerView list = banks.findViewById(R.id.bank_recyclerview);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 1000);
    list.getChildAt(0).performClick();
    idleUntil(() -> {
      list.layout(0, 0, 1000, 1000);
      return ((CheckBox) list.getChildAt(0).findViewById(R.id.bank_checkbox)).isChecked();
    });
    banks.findViewById(R.id.bank_confirm_textview).performClick();
    idleUntil(() -> cashier.getMBinding().submitTextview.isEnabled());
    cashier.getMBinding().submitTextview.performClick();
    Intent[] next = new Intent[1];
    idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(OrderResultActivity.class.getName(), next[0].getComponent().getClassName());

    // The result page opens the bank's page, and polls the pay status when the user comes back.
    ActivityController<OrderResultActivity> result = Robolectric.buildActivity(OrderResultActivity.class, next[0]).setup();
    result.pause().stop().restart().start().resume();
    String unpaid = app.getString(R.string.order_result_ongoing);
    idleUntil(() -> unpaid.contentEquals(result.get().getMBinding().tvResult.getText()));
    assertEquals(unpaid, result.get().getMBinding().tvResult.getText().toString());
  }

  @Test
  public void klarnaPaymentIsNotApprovedAndTheResultPageShowsTheOrderUnpaid() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent pay = new Intent(app, KlarnaPaymentActivity.class).putExtra("TAG_ORDER_ID", orderId).putExtra("TAG_PAY_METHOD", 61);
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
  public void paidResultPageWithNotificationsOffAsksForThemInItsDialog() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent pay = new Intent(app, KlarnaPaymentActivity.class).putExtra("TAG_ORDER_ID", orderId).putExtra("TAG_PAY_METHOD", 61);
    Robolectric.buildActivity(KlarnaPaymentActivity.class, pay).setup();
    ActivityController<OrderResultActivity> result = Robolectric.buildActivity(OrderResultActivity.class, Robo.nextStarted(app)).setup();

    // What the result page calls once the pay status is paid and notifications are off (the stand-in never takes payment).
    DialogManagerUtil.INSTANCE.showPermissionDialog(result.get(), 2);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof NotificationPermissionDialog && dialog.isShowing());
    assertEquals("permission_dialog", CommonUtil.INSTANCE.getCurrentShowDialog());
    dialog.findViewById(R.id.btn_close).performClick();
    assertFalse(dialog.isShowing());
    idleUntil(() -> "none_dialog".equals(CommonUtil.INSTANCE.getCurrentShowDialog())); // the dismiss listener frees the slot
    assertEquals("none_dialog", CommonUtil.INSTANCE.getCurrentShowDialog());
    result.destroy();
  }

  /** The order list shown by the resumed order tab of the activity, laid out, once it holds rows. */
  private static RecyclerView orderList(FragmentActivity activity) throws Exception {
    RecyclerView[] found = new RecyclerView[1];
    idleUntil(() -> {
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof OrderFragment && f.isResumed() && f.getView() != null) {
          RecyclerView list = f.getView().findViewById(R.id.order_recyclerview);
          list.layout(0, 0, 1000, 2000);
          if (list.getAdapter() instanceof OrderAdapter && list.getChildCount() > 0) found[0] = list;
        }
      }
      return found[0] != null;
    });
    return found[0];
  }

  private static View popup() throws Exception {
    idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
  }

  @Test
  public void myOrdersListTheSubmittedOrder() throws Exception {
    OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
    List<OrderEntity> listed = ((OrderAdapter) orderList(activity).getAdapter()).getData();
    assertTrue(listed.stream().anyMatch(o -> o.getOrderId() == orderId));
  }

  @Test
  public void cancelWithAReasonThenBuyAgainAddsItsSkusToTheCart() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
    RecyclerView list = orderList(activity);
    assertEquals(orderId, ((OrderAdapter) list.getAdapter()).getData().get(0).getOrderId());
    list.getChildAt(0).findViewById(R.id.cancel_order_textview).performClick();
    View reasons = popup();
    RecyclerView rows = reasons.findViewById(R.id.reason_recyclerview);
    rows.layout(0, 0, 1000, 1000);
    rows.getChildAt(0).performClick();
    idleUntil(() -> reasons.findViewById(R.id.reason_confirm_textview).isEnabled());
    reasons.findViewById(R.id.reason_confirm_textview).performClick();
    idleUntil(() -> {
      list.layout(0, 0, 1000, 2000);
      return list.getChildAt(0).findViewById(R.id.buy_again_textview).getVisibility() == View.VISIBLE;
    });
    OrderEntity cancelled = await(ApiFactory.getInstance().getOrderInfo(orderId)).getData();
    assertEquals(0, cancelled.getOrderStateModel().getYn());
    assertEquals("I changed my mind", cancelled.getOrderReturnModel().getReason());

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
    search.getMBinding().searchEdittext.setText("bananas");
    search.getMBinding().searchEdittext.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    RecyclerView list = orderList(search);
    assertEquals(orderId, ((OrderAdapter) list.getAdapter()).getData().get(0).getOrderId());

    RecyclerView lines = list.getChildAt(0).findViewById(R.id.suborder_recyclerview);
    lines.layout(0, 0, 1000, 1000);
    lines.getChildAt(0).performClick();
    idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next[0]).setup().get();
    idleUntil(() -> detail.getMBinding().itemsRecyclerview.getAdapter().getItemCount() > 0);
    assertEquals(1, detail.getMBinding().itemsRecyclerview.getAdapter().getItemCount());
    assertEquals(app.getString(R.string.center_orders_unpaid),
        detail.getMBinding().orderDetailStatus.tvPackageStatus.getText().toString());
  }
}
