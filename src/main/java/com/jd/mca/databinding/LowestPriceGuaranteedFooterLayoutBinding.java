/*
 * Gives typed access to the root and four descendant views of the
 * lowest_price_guaranteed_footer_layout layout, including an EditText and two TextViews. inflate
 * builds the tree and optionally adds it to a parent. bind then resolves each required child in
 * order and builds the binding, or throws naming the first view it could not find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LowestPriceGuaranteedFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvOchamaReserve;

  @NonNull
  public final TextView tvYourEmail;

  private LowestPriceGuaranteedFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvOchamaReserve, @NonNull TextView tvYourEmail) {
    this.rootView = rootView;
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.tvOchamaReserve = tvOchamaReserve;
    this.tvYourEmail = tvYourEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowestPriceGuaranteedFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowestPriceGuaranteedFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attachToParent is true, so the root is added
    // exactly once, by addView below.
    View root = inflater.inflate(R.layout.lowest_price_guaranteed_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowestPriceGuaranteedFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the view that stopped
    // binding rather than the last one tried.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This id also occurs in the activity layout, but the search here is confined to this
      // footer's own tree.
      id = R.id.tv_ochama_reserve;
      TextView tvOchamaReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvOchamaReserve == null) {
        break missingId;
      }

      id = R.id.tv_your_email;
      TextView tvYourEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvYourEmail == null) {
        break missingId;
      }

      return new LowestPriceGuaranteedFooterLayoutBinding((ConstraintLayout) rootView, editText,
          linearLayout, tvOchamaReserve, tvYourEmail);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
