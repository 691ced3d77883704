/*
 * Drives OrderConfirmActivity under Robolectric against a backend started once for the class. Each
 * test stores a pin, awaits API calls that create an address and fill the cart, then opens the
 * page through confirmPage and waits with idleUntil until its views settle and isLoading is false.
 * confirmPage records each controller in the static pages list, and destroyPages empties it after
 * every test and between pay channels. Results are checked from started intents, mainly the
 * cashier's TAG_ORDER_ID, which is used to fetch the stored order, and from popups found through
 * Robo.popup. The shown and text helpers read the views in between.
 */
package com.jd.mca.settlement;

import static com.jd.mca.Robo.idleUntil;
import static com.jd.mca.Robo.await;
import static com.jd.mca.Robo.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.address.EditAddressNewActivity;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.api.entity.OrderEntity;
import com.jd.mca.order.OrderCashierActivity;
import com.jd.mca.settlement.pickup.OrderPickupStationFragment;
import com.jd.mca.settlement.popup.CarrierUserInfoPopupWindow;
import com.jd.mca.util.CommonUtil;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import timber.log.Timber;

/** Confirming the cart with the default payment (iDEAL) submits an order and opens the cashier; each pay channel opens its pay page. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  /** The confirm pages a test opened: left for the cashier, they are destroyed as Android would, so none acts on the next test. */
  private static final List<ActivityController<OrderConfirmActivity>> pages = new ArrayList<>();

  /**
   * setup takes the page through create, start and resume. The activity returned belongs to the
   * controller just appended.
   */
  private static OrderConfirmActivity confirmPage() {
    pages.add(Robolectric.buildActivity(OrderConfirmActivity.class).setup());
    return pages.get(pages.size() - 1).get();
  }

  @After
  public void destroyPages() {
    // Each recorded page is destroyed, then the list is emptied so the next test or channel starts
    // with none.
    pages.forEach(ActivityController::destroy);
    pages.clear();
  }

  /** The last activity started once the cashier opens. */
  private static Intent cashierOpened(Application app) throws InterruptedException {
    // Each idle round takes one started intent and keeps it. The loop stops at the first intent
    // for OrderCashierActivity, so the last kept entry is always that intent; any started before
    // it are used up.
    List<Intent> started = new ArrayList<>();
    idleUntil(() -> {
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) started.add(next);
      return next != null && OrderCashierActivity.class.getName().equals(next.getComponent().getClassName());
    });
    return started.get(started.size() - 1);
  }

  @Test
  public void submitCreatesOrderAndOpensCashier() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "confirm-user");
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    // Product 1003 is added once. Unlike the coupon test, the cart is not cleared first.
    await(ApiFactory.getInstance().addCart(1003L, 1, null));

    OrderConfirmActivity activity = confirmPage();
    // The click waits until the page has loaded with its checkout button enabled.
    idleUntil(() -> activity.getMBinding().orderBottomLayout.btnCheckout.isEnabled() && !activity.isLoading());
    activity.getMBinding().orderBottomLayout.btnCheckout.performClick();

    Intent cashier = cashierOpened(app);
    assertEquals(OrderCashierActivity.class.getName(), cashier.getComponent().getClassName());
    long orderId = cashier.getLongExtra("TAG_ORDER_ID", 0L);
    // Reading the order back by the id from the intent shows that submitting created it on the
    // backend. A missing extra gives 0.
    assertEquals(orderId, await(ApiFactory.getInstance().getOrderInfo(orderId)).getData().getOrderId());
  }

  @Test
  public void eachPayChannelOpensItsPayPage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "pay-user");
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    // Each channel value maps to the page it must open: 51 to the cashier, 61 to Klarna, 53 and 63
    // to PayLoadingActivity. Map.of gives no iteration order. This local pages hides the static
    // list, but destroyPages still acts on the static one.
    Map<Integer, Class<?>> pages = Map.of(51, OrderCashierActivity.class, 61, KlarnaPaymentActivity.class,
        53, PayLoadingActivity.class, 63, PayLoadingActivity.class);
    for (Map.Entry<Integer, Class<?>> page : pages.entrySet()) {
      // The channel chosen in the payment settings becomes the default one of the confirm page.
      await(ApiFactory.getInstance().setDefaultChannel(page.getKey()));
      await(ApiFactory.getInstance().addCart(1003L, 1, null));
      OrderConfirmActivity activity = confirmPage();
      // The wait ends only once the submit body carries the channel just set as default.
      idleUntil(() -> activity.getMSubmitOrderBody().getPaymentWay() == page.getKey() && !activity.isLoading());
      activity.getMBinding().orderBottomLayout.btnCheckout.performClick();
      List<String> started = new ArrayList<>();
      // The names of all started activities are collected until the expected page appears. Other
      // pages opened on the way are allowed.
      idleUntil(() -> {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) started.add(next.getComponent().getClassName());
        return started.contains(page.getValue().getName());
      });
      // The message holds the channel entry and every page seen, to show what opened instead.
      assertTrue(page + " " + started, started.contains(page.getValue().getName()));
      // Pages are destroyed between channels, so an older confirm page cannot react during the
      // next channel.
      destroyPages();
    }
    // The default is set to 50 at the end, so the last channel tried does not stay the default.
    await(ApiFactory.getInstance().setDefaultChannel(50));
  }

  @Test
  public void noAddressOpensAddressEditor() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "no-address-user");
    await(ApiFactory.getInstance().addCart(1003L, 1, null));

    // No address is created for this pin, so the first page the confirm page starts must be the
    // address editor.
    confirmPage();
    Intent next = Robo.nextStarted(app);
    assertEquals(EditAddressNewActivity.class.getName(), next.getComponent().getClassName());
  }

  /** The total's digits, as cents. */
  private static int cents(TextView price) {
    // All non-digits are stripped, so "€12.34" becomes "1234", which is 1234. Text without digits
    // gives "" and makes parseInt throw NumberFormatException.
    return Integer.parseInt(price.getText().toString().replaceAll("[^0-9]", ""));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void chosenCouponLowersTheTotalAndGoesWithTheOrder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "coupon-user");
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    // The coupon is claimed before the cart is cleared and refilled with two of product 1003, so
    // the page prices only these.
    await(ApiFactory.getInstance().claimCoupon("E503", "A503"));
    Robo.clearCart();
    await(ApiFactory.getInstance().addCart(1003L, 2, null));
    List<String> checkouts = new ArrayList<>();
    // Every logged line that starts with "-->" and names functionId=checkout is recorded, to count
    // checkout requests.
    Timber.Tree requests = new Timber.Tree() {
      @Override
      protected void log(int priority, String tag, String message, Throwable t) {
        if (message.startsWith("-->") && message.contains("functionId=checkout")) checkouts.add(message);
      }
    };
    // The tree is planted before the page opens, so every checkout request the page makes is
    // counted.
    Timber.plant(requests);
    OrderConfirmActivity activity = confirmPage();
    TextView total = activity.getMBinding().orderBottomLayout.checkoutPriceTextview;
    // the page chooses the claimed coupon itself: its line shows once the page is priced with it
    idleUntil(() -> activity.getMBinding().orderConfirmPriceLayout.couponRepriceLayout.getVisibility() == View.VISIBLE && !activity.isLoading());

    // The claimed coupon is listed in the popup; taken off and chosen again, it takes its 2.00 off the total.
    View tile = activity.getMBinding().orderCouponView.findViewById(R.id.order_tile_view);
    int[] totals = new int[2];
    // Round 0 leaves the coupon unticked (taken off) and round 1 ticks it again. Example: 10.00
    // without and 8.00 with gives 1000 − 800 = 200 cents.
    for (int i = 0; i < 2; i++) {
      // The tile and Apply take one tap in half a second (real time): a quicker tap is ignored, so tap again, as a person would.
      Robo.assertEventually(() -> {
        // The tile is tapped only while no popup shows, so a retry does not tap an open popup's
        // tile again.
        if (Robo.popup() == null || !Robo.popup().isShowing()) tile.performClick();
        return Robo.popup() != null && Robo.popup().isShowing();
      });
      View popup = Robo.popup().getContentView();
      RecyclerView coupons = popup.findViewById(R.id.voucher_list_recyclerview);
      // A manual layout gives the list its child rows, which getChildAt needs.
      coupons.layout(0, 0, 1000, 1000);
      assertEquals(1, coupons.getAdapter().getItemCount());
      // The coupon queries of the last price may still answer and reset the popup's tick: Apply is tapped only while the
      // coupon shows ticked as chosen (taken off first, then chosen again).
      boolean take = i == 1;
      PopupWindow window = Robo.popup();
      // drawn starts true in round 0, so the popup snapshot is taken once, in round 1.
      boolean[] drawn = {!take};
      Robo.assertEventually(() -> {
        // A closed window means Apply has already taken effect.
        if (!window.isShowing()) return true;
        coupons.layout(0, 0, 1000, 1000);
        // The row is clicked while its tick differs from the wanted state. Only when the tick
        // matches is Apply pressed.
        if (((CheckBox) coupons.getChildAt(0).findViewById(R.id.view_coupon_checkbox)).isChecked() != take) {
          coupons.getChildAt(0).performClick();
        } else {
          if (!drawn[0]) drawn[0] = Robo.snap(popup, "confirm-coupon-popup") != null;
          popup.findViewById(R.id.btn_coupon_apply).performClick();
        }
        return !window.isShowing();
      });
      // The total is read after the popup closes. The wait then lasts until the total changes and
      // loading ends.
      int before = cents(total);
      Robo.idleUntil(() -> cents(total) != before && !activity.isLoading(), 25);
      totals[i] = cents(total);
    }
    assertEquals(200, totals[0] - totals[1]);
    Robo.snap(activity.getWindow().getDecorView(), "confirm-coupon");
    // The page stays still while the coupon is held.
    int calls = checkouts.size();
    Robo.settle(30);
    Timber.uproot(requests);
    assertEquals(calls, checkouts.size());

    activity.getMBinding().orderBottomLayout.btnCheckout.performClick();
    long orderId = cashierOpened(app).getLongExtra("TAG_ORDER_ID", 0L);
    // The stored order must carry a 2.00 coupon discount, within 0.001 for float rounding.
    assertEquals(2f, await(ApiFactory.getInstance().getOrderInfo(orderId)).getData().getOriDataMoney().getItemTotalCouponDiscount(), 0.001f);
  }

  @Test
  public void unknownRedeemCodeIsRefusedInCouponPopup() throws Exception {
    OrderConfirmActivity activity = confirmOf("redeem-user", 1003L, 1);
    View popup = tryCode(activity, "NOPE42");
    TextView invalid = popup.findViewById(R.id.tv_invalid_code);
    Robo.assertEventually(() -> invalid.getVisibility() == View.VISIBLE);
    assertTrue(invalid.getText().toString(), invalid.getText().toString().contains("NOPE42"));
    // A refused code leaves the page's redeemed code null.
    assertEquals(null, activity.getMRedeemedCode());
  }

  /**
   * Each call creates another address for the pin and empties the cart before adding the item. The
   * wait ends once the coupon row shows and loading has ended.
   */
  private static OrderConfirmActivity confirmOf(String pin, long skuId, int quantity) throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), pin);
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    Robo.clearCart();
    await(ApiFactory.getInstance().addCart(skuId, quantity, null));
    OrderConfirmActivity activity = confirmPage();
    idleUntil(() -> activity.getMBinding().orderCouponLayout.getVisibility() == View.VISIBLE && !activity.isLoading());
    return activity;
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void figuresAreTheCartsAndTheCataloguesRedeemCodeIsTaken() throws Exception {
    // Three Greek yoghurts at 2.29 (2.69 before the deal) make 6.87; below 30.00 delivery costs 3.99.
    // A coupon that another account claimed does not go with this account's order.
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "figures-neighbour");
    // The coupon is claimed under the neighbour's pin. confirmOf then switches to a different pin
    // before the page opens.
    await(ApiFactory.getInstance().claimCoupon("E503", "A503"));
    OrderConfirmActivity activity = confirmOf("figures-user", 1009L, 3);
    Robo.snap(activity.getWindow().getDecorView(), "confirm-figures");
    assertTrue(text(activity.getMBinding().orderConfirmPriceLayout.subtotalPriceTextview).contains("6.87"));
    assertEquals(View.GONE, activity.getMBinding().orderConfirmPriceLayout.couponRepriceLayout.getVisibility());
    // Worked figures: 3 × 2.29 = 6.87, and 6.87 + 3.99 delivery = 10.86. The coupon line stays
    // GONE because the neighbour's coupon does not apply.
    assertTrue(text(activity.getMBinding().orderConfirmPriceLayout.actualPriceView).contains("10.86"));
    // The fee's question mark tells the rule, with no blank fee rows when the order is not overweight; its button closes it.
    Robo.tap(activity.getWindow().getDecorView().findViewById(R.id.iv_delivery_fee_tips));
    idleUntil(() -> Robo.popup() != null && Robo.popup().isShowing());
    View fee = laidOut(Robo.popup().getContentView());
    Robo.snap(fee, "confirm-delivery-fee");
    // The base fee row must not show, and the rules text must name the 30.00 threshold.
    assertTrue(!fee.findViewById(R.id.tv_base_fee).isShown() && text(fee.findViewById(R.id.tv_shipping_fee_rules)).contains("30.00"));
    Robo.tap(fee.findViewById(R.id.tv_delivery_fee_confirm));
    assertTrue(!Robo.popup().isShowing());

    View popup = tryCode(activity, "WELCOME2");
    CheckBox taken = popup.findViewById(R.id.view_redeemed_coupon_checkbox);
    Robo.assertEventually(taken::isChecked);
    assertEquals(View.GONE, popup.findViewById(R.id.tv_invalid_code).getVisibility());
    // The typed code's button reads on its background; the redeemed card shows its amount and leaves room below it.
    TextView redeem = popup.findViewById(R.id.btn_redeem_code);
    // The cast assumes the button's background is a GradientDrawable. Its default colour must
    // differ from the text colour.
    assertTrue(redeem.getCurrentTextColor() != ((android.graphics.drawable.GradientDrawable) redeem.getBackground()).getColor().getDefaultColor());
    View card = laidOut(popup).findViewById(R.id.view_redeemed_coupon);
    assertTrue(text(card.findViewById(R.id.tv_discount_amount)).contains("2.00") && card.findViewById(R.id.tv_discount_amount).getWidth() > 0);
    // The redeemed card must stay under 480 pixels tall after layout.
    assertTrue(card.getHeight() < 480);
    Robo.snap(popup, "confirm-redeem-code");
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void pickupOffersTheStationsAndSubmitsWithTheChosenOne() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    OrderConfirmActivity activity = confirmOf("pickup-user", 1003L, 1);
    View decor = activity.getWindow().getDecorView();
    assertEquals(View.VISIBLE, activity.getMBinding().deliveryTypeSelector.getVisibility());
    assertTrue(text(activity.getMBinding().btnDelivery).length() > 0 && text(activity.getMBinding().btnPickup).length() > 0);
    activity.getMBinding().btnPickup.performClick();
    idleUntil(() -> laidOut(decor).findViewById(R.id.cl_pickup_point_no_select) != null && !activity.isLoading());
    Robo.snap(decor, "confirm-pickup");

    // the station list (no map on this device): search by town, then the first station's time
    decor.findViewById(R.id.cl_pickup_point_no_select).performClick();
    idleUntil(() -> laidOut(decor).findViewById(R.id.edit_search) != null);
    EditText search = decor.findViewById(R.id.edit_search);
    search.setText("Amsterdam");
    // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key after the town is
    // typed.
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    idleUntil(() -> laidOut(decor).findViewById(R.id.pickup_station_select_time) != null);
    Robo.snap(decor, "confirm-pickup-stations");
    decor.findViewById(R.id.pickup_station_select_time).performClick();
    // The condition waits for the time popup and its period list to have at least one row.
    idleUntil(() -> Robo.popup() != null && Robo.popup().isShowing() && laidOut(Robo.popup().getContentView()).findViewById(R.id.rv_period) != null
        && ((RecyclerView) Robo.popup().getContentView().findViewById(R.id.rv_period)).getChildCount() > 0);
    View times = Robo.popup().getContentView();
    ((RecyclerView) times.findViewById(R.id.rv_period)).getChildAt(0).performClick();
    // findViewById returns the first checkbox, which belongs to the period just tapped.
    idleUntil(() -> ((CheckBox) laidOut(times).findViewById(R.id.pickup_period_checkbox)).isChecked());
    Robo.snap(times, "confirm-pickup-time");
    times.findViewById(R.id.pickup_save_textview).performClick();
    idleUntil(() -> text(laidOut(decor).findViewById(R.id.tv_pickup_point_name)).length() > 0);
    Robo.snap(decor, "confirm-pickup-chosen");

    activity.getMBinding().orderBottomLayout.btnCheckout.performClick();
    Intent[] next = {null};
    // Intents are taken one at a time until the cashier's appears. The null checks skip rounds
    // with no intent or no component.
    idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null
        && OrderCashierActivity.class.getName().equals(next[0].getComponent().getClassName()));
    OrderEntity order = await(ApiFactory.getInstance().getOrderInfo(next[0].getLongExtra("TAG_ORDER_ID", 0L))).getData();
    // The chosen station's name must become both the consignee name and the selected carrier name
    // of the stored order.
    assertEquals(text(decor.findViewById(R.id.tv_pickup_point_name)), order.getConsigneeInfoModel().getName());
    assertEquals(text(decor.findViewById(R.id.tv_pickup_point_name)), order.getSelectedCarrier().getSelectedCarrier().getName());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void addressListShowsItsRowsAndItsButtonAddsAnAddress() throws Exception {
    OrderConfirmActivity activity = confirmOf("address-list-user", 1003L, 1);
    Robo.tap(activity.getMBinding().editDeliveryAddress);
    idleUntil(() -> Robo.popup() != null && Robo.popup().isShowing());
    View list = laidOut(Robo.popup().getContentView());
    Robo.snap(list, "confirm-address-list");
    // A row: name and phone on one line, the address below them.
    int[] name = new int[2], mobile = new int[2], address = new int[2];
    list.findViewById(R.id.name_textview).getLocationInWindow(name);
    list.findViewById(R.id.mobile_textview).getLocationInWindow(mobile);
    list.findViewById(R.id.address_textview1).getLocationInWindow(address);
    // The phone starts to the right of the name, and the address starts lower than both.
    assertTrue(mobile[0] > name[0] && address[1] > name[1] && address[1] > mobile[1]);
    Robo.tap(list.findViewById(R.id.popup_confirm));
    Intent next = Robo.nextStarted(RuntimeEnvironment.getApplication());
    while (next != null && !EditAddressNewActivity.class.getName().equals(next.getComponent().getClassName())) next = Robo.nextStarted(RuntimeEnvironment.getApplication());
    assertTrue(next != null);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void lockerPageCoversTheConfirmPageAndTakesTheChosenLocker() throws Exception {
    OrderConfirmActivity activity = confirmOf("locker-user", 1003L, 1);
    View decor = activity.getWindow().getDecorView();
    Robo.tap(activity.getMBinding().btnPickup);
    idleUntil(() -> laidOut(decor).findViewById(R.id.rv_delivery_type) != null && !activity.isLoading());
    Robo.tap(((RecyclerView) decor.findViewById(R.id.rv_delivery_type)).getChildAt(1)); // the parcel-locker carrier
    // the page answers again: its old rows stay hidden beside the new ones
    idleUntil(() -> shown(laidOut(decor), R.id.cl_locker_address) != null && !activity.isLoading());
    Robo.tap(shown(decor, R.id.cl_locker_address));
    RecyclerView[] rows = {null};
    idleUntil(() -> (rows[0] = laidOut(decor).findViewById(R.id.rv_locker)) != null && rows[0].getChildCount() > 1);
    View page = decor.findViewById(R.id.locker_fragment_container);
    // The locker page takes its parent's full height, so it covers the confirm page.
    assertEquals(((View) page.getParent()).getHeight(), page.getHeight());
    Robo.snap(decor, "confirm-locker-page");
    Robo.tap(decor.findViewById(R.id.cv_back));
    // Back must hide the locker list and show the checkout button again.
    idleUntil(() -> shown(laidOut(decor), R.id.rv_locker) == null);
    assertTrue(shown(decor, R.id.rv_locker) == null && shown(decor, R.id.btn_checkout) != null);

    // again: a locker's opening hours, then the locker, with the contact details its carrier asks for
    Robo.tap(shown(decor, R.id.cl_locker_address));
    idleUntil(() -> shown(laidOut(decor), R.id.rv_locker) != null && rows[0].getChildCount() > 1);
    View row = rows[0].getChildAt(1);
    Robo.tap(row.findViewById(R.id.tv_see_opening_hours));
    View hours = Robo.popup().getContentView();
    // The opening-hours popup must list seven date rows.
    idleUntil(() -> ((RecyclerView) laidOut(hours).findViewById(R.id.rv_date)).getChildCount() == 7);
    Robo.snap(hours, "confirm-locker-hours");
    Robo.tap(hours.findViewById(R.id.tv_ok));
    assertTrue(!Robo.popup().isShowing());
    // A leading number and dot are stripped, so "2.Central" becomes "Central", to compare with the
    // name shown on the page.
    String name = text(row.findViewById(R.id.tv_locker_name)).replaceFirst("^\\d+\\.", "");
    Robo.tap(row.findViewById(R.id.tv_select_locker));
    View info = Robo.popup().getContentView();
    // The number row stays GONE, so only name, email and phone are filled.
    assertEquals(View.GONE, info.findViewById(R.id.ll_dhl_info_number).getVisibility());
    ((EditText) info.findViewById(R.id.edit_dhl_info_name)).setText("Ann Smit");
    ((EditText) info.findViewById(R.id.edit_dhl_info_email)).setText("ann@example.com");
    ((EditText) info.findViewById(R.id.edit_dhl_info_phone).findViewById(R.id.inputEditText)).setText("612345678");
    Robo.snap(info, "confirm-locker-contact");
    Robo.tap(info.findViewById(R.id.confirm_textview));
    // The page must show the chosen locker's name once the contact is confirmed.
    idleUntil(() -> shown(laidOut(decor), R.id.tv_locker_name) != null && name.equals(text(shown(decor, R.id.tv_locker_name))));
    assertEquals(name, text(shown(decor, R.id.tv_locker_name)));

    // reopened, the page heads its list with the saved contact: a card with the name, "Edit" at its top end
    Robo.tap(shown(decor, R.id.cl_locker_address));
    idleUntil(() -> shown(laidOut(decor), R.id.rv_locker) != null && shown(rows[0], R.id.tv_edit) != null);
    Robo.snap(decor, "confirm-locker-header");
    View edit = shown(rows[0], R.id.tv_edit), contactName = shown(rows[0], R.id.tv_name);
    assertEquals("Ann Smit", text(contactName));
    // The edit link shares the name's top and starts to its right.
    assertTrue(edit.getTop() == contactName.getTop() && edit.getLeft() > contactName.getLeft());
    Robo.tap(edit); // opens the contact card with the details given
    assertTrue(Robo.popup().isShowing());
    assertEquals("Ann Smit", text(Robo.popup().getContentView().findViewById(R.id.edit_dhl_info_name)));
  }

  /** The confirm page shows the agreement: its box and its text with the links. */
  @Test
  public void confirmPageShowsTheAgreementWithItsLinks() throws Exception {
    OrderConfirmActivity activity = confirmOf("agreement-user", 1003L, 1);
    View decor = laidOut(activity.getWindow().getDecorView());
    assertTrue(shown(decor, R.id.agreement_checkbox) != null && shown(decor, R.id.agreement_textview) != null);
  }

  /** The carrier's contact card takes a phone typed with its leading 0 and saves it without. */
  @Test
  public void carrierContactPhoneIsSavedWithoutItsLeadingZero() throws Exception {
    OrderConfirmActivity activity = confirmOf("zero-phone-user", 1003L, 1);
    // The card is built directly on the page. confirms() emits pairs whose second part carries the
    // phone.
    CarrierUserInfoPopupWindow card = new CarrierUserInfoPopupWindow(activity);
    List<String> saved = new ArrayList<>();
    card.confirms().subscribe(it -> saved.add(it.getSecond().getPhone()));
    card.showPop(null, null, false, "budbee");
    View info = card.getContentView();
    ((EditText) info.findViewById(R.id.edit_dhl_info_name)).setText("Ann Smit");
    ((EditText) info.findViewById(R.id.edit_dhl_info_email)).setText("ann@example.com");
    ((EditText) info.findViewById(R.id.edit_dhl_info_phone).findViewById(R.id.inputEditText)).setText("0612345678");
    info.findViewById(R.id.confirm_textview).performClick();
    idleUntil(() -> !saved.isEmpty(), 25);
    // One save is expected, with the leading 0 dropped: "0612345678" becomes "612345678".
    assertEquals(List.of("612345678"), saved);
  }

  /** The coupon popup, once the code has been tried in it. */
  private static View tryCode(OrderConfirmActivity activity, String code) throws Exception {
    // The tile is tapped once; if the popup does not open, the wait below fails.
    activity.getMBinding().orderCouponView.findViewById(R.id.order_tile_view).performClick();
    idleUntil(() -> Robo.popup() != null && Robo.popup().isShowing());
    View popup = Robo.popup().getContentView();
    ((EditText) popup.findViewById(R.id.edit_coupon_code)).setText(code);
    // The popup is returned right after the redeem tap. Callers wait for its answer themselves.
    popup.findViewById(R.id.btn_redeem_code).performClick();
    return popup;
  }

  /** The first view with the id under root that shows (laid out, it and its parents visible), or null. */
  private static View shown(View root, int id) {
    // An invisible view ends the search down its branch, so a match must have every ancestor
    // visible.
    if (root.getVisibility() != View.VISIBLE) return null;
    // A width above 0 counts as laid out. A match with zero width is passed over, and its children
    // are searched instead.
    if (root.getId() == id && root.getWidth() > 0) return root;
    // The search is depth-first in child order. Example: of two rows with the same id, a GONE
    // first row is skipped and the second is returned.
    for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
      View found = shown(((android.view.ViewGroup) root).getChildAt(i), id);
      if (found != null) return found;
    }
    return null;
  }

  private static String text(View view) {
    // A view that is not a TextView makes the cast throw ClassCastException.
    return ((TextView) view).getText().toString();
  }

  @Test
  public void pickupPageCountryFieldShowsTheChosenCountry() throws Exception {
    OrderConfirmActivity activity = confirmOf("pickup-user", 1003L, 1);
    // The pickup-point row opens this page through getStationFragment().
    OrderPickupStationFragment pickup = activity.getStationFragment();
    // The fragment's view must exist before its binding is used.
    idleUntil(() -> pickup.getView() != null);

    Robo.assertEventually(() -> {
      // The click is repeated until the country popup shows.
      pickup.getMBinding().llNation.performClick();
      return Robo.popup() != null && Robo.popup().isShowing();
    });
    RecyclerView nations = Robo.popup().getContentView().findViewById(R.id.popup_recycler_view);
    // measure(0, 0) passes unspecified specs. The layout that follows gives the list room to
    // create rows for getChildAt.
    nations.measure(0, 0);
    nations.layout(0, 0, 1000, 2000);
    // Row 1 is expected to be Germany, whose code "DE" the next line checks.
    nations.getChildAt(1).performClick();
    Robo.assertEventually(() -> "DE".contentEquals(pickup.getMBinding().nationName.getText())); // Germany, as in the address editor's list
  }
}
