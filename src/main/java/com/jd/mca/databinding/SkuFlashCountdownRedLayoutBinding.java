/*
 * Binds a countdown layout with a RelativeLayout root and three TextViews, looked up by id in
 * bind. Both inflate overloads delegate to bind, which throws naming the first id it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class SkuFlashCountdownRedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countdownLeftEndTextview;

  @NonNull
  public final TextView countdownTextview;

  @NonNull
  public final TextView temp1;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private SkuFlashCountdownRedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countdownLeftEndTextview, @NonNull TextView countdownTextview,
      @NonNull TextView temp1) {
    this.rootView = rootView;
    this.countdownLeftEndTextview = countdownLeftEndTextview;
    this.countdownTextview = countdownTextview;
    this.temp1 = temp1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuFlashCountdownRedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the root its layout params. Attaching happens only through addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static SkuFlashCountdownRedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sku_flash_countdown_red_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuFlashCountdownRedLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step records its id before the lookup, so after a break the id names the view that was
    // not found. For example, a missing temp1 leaves id as R.id.temp1.
    missingId: {
      id = R.id.countdownLeftEndTextview;
      TextView countdownLeftEndTextview = ViewBindings.findChildViewById(rootView, id);
      if (countdownLeftEndTextview == null) {
        break missingId;
      }

      id = R.id.countdownTextview;
      TextView countdownTextview = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextview == null) {
        break missingId;
      }

      id = R.id.temp1;
      TextView temp1 = ViewBindings.findChildViewById(rootView, id);
      if (temp1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new SkuFlashCountdownRedLayoutBinding((RelativeLayout) rootView,
          countdownLeftEndTextview, countdownTextview, temp1);
    }
    // Turns the id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
