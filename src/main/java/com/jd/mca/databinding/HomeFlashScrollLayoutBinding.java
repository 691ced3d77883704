/*
 * Exposes the SkuFlashCountdownLightView, the RecyclerView and the view_all_layout row of
 * home_flash_scroll_layout. inflate adds the layout to the caller's parent and binds against that
 * parent, which is returned by getRoot. bind resolves the three views in field order and throws,
 * naming the first id it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuFlashCountdownLightView;

public final class HomeFlashScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SkuFlashCountdownLightView countdownView;

  /**
   * Only the RecyclerView reference is bound; no adapter or layout manager is set here, so callers
   * must supply both.
   */
  @NonNull
  public final RecyclerView flashRecyclerview;

  @NonNull
  public final LinearLayout viewAllLayout;

  private HomeFlashScrollLayoutBinding(@NonNull View rootView,
      @NonNull SkuFlashCountdownLightView countdownView, @NonNull RecyclerView flashRecyclerview,
      @NonNull LinearLayout viewAllLayout) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.flashRecyclerview = flashRecyclerview;
    this.viewAllLayout = viewAllLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlashScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with a message naming the argument instead of failing inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are attached to parent and parent is returned, so bind sees the whole subtree under
    // parent, including any views that were already there.
    inflater.inflate(R.layout.home_flash_scroll_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeFlashScrollLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding that view's id, which the code after the block
    // turns into the error message.
    int id;
    missingId: {
      id = R.id.countdownView;
      SkuFlashCountdownLightView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.flash_recyclerview;
      RecyclerView flashRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (flashRecyclerview == null) {
        break missingId;
      }

      id = R.id.view_all_layout;
      LinearLayout viewAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAllLayout == null) {
        break missingId;
      }

      // All three views were found, so the binding's fields are all non-null.
      return new HomeFlashScrollLayoutBinding(rootView, countdownView, flashRecyclerview,
          viewAllLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
