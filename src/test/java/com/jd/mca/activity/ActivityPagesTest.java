package com.jd.mca.activity;

import static com.jd.mca.Robo.await;
import static com.jd.mca.Robo.find;
import static com.jd.mca.Robo.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.body.SubmitOrderBody;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.center.fragment.OrderAgainFragment;
import com.jd.mca.center.widget.OrderAgainSkuGridView;
import com.jd.mca.channel.ChannelActivity;
import com.jd.mca.channel.floor.ChannelSkuScrollOneView;
import com.jd.mca.cms.widget.CMSCouponScrollView;
import com.jd.mca.cms.widget.CMSSkuScrollView;
import com.jd.mca.landing.LandingPageActivity;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.main.InterfaceActivity;
import com.jd.mca.main.LinksTest;
import com.jd.mca.setting.SettingActivity;
import com.jd.mca.util.CommonUtil;
import com.jd.mca.util.SystemUtil;
import com.jd.mca.widget.ActivityPrizeLayoutView;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The activity, channel and order-again pages list their SKUs, and add-to-cart reaches the cart; activity and landing pages share. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPagesTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Before
  public void signIn() {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "pages-user");
  }

  private static int cartCount() throws Exception {
    return await(ApiFactory.getInstance().getCartData(List.of())).getData().getTotalNum();
  }

  /** Waits for the list to show its first SKU, taps its add-to-cart and checks the cart grew by it. */
  private static void addFirstToCart(Activity activity, Class<? extends View> floorType) throws Exception {
    int before = cartCount();
    View root = activity.getWindow().getDecorView();
    BooleanSupplier shown = () -> find(root, floorType) != null && find(find(root, floorType), RecyclerView.class).getChildCount() > 0;
    idleUntil(shown::getAsBoolean);
    RecyclerView list = find(find(root, floorType), RecyclerView.class);
    assertTrue(list.getAdapter().getItemCount() > 1);
    list.getChildAt(0).findViewById(R.id.add_cart_imageview).performClick();
    idleUntil(() -> {
      try {
        return cartCount() > before;
      } catch (Exception e) {
        return false;
      }
    });
    assertTrue(cartCount() > before);
  }

  @Test
  @Config(qualifiers = "w1080dp-h1920dp") // the code sizes floors from the screen that the shots draw
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void activityPageListsSkusClaimsCouponAndAddsToCart() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveActivity.class)
        .putExtra("TAG_ACTIVITY_ID", "7001").putExtra("TAG_TITLE", "Spring deals");
    ActiveActivity activity = Robolectric.buildActivity(ActiveActivity.class, intent).setup().visible().get();
    View root = activity.getWindow().getDecorView();
    // with vouchers left to win the prize wheel covers the page; a tap on it spins, the result shows the voucher won,
    // which is then the shopper's, and close leaves the page
    idleUntil(() -> find(root, ActivityPrizeLayoutView.class) != null);
    ActivityPrizeLayoutView wheel = find(root, ActivityPrizeLayoutView.class);
    Robo.snap(root, "activity-prize-wheel");
    Robo.tap(wheel.findViewById(R.id.lottie_activity_spin));
    Robo.assertEventually(() -> wheel.findViewById(R.id.lottie_activity_result).getVisibility() == View.VISIBLE);
    Robo.snap(root, "activity-prize-won");
    assertTrue(await(ApiFactory.getInstance().getAllCoupons()).getData().getContent().stream().anyMatch(c -> c.getBatchId() == 501));
    Robo.tap(wheel.findViewById(R.id.iv_close));
    assertEquals(null, find(root, ActivityPrizeLayoutView.class));
    addFirstToCart(activity, CMSSkuScrollView.class);

    RecyclerView coupons = find(root, CMSCouponScrollView.class).findViewById(R.id.rv_coupon);
    idleUntil(() -> coupons.getChildCount() > 0);
    Robo.snap(root, "activity-page");
    // without a picture no empty header stands between the title bar and the vouchers
    View bar = activity.findViewById(R.id.cl_title_bar);
    int[] barAt = new int[2], floorAt = new int[2];
    bar.getLocationInWindow(barAt);
    coupons.getLocationInWindow(floorAt);
    assertTrue(floorAt[1] >= barAt[1] + bar.getHeight() && floorAt[1] < 2 * (barAt[1] + bar.getHeight()));
    // a voucher reads its amount, then its terms, then its Claim button, on half the screen
    View card = coupons.getChildAt(0), terms = (View) card.findViewById(R.id.tv_validation).getParent();
    assertTrue(card.getWidth() > root.getWidth() / 3 && card.findViewById(R.id.tv_discount_amount).getRight() <= terms.getLeft()
        && terms.getRight() <= card.findViewById(R.id.fl_btn).getLeft());
    // the SKUs' promotion tags stand apart: the first tag's words end 8 dp or more before the second's begin
    RecyclerView tags = find(find(root, CMSSkuScrollView.class), RecyclerView.class).getChildAt(0).findViewById(R.id.rvCoupon);
    int[] one = new int[2], two = new int[2];
    View words = tags.getChildAt(0).findViewById(R.id.tvContent);
    words.getLocationInWindow(one);
    tags.getChildAt(1).findViewById(R.id.tvContent).getLocationInWindow(two);
    assertTrue(two[0] - one[0] - words.getWidth() + words.getPaddingEnd() >= SystemUtil.INSTANCE.dip2px(activity, 8f));
    // the wheel won the first voucher: claim the second
    coupons.getChildAt(1).findViewById(R.id.tv_claim).performClick();
    // The claim reloads the page; the coupon then shows as claimed.
    idleUntil(() -> {
      RecyclerView list = find(root, CMSCouponScrollView.class).findViewById(R.id.rv_coupon);
      return list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.tv_go_shopping).getVisibility() == View.VISIBLE;
    });
    View second = ((RecyclerView) find(root, CMSCouponScrollView.class).findViewById(R.id.rv_coupon)).getChildAt(1);
    assertEquals(View.GONE, second.findViewById(R.id.tv_claim).getVisibility());
    assertEquals(View.VISIBLE, second.findViewById(R.id.tv_go_shopping).getVisibility());
    Robo.snap(root, "activity-page-claimed");
  }

  @Test
  @Config(qualifiers = "w1080dp-h1920dp") // the code sizes the popup's picture from the screen that the shots draw
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void activityLinkWithSingleSkuOpensItsPopupThatAddsToCart() throws Exception {
    // On a page above the running home (settings, reached by taps from the start), a person opens an activity link
    // that carries the skuId of a product without colours or sizes (yoghurt): home hands it on from that page.
    SettingActivity settings = Robo.settingsFromStart();
    Robo.homeIsTheTaskBase(settings);
    Intent link = new Intent(RuntimeEnvironment.getApplication(), InterfaceActivity.class)
        .setData(Uri.parse("https://" + LinksTest.HOST + "/activity?id=7001&title=Spring%20deals&skuId=1009"));
    Robolectric.buildActivity(InterfaceActivity.class, link).setup();
    Robo.opened(ActiveActivity.class);
    Robo.assertEventually(() -> Robo.popup() != null && Robo.popup().isShowing() && Robo.popup().getContentView().findViewById(R.id.single_product_image) != null);
    View window = Robo.popup().getContentView(), panel = window.findViewById(R.id.content_layout);
    Robo.snap(window, "activity-single-sku-popup");
    // a panel at the bottom: close at its top end, picture, name, price, then Add to cart across it
    View close = window.findViewById(R.id.close_imageview), picture = window.findViewById(R.id.single_product_image);
    View name = window.findViewById(R.id.product_title_view), add = window.findViewById(R.id.btn_product_cart_confirm);
    assertEquals(window.getHeight(), panel.getBottom());
    assertTrue(close.getRight() > panel.getWidth() * 3 / 4 && close.getBottom() <= picture.getTop() && picture.getBottom() <= name.getTop()
        && name.getBottom() <= ((View) window.findViewById(R.id.product_price_textview).getParent()).getTop() && add.getWidth() > panel.getWidth() * 3 / 4);
    int before = cartCount();
    Robo.tap(add);
    Robo.assertEventually(() -> cartCount() > before);
  }

  /** Waits for the page's share icon, taps it and returns the text it hands the system chooser. */
  private static String share(Activity activity, int iconId, String shot) throws Exception {
    View icon = activity.findViewById(iconId);
    idleUntil(() -> icon.getVisibility() == View.VISIBLE);
    Robo.snap(activity.getWindow().getDecorView(), shot);
    icon.performClick();
    Intent chooser = Robo.nextStarted(RuntimeEnvironment.getApplication());
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void activityAndLandingPagesShare() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveActivity.class)
        .putExtra("TAG_ACTIVITY_ID", "7001").putExtra("TAG_TITLE", "Spring deals");
    ActiveActivity activity = Robolectric.buildActivity(ActiveActivity.class, intent).setup().visible().get();
    // the page shares under its own title
    String shared = share(activity, R.id.iv_share, "activity-page-share");
    assertTrue(shared, shared.startsWith("Spring deals\n") && shared.endsWith("/activity/7001"));

    Intent landing = new Intent(RuntimeEnvironment.getApplication(), LandingPageActivity.class).putExtra("TAG_SKU_ID", 1014L);
    LandingPageActivity page = Robolectric.buildActivity(LandingPageActivity.class, landing).setup().visible().get();
    String text = share(page, R.id.share_imageview, "landing-page-share");
    assertTrue(text, text.startsWith("Coffee beans, 1 kg") && text.endsWith("/item/1014"));
  }

  @Test
  public void channelPageListsSkusAndAddsToCart() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class).putExtra("TAG_CHANNEL_ID", "8");
    ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, intent).setup().visible().get();
    addFirstToCart(activity, ChannelSkuScrollOneView.class);
    assertEquals("Deals", ((TextView) activity.findViewById(R.id.tv_channel_title)).getText().toString());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void orderAgainListsBoughtSkusAndAddsToCart() throws Exception {
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    await(ApiFactory.getInstance().addCart(1003L, 1, null));
    await(ApiFactory.getInstance().addCart(1008L, 1, null));
    await(ApiFactory.getInstance().submitOrder(null, new SubmitOrderBody()));

    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    idleUntil(() -> !home.getCurrTab().isEmpty());
    home.jumpOrderAgainPage();
    Fragment tab = home.getSupportFragmentManager().findFragmentByTag("TAB_TAG_HOME");
    idleUntil(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderAgainFragment));
    addFirstToCart(home, OrderAgainSkuGridView.class);
    OrderAgainSkuGridView grid = find(home.getWindow().getDecorView(), OrderAgainSkuGridView.class);
    Robo.snap(home.getWindow().getDecorView(), "order-again");
    // the back arrow lies below the status bar; a card shows its name above its prices
    assertTrue(((View) grid.getParent()).findViewById(R.id.back_imageview).getTop() >= home.getStatusBarHeight());
    assertTrue(grid.getChildAt(0).findViewById(R.id.discount_price_textview).getTop() >= grid.getChildAt(0).findViewById(R.id.sku_name_textview).getBottom());
  }
}
