package com.jd.mca.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.jd.mca.R;
import com.jd.mca.api.ApiFactory;
import com.jd.mca.api.entity.AddressAddOrUpdateParam;
import com.jd.mca.databinding.AddressListItemViewBinding;
import com.jd.mca.stub.backend.Backend;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The address book lists the saved addresses; one is made the default, another deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    System.setProperty("mca.backend", "http://127.0.0.1:" + Backend.start(0));
  }

  static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(25);
      ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
    }
    assertTrue(done.getAsBoolean());
  }

  static void add(String name) throws InterruptedException {
    boolean[] done = {false};
    ApiFactory.getInstance().createAddress(new AddressAddOrUpdateParam(null, name, "0612345678", "31", "NL",
        "Netherlands", "Noord-Holland", "Amsterdam", "Amsterdam", "Damrak", "1", "", "1012LG", 52.37, 4.89, 0))
        .subscribe(r -> done[0] = true);
    waitFor(() -> done[0]);
  }

  static AddressListItemViewBinding row(RecyclerView list, int i) {
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    return DataBindingUtil.getBinding(list.getChildAt(i));
  }

  @Test
  public void setDefaultAndDelete() throws Exception {
    add("Home");
    add("Work");
    AddressListActivity page = Robolectric.buildActivity(AddressListActivity.class).setup().visible().get();
    waitFor(() -> page.getViewModel().getAdapter().getData().size() == 2);
    RecyclerView list = page.getMBinding().addressRecyclerView;

    // the first saved address is the default; the second becomes it
    row(list, 1).defaultAddress.performClick();
    waitFor(() -> page.getViewModel().getAdapter().getData().get(1).isDefault() == 1);
    assertEquals(0, page.getViewModel().getAdapter().getData().get(0).isDefault());

    row(list, 0).deleteAddress.performClick();
    ShadowLooper.idleMainLooper();
    ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
    waitFor(() -> page.getViewModel().getAdapter().getData().size() == 1);
  }
}
