/*
 * Binds a countdown layout that is inflated directly into a caller-given parent. It exposes three
 * TextViews: countdownTextview, countdownTextviewTemp and tvFlashSaleFinish. inflate attaches the
 * content to the parent and binds against the parent, so the root held here is the caller's view.
 * bind throws naming the first id it cannot find.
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

public final class SkuFlashCountdownNormalLayoutBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, the parent when created through inflate, with no cast
   * to a layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView countdownTextview;

  @NonNull
  public final TextView countdownTextviewTemp;

  @NonNull
  public final TextView tvFlashSaleFinish;

  private SkuFlashCountdownNormalLayoutBinding(@NonNull View rootView,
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

  /**
   * The two-argument inflate attaches the content to the parent, and the lookups then run against
   * that parent.
   */
  @NonNull
  public static SkuFlashCountdownNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the annotation alone does not
    // stop null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sku_flash_countdown_normal_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SkuFlashCountdownNormalLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The order is countdownTextview, countdownTextviewTemp, tvFlashSaleFinish. The first null
    // result breaks out with id still holding that view's id.
    missingId: {
      id = R.id.countdownTextview;
      TextView countdownTextview = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextview == null) {
        break missingId;
      }

      id = R.id.countdownTextviewTemp;
      TextView countdownTextviewTemp = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextviewTemp == null) {
        break missingId;
      }

      id = R.id.tvFlashSaleFinish;
      TextView tvFlashSaleFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashSaleFinish == null) {
        break missingId;
      }

      return new SkuFlashCountdownNormalLayoutBinding(rootView, countdownTextview,
          countdownTextviewTemp, tvFlashSaleFinish);
    }
    // Only one id is reported, even if several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
