/*
 * Checks that resource ids in the app's R and lib_webview's R equal fixed values. It then inflates
 * ActWebviewBinding in a bare activity and checks that the binding's fields are wired to the
 * layout's views.
 */
package com.jd.mca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;

import com.jd.mca.databinding.ActWebviewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resource pipeline: aapt's R keeps the pinned ids, and a layout inflates through its binding class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildPipelineTest {
  @Test
  public void layoutInflatesThroughItsBindingWithPinnedIds() {
    // Any change in how ids are assigned makes these equality checks fail before inflation is
    // tried.
    assertEquals(0x7f0d007c, R.layout.cart_login_layout);
    assertEquals(0x7f0800f7, R.drawable.bg_home_lucky8);
    assertEquals(0x7f0a0888, com.jd.lib_webview.R.id.tool_bar);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ActWebviewBinding binding = ActWebviewBinding.inflate(LayoutInflater.from(activity));
    assertNotNull(binding.downloadTextview);
    // The binding field's view must carry the R id, which ties the generated binding to the
    // generated R.
    assertEquals(R.id.act_webview_frag_container, binding.actWebviewFragContainer.getId());
  }
}
