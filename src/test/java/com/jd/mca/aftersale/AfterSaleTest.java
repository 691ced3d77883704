/*
 * Robolectric tests that drive the after-sale apply, list and detail screens against a backend
 * started once for the class. openApply gives the account an address and a cart holding sku 1003,
 * submits an order, and opens the apply page on that order's id. listed reads a status's request
 * count straight from the API. tapRow forces a layout so that a list row exists before it is
 * clicked. Each test sets its pin before making any API call.
 */
package com.jd.mca.aftersale;

import static com.jd.mca.Robo.idleUntil;
import static com.jd.mca.Robo.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.Robo;
import com.jd.mca.R;
import com.jd.mca.aftersale.adapter.AfterSaleAdapter;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.body.SubmitOrderBody;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.api.entity.OrderEntity;
import com.jd.mca.api.entity.OrderItemModel;
import com.jd.mca.aftersale.model.AfterSaleListBody;
import com.jd.mca.main.HomeActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A return request without a reason is refused on the apply page: nothing reaches the after-sale list.
 * With a reason it is applied, listed, and cancelled from its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

  /**
   * The backend and its data live for the whole class, so requests made by one test stay visible
   * to the next; that is why the refusal test compares counts taken before and after.
   */
  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  private static AfterSaleApplyActivity openApply() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "afs-user");
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    await(ApiFactory.getInstance().addCart(1003L, 1, null));
    // The order exists only on the backend; the apply page below learns of it solely through the
    // TAG_ORDER_ID extra.
    long orderId = await(ApiFactory.getInstance().submitOrder(null, new SubmitOrderBody())).getData().getOrderId();

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSaleApplyActivity.class)
        .putExtra("TAG_ORDER_ID", orderId).putExtra("TAG_SKU_ID", 1003L);
    AfterSaleApplyActivity activity = Robolectric.buildActivity(AfterSaleApplyActivity.class, intent).setup().get();
    // The submit button turning visible is the sign that the page has loaded its order data;
    // clicking it earlier would act on an empty page.
    idleUntil(() -> activity.getMBinding().submitTextview.getVisibility() == View.VISIBLE);
    return activity;
  }

  private static int listed(int status) throws Exception {
    // This reads totalItems rather than the size of page 1 (ten per page), so the count stays
    // right beyond ten requests.
    return await(ApiFactory.getInstance().getAfterSaleList(new AfterSaleListBody(status, 1, 10))).getData().getTotalItems();
  }

  private static void tapRow(RecyclerView list, int position) throws Exception {
    // The list is not laid out on its own here, so each poll measures it exactly 1080 wide and at
    // most 1920 tall and lays it out. findViewHolderForAdapterPosition stays null until the row at
    // that position has been bound.
    idleUntil(() -> { list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)); list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position) != null; });
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aDeliveredOrdersLineIsReturnedAloneForItsOwnPrice() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "afs-user");
    // a delivered order of the account (every account has the catalogue's), and its line of two milks at 1.19
    OrderEntity order = await(ApiFactory.getInstance().getOrderList(-1, 1, null)).getData().getContent().stream()
        .filter(o -> o.getOrderItemModels().stream().anyMatch(i -> i.getSkuId() == 1008L)).findFirst().get();
    OrderItemModel milk = order.getOrderItemModels().stream().filter(i -> i.getSkuId() == 1008L).findFirst().get();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSaleApplyActivity.class)
        .putExtra("TAG_ORDER_ID", order.getOrderId()).putExtra("TAG_SKU_ID", milk.getSkuId()).putExtra("TAG_SKU_UUID", milk.getUuid());
    AfterSaleApplyActivity apply = Robolectric.buildActivity(AfterSaleApplyActivity.class, intent).setup().get();
    idleUntil(() -> apply.getMBinding().submitTextview.getVisibility() == View.VISIBLE);
    Robo.snap(apply.getWindow().getDecorView(), "aftersale-apply-line");
    // The line holds two milks at 1.19, so 2 × 1.19 = 2.38; the shown text doubles as the failure
    // message.
    assertTrue(apply.getMBinding().returnAmountTextview.getText().toString(), apply.getMBinding().returnAmountTextview.getText().toString().contains("2.38"));
  }

  @Test
  public void applyWithoutReasonIsRefused() throws Exception {
    AfterSaleApplyActivity activity = openApply();
    int before = listed(0);

    activity.getMBinding().submitTextview.performClick();
    // The condition never holds, so this call only lets the queued work from the click, including
    // any request, run out before the count is read again.
    idleUntil(() -> false);

    assertEquals(before, listed(0));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void appliedRequestIsListedAndItsDetailCancelsIt() throws Exception {
    AfterSaleApplyActivity apply = openApply();
    apply.getMBinding().applyReasonView.findViewById(R.id.reason_select_layout).performClick();
    ShadowLooper.idleMainLooper();
    PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    // Row 1 of the reason popup is chosen; a reason is what lets this submit go through, unlike in
    // applyWithoutReasonIsRefused.
    tapRow(reasons.getContentView().findViewById(R.id.reason_recyclerview), 1);
    idleUntil(() -> !reasons.isShowing());
    ShadowLooper.idleMainLooper();
    // an order delivered to an address: a courier collects it there, on a date chosen by a tap in the date popup
    View returnMethod = apply.getMBinding().applyReturnMethodView;
    TextView date = returnMethod.findViewById(R.id.pickup_time_value);
    assertTrue(returnMethod.isShown());
    Robo.snap(apply.getWindow().getDecorView(), "aftersale-apply-return-method");
    Robo.tap(returnMethod.findViewById(R.id.shipped_time_view));
    PopupWindow dates = Robo.popup();
    assertTrue(dates.isShowing());
    RecyclerView dateRows = dates.getContentView().findViewById(R.id.popup_recycler_view);
    Robo.snap(dates.getContentView(), "aftersale-apply-dates");
    // The text of date row 2 is kept before the tap, so it can be compared with the pickup field
    // and later with the detail page.
    String chosen = ((TextView) dateRows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.date_textview)).getText().toString();
    Robo.tap(dateRows.findViewHolderForAdapterPosition(2).itemView);
    Robo.assertEventually(() -> !dates.isShowing());
    assertEquals(chosen, date.getText().toString());
    apply.getMBinding().submitTextview.performClick();
    // A successful submit finishes the apply page, so isFinishing is the only sign of success
    // checked here.
    idleUntil(apply::isFinishing);
    assertTrue(apply.isFinishing());

    // from the start: the Me tab, its Returns entry; a tap on a tab shows that tab's page
    View home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get().getWindow().getDecorView();
    Robo.settle(20);
    Robo.tap(((ViewGroup) home.findViewById(R.id.bottom_view)).findViewWithTag("TAB_TAG_MORE"));
    Robo.assertEventually(() -> Robo.laidOut(home).findViewById(R.id.layout_order_after_sale).isShown());
    Robo.tap(home.findViewById(R.id.layout_order_after_sale));
    AfterSaleListActivity list = Robo.opened(AfterSaleListActivity.class);
    // Tab 1 is tapped, and the next line checks that the view pager followed it.
    Robo.tap(list.getMBinding().aftersaleTablayout.getTabAt(1));
    assertEquals(1, list.getMBinding().aftersaleViewpager.getCurrentItem());
    Robo.settle(5);
    Robo.snap(list.getWindow().getDecorView(), "returns-list");
    // the list (tab "all") shows the request; a tap opens its detail
    RecyclerView rows = null;
    // The fragment whose TAG_POSITION argument is 0 holds the list of all requests; if several
    // match, the last one found wins.
    for (Fragment f : list.getSupportFragmentManager().getFragments()) {
      if (f.getArguments() != null && f.getArguments().getInt("TAG_POSITION") == 0) {
        rows = f.requireView().findViewById(R.id.aftersale_recyclerview);
      }
    }
    AfterSaleAdapter adapter = (AfterSaleAdapter) rows.getAdapter();
    idleUntil(() -> !adapter.getData().isEmpty());
    // The service id of the last row is kept, so the started detail intent can be checked against
    // it.
    long serviceId = adapter.getData().get(adapter.getData().size() - 1).getServiceId();
    tapRow(rows, adapter.getData().size() - 1);
    Intent[] detail = {null};
    // Other activities may have been started first, so started intents are taken off the queue
    // until one targets AfterSaleDetailActivity. The one-element array lets the lambda hand that
    // intent out.
    idleUntil(() -> {
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(AfterSaleDetailActivity.class.getName())) detail[0] = next;
      return detail[0] != null;
    });
    assertEquals(serviceId, detail[0].getLongExtra("TAG_SERVICE_ID", 0L));

    // The recorded intent is not launched on its own, so the detail page is built from it by hand.
    AfterSaleDetailActivity page = Robolectric.buildActivity(AfterSaleDetailActivity.class, detail[0]).setup().get();
    View cancel = page.getMBinding().cancelReturnTextview;
    // The cancel button appears only after the detail has loaded, so waiting for it ensures the
    // fields below are filled.
    idleUntil(() -> cancel.getVisibility() == View.VISIBLE);
    // the apply time as the list writes it (day-month-year), not raw milliseconds
    TextView applied = page.findViewById(R.id.application_time_textview);
    // The pattern accepts only two digits, two digits and four digits separated by dashes, so a
    // raw millisecond value fails it.
    Robo.assertEventually(() -> applied.getText().toString().matches("\\d{2}-\\d{2}-\\d{4}"));
    Robo.snap(page.getWindow().getDecorView(), "aftersale-detail");
    assertEquals(chosen, ((TextView) page.getMBinding().aftersaleServiceView.findViewById(R.id.return_time_textview)).getText().toString());
    cancel.performClick();
    ShadowLooper.idleMainLooper();
    // Cancelling first asks for confirmation in a dialog; the cancel goes ahead only through its
    // confirm button.
    ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    idleUntil(() -> cancel.getVisibility() == View.GONE);

    assertEquals(View.GONE, cancel.getVisibility());
    // After the cancel, the count for status 1 taken from the backend must be zero, not merely
    // hidden on the page.
    assertEquals(0, listed(1));
  }
}
