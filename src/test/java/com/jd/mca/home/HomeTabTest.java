package com.jd.mca.home;

import static com.jd.mca.Robo.await;
import static com.jd.mca.Robo.find;
import static com.jd.mca.Robo.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.cms.widget.CMSBannerView;
import com.jd.mca.cms.widget.CMSHotAreaView;
import com.jd.mca.components.cms.CMSImage;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.api.entity.DeliveryAddressEntity;
import com.jd.mca.cms.adapter.CMSAdapter;
import com.jd.mca.api.entity.AggregateSku;
import com.jd.mca.cms.widget.CMSSkuScrollView;
import com.jd.mca.components.cms.HomeFloorPageSkusBody;
import com.jd.mca.components.cms.ICmsService;
import java.util.stream.Collectors;
import com.jd.mca.components.cms.CMSEntity;
import com.jd.mca.main.HomeActivity;
import com.jd.mca.util.AddressUtil;
import com.jd.mca.util.CommonUtil;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The home tab shows the stand-in's floors; a SKU floor's add-to-cart raises the cart badge.
 * A saved address chosen in the top bar's address popup becomes the current delivery address.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HomeTabTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  /** The names of the home's floors, once the list holds the stand-in's. */
  private static List<String> floorNames(RecyclerView floors) throws Exception {
    // The adapter is cast to CMSAdapter and waited on until it is not empty, so the names come
    // from the loaded floors.
    CMSAdapter adapter = (CMSAdapter) floors.getAdapter();
    idleUntil(() -> !adapter.isEmpty());
    List<String> names = new ArrayList<>();
    for (CMSEntity floor : adapter.getDataSet()) names.add(floor.getName());
    return names;
  }

  /** The top of the view in the window, and its bottom. */
  private static int[] span(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    // Returns the top and then the bottom as window y values: a view at y 200 that is 80 tall
    // gives {200, 280}.
    return new int[] {at[1], at[1] + view.getHeight()};
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void floorsShowAndSkuGoesToCart() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "home-user");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    View decor = home.getWindow().getDecorView();
    RecyclerView floors = home.findViewById(R.id.home_floor_view);
    List<String> names = floorNames(floors);
    // The name list serves as the failure message, so a missing floor shows which floors did
    // arrive.
    assertTrue(names.toString(), names.containsAll(List.of("APP_BANNER", "APP_FLASH_ONE_ROW_NEW", "APP_SKU_ONE_ROW_SCROLL")));

    // The SKU floor lies below the first screen: scroll the floor list to it.
    floors.scrollToPosition(names.indexOf("APP_SKU_ONE_ROW_SCROLL"));
    // The SKU floor's view is searched for only after the scroll, since the list creates views
    // only near the positions on screen.
    idleUntil(() -> find(floors, CMSSkuScrollView.class) != null);
    CMSSkuScrollView skuFloor = find(floors, CMSSkuScrollView.class);
    idleUntil(() -> skuFloor.getChildCount() > 0);
    // every card keeps its add button inside it, whatever the length of the name ("Greek yoghurt, 500 g" is the fourth)
    Robo.snap(decor, "home-deal-row");
    for (int i = 0; i < skuFloor.getChildCount(); i++) {
      // The add button's first child is the drawn icon, and its bottom must not pass the bottom of
      // its card.
      View icon = ((ViewGroup) skuFloor.getChildAt(i).findViewById(R.id.add_cart_imageview)).getChildAt(0);
      assertTrue(span(icon)[1] <= span(skuFloor.getChildAt(i))[1]);
    }
    // Index 3 is the fourth card, the one named in the comment above.
    Robo.tap(skuFloor.getChildAt(3).findViewById(R.id.add_cart_imageview));
    // The badge is reached through the bottom bar's cart tab, which is looked up by its
    // TAB_TAG_CART tag.
    TextView badge = home.findViewById(R.id.bottom_view).findViewWithTag("TAB_TAG_CART").findViewById(R.id.cart_count_textview);
    idleUntil(() -> "1".contentEquals(badge.getText()));
    assertEquals("1", badge.getText().toString());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void topBarAndFlashFloorShowTheirWordsAndTheCountdownOpensTheFlashSale() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "flash-user");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    View decor = home.getWindow().getDecorView();
    // Waits for the seconds field of the countdown to hold text, so the snapshot and the layout
    // checks see a filled countdown.
    idleUntil(() -> decor.findViewById(R.id.countdown_flash) != null
        && ((TextView) decor.findViewById(R.id.countdown_flash).findViewById(R.id.countdown_textview_s)).length() > 0);
    Robo.snap(decor, "home");
    // the banner's picture fills its floor, with the indicator over the picture's bottom
    View banner = find(decor, CMSBannerView.class), picture = banner.findViewById(R.id.home_imageview);
    // The picture must match the banner in both width and height.
    assertTrue(picture.getWidth() == banner.getWidth() && picture.getHeight() == banner.getHeight());
    int[] dots = span(banner.findViewById(R.id.banner_indicatorview));
    // The indicator's top lies below the banner's top, and its bottom is no lower than the
    // banner's bottom.
    assertTrue(dots[0] > span(banner)[0] && dots[1] <= span(banner)[1]);
    // the search bar shows one hint at a time
    assertEquals(home.getResources().getDimensionPixelSize(R.dimen.home_search_height), decor.findViewById(R.id.loop_hint_recyclerview).getHeight());
    // the flash floor's countdown shows hours, minutes and seconds on one line
    View countdown = decor.findViewById(R.id.countdown_flash);
    TextView hours = countdown.findViewById(R.id.countdown_textview_h), seconds = countdown.findViewById(R.id.countdown_textview_s);
    // Hours and seconds share a top, and the seconds start to the right of where the hours end, so
    // both sit on one line.
    assertTrue(hours.getWidth() > 0 && hours.getTop() == seconds.getTop() && seconds.getLeft() > hours.getRight());

    // the countdown opens the flash sale, whose wave tabs show their time and words
    Robo.tap(countdown);
    // A tab at index 2 means that at least three wave tabs have been built.
    idleUntil(() -> decor.findViewById(R.id.flash_tab_layout) != null
        && ((SmartTabLayout) decor.findViewById(R.id.flash_tab_layout)).getTabAt(2) != null);
    Robo.snap(decor, "flash-sale");
    assertTrue(span(decor.findViewById(R.id.back_imageview))[0] >= home.getStatusBarHeight());
    SmartTabLayout waves = decor.findViewById(R.id.flash_tab_layout);
    TextView endsIn = waves.getTabAt(0).findViewById(R.id.time_current_textview);
    assertEquals(home.getString(R.string.flash_list_ends_in), endsIn.getText().toString());
    // The ends-in label must have a height and must not reach below the tab strip.
    assertTrue(endsIn.getHeight() > 0 && span(endsIn)[1] <= span(waves)[1]);
  }

  @Test
  public void waterfallsNextPageHoldsNoProductItAlreadyShows() throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), "waterfall-user");
    // The waterfall floor is picked by name from the first home page's floors; get() throws if no
    // floor has that name.
    CMSEntity waterfall = await(ApiFactory.getInstance().getHomeData(null)).getData().getHomePageList().get(0).getCmsFloorList()
        .stream().filter(f -> f.getName().equals("APP_SKU_ONE_ROW_TWO_WATERFALL")).findFirst().get();
    // the request that the waterfall's load-more sends on the home page (CMSSkuWaterfallView.getMoreSkus)
    List<AggregateSku> next = await(ApiFactory.getInstance().getService(ICmsService.class)
        .getHomeFloorPageSkus(new HomeFloorPageSkusBody(waterfall.getId(), 2, null, null, null))).getData().getPageList();
    // These are the ids the floor already shows from its first load; page 2, requested above, must
    // share none of them.
    List<Long> shown = waterfall.getValue().getSkus().stream().map(AggregateSku::getSkuId).collect(Collectors.toList());
    assertTrue(next.stream().noneMatch(s -> shown.contains(s.getSkuId())));
  }

  @Test
  public void chosenAddressBecomesCurrent() throws Exception {
    android.app.Application app = RuntimeEnvironment.getApplication();
    CommonUtil.INSTANCE.setPin(app, "address-user");
    // Two saved addresses are created, so the popup lists two and one of them is not the current
    // one.
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Utrecht", "Utrecht", "", "Stationsplein", "3", "", "3511CE", 52.09, 5.11, 0)));
    AddressUtil.INSTANCE.emitAddressesUpdated();
    // After emitAddressesUpdated, the wait holds until getDeliveryAddresses returns both
    // addresses.
    idleUntil(() -> AddressUtil.INSTANCE.getDeliveryAddresses(app) != null && AddressUtil.INSTANCE.getDeliveryAddresses(app).size() == 2);

    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    // The current address id is read before the popup opens, so the other address can be picked
    // below.
    long current = AddressUtil.INSTANCE.getCurrentDeliveryAddress(app).getId();
    home.findViewById(R.id.layout_home_title_change_address).performClick();
    PopupWindow popup = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    RecyclerView list = popup.getContentView().findViewById(R.id.rv_address_home_pop);
    idleUntil(() -> list.getChildCount() == 2);
    // If entry 0 is the current address, index 1 is chosen, otherwise index 0; the popup's rows
    // are taken to follow the order of getDeliveryAddresses.
    int other = AddressUtil.INSTANCE.getDeliveryAddresses(app).get(0).getId() == current ? 1 : 0;
    DeliveryAddressEntity chosen = AddressUtil.INSTANCE.getDeliveryAddresses(app).get(other);
    list.getChildAt(other).performClick();
    // Choosing a row closes the popup, and only after that are the current address and the title
    // checked.
    idleUntil(() -> !popup.isShowing());

    assertEquals(chosen.getId(), AddressUtil.INSTANCE.getCurrentDeliveryAddress(app).getId());
    assertEquals(chosen.getTitle(), ((TextView) home.findViewById(R.id.tv_address_title)).getText().toString());
  }

  @Test
  public void imageBoundAgainKeepsOnlyItsOwnHotAreas() throws Exception {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    View decor = home.getWindow().getDecorView();
    idleUntil(() -> find(decor, CMSHotAreaView.class) != null);
    // The first hot-area view on the home screen is reused here, with its floor data replaced
    // twice.
    CMSHotAreaView view = find(decor, CMSHotAreaView.class);
    // bound again, as a recycled floor is, each time with an image of one hot area
    for (String url : new String[] {"deals", "fresh"}) {
      // Each pass binds a 750 by 300 image with one area over its left half, 375 by 300, using a
      // different url each time.
      view.setData(new com.google.gson.Gson().fromJson("{\"baseWidth\":750,\"baseHeight\":300,\"areas\":[{\"type\":\"1\",\"url\":\"" + url
          + "\",\"pos\":{\"top\":0,\"left\":0,\"width\":375,\"height\":300}}]}", CMSImage.class), false, java.util.Map.of(), "", false, R.drawable.product_image_placeholder);
      Robo.settle(2);
    }
    // the image and the one area of the last data
    assertEquals(2, view.getChildCount());
  }

  @Test
  public void locatedZipCodeGoesWithEachCall() throws Exception {
    // no delivery address: the app asks the located place's zip code and sends it with its calls
    android.location.Address place = new android.location.Address(java.util.Locale.US);
    // Only the postal code is set on the place, so that value is the one that must reach the
    // header.
    place.setPostalCode("1011AB");
    CommonUtil.INSTANCE.setLocation(new com.jd.mca.util.LocationResult(0, new android.location.Location("gps"), true, place, false));
    // assertEventually repeats the check until the zipCode global header is non-empty.
    Robo.assertEventually(() -> !com.jd.mca.api.GlobalParamHelper.INSTANCE.getGlobalHeaders().get("zipCode").isEmpty());
  }
}
