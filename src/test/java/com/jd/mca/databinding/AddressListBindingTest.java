/*
 * Checks that the address list layout, inflated through DataBindingUtil into a themed AppCompat
 * activity, switches its empty layout, error view and address list as its view model's page status
 * changes. A fresh AddressListViewModel is bound with the activity as lifecycle owner. Three
 * JDPageStatus values are then pushed into its data, each followed by executePendingBindings, and
 * the visibilities of the three views are read after each one.
 */
package com.jd.mca.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import com.jd.mca.R;
import com.jd.mca.Robo;
import com.jd.mca.address.model.AddressListViewModel;
import com.jd.mca.base.JDLoadStatus;
import com.jd.mca.base.JDPageStatus;
import com.jd.mca.widget.ErrorView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The address list layout, bound through the data-binding mapper, follows its view model's page status. */
@RunWith(RobolectricTestRunner.class)
public class AddressListBindingTest {

  @BeforeClass
  public static void startBackend() throws Exception {
    Robo.startBackend();
  }

  @Test
  public void emptyAndErrorViewsFollowPageStatus() {
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    // The theme is applied before setup(), so the activity is created under it rather than under
    // the default theme.
    controller.get().setTheme(R.style.AppTheme);
    AppCompatActivity activity = controller.setup().get();

    ActivityAddressListBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_address_list);
    assertTrue(binding instanceof ActivityAddressListBindingImpl);
    View errorView = Robo.find(binding.getRoot(), ErrorView.class);

    AddressListViewModel viewModel = new AddressListViewModel();
    // Without a lifecycle owner the binding does not observe LiveData, so the later setValue calls
    // would not reach the views.
    binding.setLifecycleOwner(activity);
    binding.setViewModel(viewModel);
    binding.executePendingBindings();

    // As the assertions read them, the first flag shows the empty layout alone and the second
    // shows the error view alone; both false shows the list.
    viewModel.getData().setValue(new JDPageStatus(true, false, JDLoadStatus.JDLOAD_STATUS_DONE));
    // Bindings normally run on the next frame; executePendingBindings runs them now, so the
    // assertions see the new visibility.
    binding.executePendingBindings();
    assertEquals(View.VISIBLE, binding.emptyLayout.getVisibility());
    assertEquals(View.GONE, errorView.getVisibility());
    assertEquals(View.GONE, binding.addressRecyclerView.getVisibility());

    viewModel.getData().setValue(new JDPageStatus(false, true, JDLoadStatus.JDLOAD_STATUS_DONE));
    binding.executePendingBindings();
    assertEquals(View.GONE, binding.emptyLayout.getVisibility());
    assertEquals(View.VISIBLE, errorView.getVisibility());
    assertEquals(View.GONE, binding.addressRecyclerView.getVisibility());

    viewModel.getData().setValue(new JDPageStatus(false, false, JDLoadStatus.JDLOAD_STATUS_DONE));
    binding.executePendingBindings();
    assertEquals(View.VISIBLE, binding.addressRecyclerView.getVisibility());
    assertEquals(View.GONE, errorView.getVisibility());
  }
}
