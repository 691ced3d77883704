package com.jd.mca.center;

import static com.jd.mca.Robo.assertEventually;
import static com.jd.mca.Robo.laidOut;
import static com.jd.mca.Robo.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.jd.mca.api.body.SubmitOrderBody;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.center.widget.CenterCouponView;
import com.jd.mca.center.widget.CenterOrderAgainView;
import com.jd.mca.center.widget.CenterOrderView;
import com.jd.mca.lowestprice.LowestPriceGuaranteedActivity;
import com.jd.mca.lowestprice.widget.SubmitSucessDialog;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.center.fragment.CenterFragment;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.util.CommonUtil;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The centre tab's signed-out and signed-in views; a new profile opens and its saved name shows on the Me tab; a birthday moved to a shorter month; unread messages per type. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void centreTabShowsSignedOutThenSignedIn() throws Exception {
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
    HomeActivity home = controller.get();
    settle(20);
    ((ViewGroup) home.findViewById(R.id.bottom_view)).findViewWithTag("TAB_TAG_MORE").performClick();
    settle(20);
    CenterFragment centre = (CenterFragment) home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_MORE");
    assertFalse(CommonUtil.INSTANCE.isLogin(null));
    assertEquals(View.VISIBLE, centre.getMBinding().centerLoginView.getVisibility());
    assertEquals(View.GONE, centre.getMBinding().centerTitleView.getVisibility());
    assertEquals(View.VISIBLE, centre.getMBinding().centerBackgroundLayout.getVisibility());
    // signed out there are no orders: no counts and no order cards
    View decor = home.getWindow().getDecorView();
    assertEventually(() -> Robo.find(laidOut(decor), CenterOrderView.class) != null
        && decor.findViewById(R.id.tv_order_unpaid_count).getVisibility() == View.GONE
        && decor.findViewById(R.id.tv_order_review_count).getVisibility() == View.GONE
        && decor.findViewById(R.id.order_content_layout).getVisibility() == View.GONE);

    // signed in with two unpaid orders: Unpaid 2, the two delivered orders every account has To review 2, its shipped one on the way
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "member@example.com");
    Robo.await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    for (int i = 0; i < 2; i++) {
      Robo.await(ApiFactory.getInstance().addCart(1003L, 1, null));
      Robo.await(ApiFactory.getInstance().submitOrder(null, new SubmitOrderBody()));
    }
    controller.pause().resume();
    settle(20);
    assertEquals(View.GONE, centre.getMBinding().centerLoginView.getVisibility());
    assertEquals(View.VISIBLE, centre.getMBinding().centerTitleView.getVisibility());
    assertEquals(View.GONE, centre.getMBinding().centerBackgroundLayout.getVisibility());
    assertEventually(() -> "2".contentEquals(((TextView) laidOut(decor).findViewById(R.id.tv_order_unpaid_count)).getText())
        && decor.findViewById(R.id.tv_order_unpaid_count).getVisibility() == View.VISIBLE);
    assertEquals("2", ((TextView) decor.findViewById(R.id.tv_order_review_count)).getText().toString());
    assertEquals("1", ((TextView) decor.findViewById(R.id.tv_order_processing_count)).getText().toString());
    // the order cards are the two unpaid orders and the shipped one
    assertEquals(3, ((ViewPager) decor.findViewById(R.id.order_viewpager)).getAdapter().getCount());
    Robo.snap(decor, "me-tab-orders");
    controller.destroy();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void newProfileOpensThenSavedNameShowsOnMeTab() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "member@example.com");
    // a new account has no personal info yet (no birthday): its profile opens with empty names
    PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
    settle(10);
    assertEquals("", page.getMBinding().firstNameEdittext.getEditText().getText().toString());
    assertEventually(() -> page.getMBinding().birthdayTextview.length() > 0);
    page.getMBinding().firstNameEdittext.getEditText().setText("Anna");
    page.getMBinding().lastNameEdittext.getEditText().setText("Jansen");
    ShadowLooper.idleMainLooper();
    page.getMBinding().saveTextview.performClick();
    assertEventually(page::isFinishing);

    String[] saved = {null};
    ApiFactory.getInstance().getPersonalInfo().subscribe(r -> saved[0] = r.getData().getFirstName() + " " + r.getData().getLastName());
    assertEventually(() -> saved[0] != null);
    assertEquals("Anna Jansen", saved[0]);

    // the Me tab shows the saved name
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    settle(20);
    ((ViewGroup) home.findViewById(R.id.bottom_view)).findViewWithTag("TAB_TAG_MORE").performClick();
    settle(20);
    CenterFragment centre = (CenterFragment) home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_MORE");
    TextView nick = centre.getMBinding().centerTitleView.findViewById(R.id.nick_textview);
    assertEventually(() -> "Anna".contentEquals(nick.getText()));
    Robo.snap(home.getWindow().getDecorView(), "me-tab-saved-name");
    // the avatar opens the personal details, their avatar row the picture popup: "Choose from album" opens the picture picker
    Robo.tap(centre.getMBinding().centerTitleView.findViewById(R.id.avatar_layout));
    Robo.tap(Robo.opened(PersonalInfoActivity.class).getMBinding().avatarLayout);
    View pop = Robo.popup().getContentView();
    Robo.snap(pop, "avatar-popup");
    Robo.tap(pop.findViewById(R.id.album_textview));
    assertTrue(Robo.nextStarted(RuntimeEnvironment.getApplication()).getComponent().getClassName().startsWith("com.luck.picture.lib.PictureSelector"));
  }

  @Test
  public void birthdayOnThe31stMovedToFebruaryStaysInFebruary() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "birthday-user");
    PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class).setup().visible().get();
    assertEventually(() -> page.getMBinding().birthdayTextview.length() > 0);
    Robo.tap(page.getMBinding().birthdayLayout);
    View pop = Robo.popup().getContentView();
    // month wheel to January, day wheel to its last day, the 31st, then the month one step on to February
    drag(pop.findViewById(R.id.monthPicker), 40);
    drag(pop.findViewById(R.id.dayPicker), -40);
    drag(pop.findViewById(R.id.monthPicker), -1);
    Robo.tap(pop.findViewById(R.id.save_textview));
    assertEventually(() -> page.getMBinding().birthdayTextview.getText().toString().startsWith("28-02-"));
  }

  /** Drags the wheel through its window by the given number of its items (negative: upwards, to later items). */
  private static void drag(View wheel, float items) {
    View root = laidOut(wheel.getRootView());
    int[] at = new int[2];
    wheel.getLocationInWindow(at);
    float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f;
    float dy = items * 16 * wheel.getResources().getDisplayMetrics().scaledDensity * 2.2f; // the wheel's item height
    long now = SystemClock.uptimeMillis();
    root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Config(qualifiers = "w1080dp-h1920dp") // the code sizes a message's picture from the screen that the shots draw
  public void messageCentreShowsUnreadPerType() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "member@example.com");
    MessageCenterActivity page = Robolectric.buildActivity(MessageCenterActivity.class).setup().visible().get();
    RecyclerView rows = page.getMBinding().rvMessageList;
    assertEventually(() -> rows.getAdapter().getItemCount() == 4);
    View decor = laidOut(page.getWindow().getDecorView());
    // one unread message of rewards (1) and one of orders (2); none of the other types
    TextView rewards = rows.getChildAt(0).findViewById(R.id.tv_item_message_center_count);
    assertEventually(() -> rewards.getVisibility() == View.VISIBLE);
    assertEquals("1", rewards.getText().toString());
    assertEquals("1", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_item_message_center_count)).getText().toString());
    assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.tv_item_message_center_count).getVisibility());
    Robo.snap(decor, "message-centre-unread");
    // title bar, then the rows one under another: icon, title over subtitle, the unread count as a small badge at the end
    View bar = decor.findViewById(R.id.message_title);
    assertTrue(top(bar) + bar.getHeight() <= top(rows.getChildAt(0)));
    for (int i = 0; i < 4; i++) {
      View row = rows.getChildAt(i), icon = row.findViewById(R.id.iv_item_message_center), title = row.findViewById(R.id.tv_item_message_center_title);
      View subtitle = row.findViewById(R.id.tv_item_message_center_subtitle), count = row.findViewById(R.id.tv_item_message_center_count);
      if (i < 3) assertTrue(top(row) + row.getHeight() <= top(rows.getChildAt(i + 1)));
      assertTrue(icon.getWidth() > 0 && left(icon) + icon.getWidth() <= left(title) && top(title) + title.getHeight() <= top(subtitle) && left(subtitle) == left(title));
      if (i < 2) assertTrue(left(count) >= left(title) + title.getWidth() && count.getWidth() < 1080 / 8 && top(count) >= top(row) && top(count) + count.getHeight() <= top(row) + row.getHeight());
    }

    // a type's messages: date, then the title with its unread dot, the subtitle, and the picture as the code sizes it
    for (int type = 0; type < 2; type++) {
      Robo.tap(rows.getChildAt(type));
      ActivityController<MessageDetailActivity> opened = Robo.openedController(MessageDetailActivity.class);
      View detail = opened.get().getWindow().getDecorView();
      int shown = type == 0 ? R.id.iv_message_icon_big : R.id.iv_message_icon_small;
      assertEventually(() -> laidOut(detail).findViewById(shown) != null && ((ImageView) detail.findViewById(shown)).getDrawable() != null);
      Robo.snap(detail, "message-detail-" + type);
      View date = detail.findViewById(R.id.tv_item_message_detail_date), title = detail.findViewById(R.id.tv_item_message_detail_title);
      View dot = detail.findViewById(R.id.iv_item_message_detail_read_flag), subtitle = detail.findViewById(R.id.tv_item_message_detail_subtitle);
      View picture = detail.findViewById(shown);
      assertTrue(dot.isShown() && picture.isShown() && date.getWidth() > 0 && title.getWidth() > 0 && subtitle.getWidth() > 0);
      assertTrue(top(date) + date.getHeight() <= top(title) && top(title) + title.getHeight() <= top(subtitle));
      assertTrue(top(dot) >= top(title) && top(dot) + dot.getHeight() <= top(title) + title.getHeight() && dot.getWidth() < title.getHeight());
      if (type == 0) assertTrue(top(picture) >= top(subtitle) + subtitle.getHeight() && picture.getWidth() == detail.findViewById(R.id.item_message_detail_content).getWidth());
      else assertTrue(top(picture) >= top(title) + title.getHeight() && picture.getWidth() < 1080 / 4);
      opened.destroy();
    }
    // "Mark all as read" above the list clears the badges
    Robo.tap(laidOut(decor).findViewById(R.id.read_all_layout));
    assertEventually(() -> laidOut(decor) != null && rows.getChildAt(0).findViewById(R.id.tv_item_message_center_count).getVisibility() == View.GONE);
  }

  private static int left(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    return at[0];
  }

  private static int top(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    return at[1];
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void centreShowsOrderAgainAndTheLowestPriceEntry() throws Exception {
    ActivityController<HomeActivity> controller = meTab("centre-user");
    View decor = controller.get().getWindow().getDecorView();
    Robo.snap(decor, "centre");
    // with no coupon held the coupons heading still shows, and a tap on it opens My coupons
    CenterCouponView coupons = Robo.find(decor, CenterCouponView.class);
    View heading = coupons.getChildAt(0);
    assertTrue(heading.isShown() && heading.getHeight() > 0);
    Robo.tap(heading);
    assertEquals(CouponListActivity.class.getName(), Robo.nextStarted(RuntimeEnvironment.getApplication()).getComponent().getClassName());
    // the entry opens the app's own claim page, not a web page
    Robo.tap(decor.findViewById(R.id.center_lowest_price_view));
    assertNotNull(Robo.opened(LowestPriceGuaranteedActivity.class));

    // two coupons claimed: their cards show side by side under the heading, within the screen; a tap on one opens My coupons
    Robo.await(ApiFactory.getInstance().claimCoupon("E501", "A501"));
    Robo.await(ApiFactory.getInstance().claimCoupon("E503", "A503"));
    controller.pause().resume();
    RecyclerView cards = decor.findViewById(R.id.coupon_recyclerview);
    assertEventually(() -> laidOut(decor) != null && cards.isShown() && cards.getChildCount() == 2);
    Robo.snap(decor, "centre-coupons");
    View first = cards.getChildAt(0), second = cards.getChildAt(1);
    assertTrue(top(first) >= top(heading) + heading.getHeight() && top(second) == top(first));
    assertTrue(left(first) + first.getWidth() <= left(second) && left(second) + second.getWidth() <= 1080);
    assertTrue(first.findViewById(R.id.tv_coupon_quota).isShown() && first.findViewById(R.id.tv_start_end_time).isShown());
    Robo.tap(second);
    assertEquals(CouponListActivity.class.getName(), Robo.nextStarted(RuntimeEnvironment.getApplication()).getComponent().getClassName());
    controller.destroy();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void lowestPriceClaimForADeliveredProductGoesThrough() throws Exception {
    ActivityController<HomeActivity> home = meTab("claim-user");
    View entry = home.get().findViewById(R.id.center_lowest_price_view);
    Robo.tap(entry);
    ActivityController<LowestPriceGuaranteedActivity> first = Robo.openedController(LowestPriceGuaranteedActivity.class);
    LowestPriceGuaranteedActivity page = first.get();
    View decor = page.getWindow().getDecorView();
    assertEventually(() -> laidOut(decor).findViewById(R.id.tv_choose) != null && decor.findViewById(R.id.tv_choose).isShown());
    Robo.snap(decor, "lowest-price");
    decor.findViewById(R.id.tv_choose).performClick();
    assertEventually(() -> Robo.popup() != null && laidOut(Robo.popup().getContentView()).findViewById(R.id.cv_sku) != null);
    View window = Robo.popup().getContentView();
    Robo.snap(window, "lowest-price-orders");
    // one tap ticks the product, a second unticks it, a third ticks it again (each tap binds the rows again)
    for (boolean ticked : new boolean[] {true, false, true}) {
      Robo.tap(laidOut(window.getRootView()).findViewById(R.id.cv_sku));
      assertEventually(() -> ((CheckBox) laidOut(window.getRootView()).findViewById(R.id.confirm_checkbox)).isChecked() == ticked);
    }
    window.findViewById(R.id.tv_submit).performClick();

    // a link for the chosen product, then the email (the last field), and submit
    List<EditText> fields = new ArrayList<>();
    assertEventually(() -> { fields.clear(); collect(laidOut(decor), fields); return fields.size() >= 2; });
    for (EditText link : fields.subList(0, fields.size() - 1)) link.setText("https://example.com/cheaper");
    fields.get(fields.size() - 1).setText("claim@example.com");
    Robo.snap(decor, "lowest-price-claim");
    page.findViewById(R.id.tv_submit).performClick();
    settle(2);
    ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    assertEventually(() -> ShadowDialog.getLatestDialog() instanceof SubmitSucessDialog);
    Robo.snap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "lowest-price-sent");
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    assertTrue(page.isFinishing());
    first.destroy();

    // opened again from the Me tab, the page lists the claimed product as applied: it can no longer be chosen
    Robo.tap(entry);
    LowestPriceGuaranteedActivity again = Robo.opened(LowestPriceGuaranteedActivity.class);
    View decor2 = again.getWindow().getDecorView();
    assertEventually(() -> laidOut(decor2).findViewById(R.id.tv_choose) != null && decor2.findViewById(R.id.tv_choose).isShown());
    decor2.findViewById(R.id.tv_choose).performClick();
    assertEventually(() -> Robo.popup() != null && Robo.popup().getContentView() != window && laidOut(Robo.popup().getContentView()).findViewById(R.id.cv_sku) != null);
    View claimed = Robo.popup().getContentView().findViewById(R.id.cv_sku);
    Robo.snap(Robo.popup().getContentView(), "lowest-price-applied");
    assertTrue(claimed.findViewById(R.id.tv_applied).isShown() && claimed.findViewById(R.id.tv_applied).getWidth() > 0 && !claimed.isEnabled());
    home.destroy();
  }

  /** Signed in as pin, from the app's start: a tap on the Me tab, which then shows its order-again products and lowest-price entry; the home page. */
  private static ActivityController<HomeActivity> meTab(String pin) throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), pin);
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
    View decor = controller.get().getWindow().getDecorView();
    settle(20);
    Robo.tap(((ViewGroup) decor.findViewById(R.id.bottom_view)).findViewWithTag("TAB_TAG_MORE"));
    // the account's delivered orders give the order-again products
    assertEventually(() -> Robo.find(laidOut(decor), CenterOrderAgainView.class) != null
        && Robo.find(decor, CenterOrderAgainView.class).getVisibility() == View.VISIBLE
        && decor.findViewById(R.id.center_lowest_price_view).isShown());
    return controller;
  }

  private static void collect(View view, List<EditText> out) {
    if (view instanceof EditText && view.isShown()) out.add((EditText) view);
    if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
  }
}
