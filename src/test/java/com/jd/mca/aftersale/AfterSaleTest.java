package com.jd.mca.aftersale;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.body.SubmitOrderBody;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.R;
import com.jd.mca.aftersale.model.AfterSaleApplyBody;
import com.jd.mca.aftersale.model.AfterSaleInfoBody;
import com.jd.mca.aftersale.model.AfterSaleListBody;
import com.jd.mca.aftersale.model.ServiceItemDto;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A return request without a reason is refused on the apply page; an applied one can be cancelled from its detail page. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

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

  private static long submitOrder(String pin) throws Exception {
    CommonUtil.INSTANCE.setPin(RuntimeEnvironment.getApplication(), pin);
    await(ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, "Ann Smit", "0612345678", "31",
        "NL", "Netherlands", "Noord-Holland", "Amsterdam", "", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0)));
    await(ApiFactory.getInstance().addCart(1003L, 1, null));
    return await(ApiFactory.getInstance().submitOrder(null, new SubmitOrderBody())).getData().getOrderId();
  }

  private static int afterSales() throws Exception {
    return await(ApiFactory.getInstance().getAfterSaleList(new AfterSaleListBody(0, 1, 10))).getData().getTotalItems();
  }

  @Test
  public void applyWithoutReasonIsRefused() throws Exception {
    long orderId = submitOrder("afs-user");
    int before = afterSales();

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSaleApplyActivity.class)
        .putExtra("TAG_ORDER_ID", orderId).putExtra("TAG_SKU_ID", 1003L);
    AfterSaleApplyActivity activity = Robolectric.buildActivity(AfterSaleApplyActivity.class, intent).setup().get();
    idleUntil(() -> activity.getMBinding().submitTextview.getVisibility() == View.VISIBLE);

    activity.getMBinding().submitTextview.performClick();
    idleUntil(() -> false);

    assertEquals(before, afterSales());
  }

  @Test
  public void detailCancelsTheRequest() throws Exception {
    AfterSaleApplyBody apply = new AfterSaleApplyBody();
    apply.getServiceDto().setOrderId(submitOrder("afs-user"));
    apply.getServiceDto().setServiceType(2);
    apply.getServiceDto().setReasonId(1L);
    apply.setServiceItemDtos(List.of(new ServiceItemDto(1003L, "", 1)));
    long serviceId = await(ApiFactory.getInstance().applyAfs(apply)).getData().getServiceId();

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSaleDetailActivity.class)
        .putExtra("TAG_SERVICE_ID", serviceId);
    AfterSaleDetailActivity activity = Robolectric.buildActivity(AfterSaleDetailActivity.class, intent).setup().get();
    idleUntil(() -> activity.getMBinding().cancelReturnTextview.getVisibility() == View.VISIBLE);
    activity.getMBinding().cancelReturnTextview.performClick();
    idleUntil(() -> ShadowDialog.getLatestDialog() != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    idleUntil(() -> activity.getMBinding().cancelReturnTextview.getVisibility() == View.GONE);

    assertEquals(View.GONE, activity.getMBinding().cancelReturnTextview.getVisibility());
    assertEquals(0, await(ApiFactory.getInstance().getAfsDetail(new AfterSaleInfoBody(serviceId)))
        .getData().getCurrentState().getState());
  }
}
