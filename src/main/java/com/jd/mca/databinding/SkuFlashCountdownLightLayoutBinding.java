/*
 * Binds three required TextViews of the sku_flash_countdown_light_layout layout, whose views are
 * inflated straight into a parent the caller supplies. Because inflate attaches the layout and
 * then binds against that parent, getRoot returns the caller's own ViewGroup, not a newly created
 * view. bind performs no cast, so it accepts any View whose children carry the three ids, in the
 * order countdown_textview, countdown_textview_temp and then tvFlashSaleFinish.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class SkuFlashCountdownLightLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView countdownTextview;

  @NonNull
  public final TextView countdownTextviewTemp;

  @NonNull
  public final TextView tvFlashSaleFinish;

  private SkuFlashCountdownLightLayoutBinding(@NonNull View rootView,
      @NonNull TextView countdownTextview, @NonNull TextView countdownTextviewTemp,
      @NonNull TextView tvFlashSaleFinish) {
    this.rootView = rootView;
    this.countdownTextview = countdownTextview;
    this.countdownTextviewTemp = countdownTextviewTemp;
    this.tvFlashSaleFinish = tvFlashSaleFinish;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuFlashCountdownLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached variant: the two-argument inflate below always attaches, so without a
    // parent there is nothing to hold the views or to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sku_flash_countdown_light_layout, parent);
    // With a non-null root, LayoutInflater adds the layout's views under parent and returns
    // parent, so parent is the view that bind searches.
    return bind(parent);
  }

  @NonNull
  public static SkuFlashCountdownLightLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If this view is present but countdown_textview_temp is missing, the message names
      // countdown_textview_temp and tvFlashSaleFinish is never looked up.
      id = R.id.countdown_textview;
      TextView countdownTextview = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextview == null) {
        break missingId;
      }

      id = R.id.countdown_textview_temp;
      TextView countdownTextviewTemp = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextviewTemp == null) {
        break missingId;
      }

      id = R.id.tvFlashSaleFinish;
      TextView tvFlashSaleFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSaleFinish == null) {
        break missingId;
      }

      return new SkuFlashCountdownLightLayoutBinding(rootView, countdownTextview,
          countdownTextviewTemp, tvFlashSaleFinish);
    }
    // getResourceName turns the numeric id into its full resource name so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
