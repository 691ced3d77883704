/*
 * Binds the item_product_spec layout, whose LinearLayout root holds a divider view and name and
 * value TextViews. Its ids and field types match ItemProductSpec2Binding exactly; only the
 * inflated layout differs. The inflate overloads produce the root and hand it to bind, which
 * builds the instance only when all three children are found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemProductSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as View rather than a subclass, so the layout may use any view for divider_view.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView specNameTextview;

  @NonNull
  public final TextView specValueTextview;

  private ItemProductSpecBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView specNameTextview, @NonNull TextView specValueTextview) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.specNameTextview = specNameTextview;
    this.specValueTextview = specValueTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, which bind needs.
    View root = inflater.inflate(R.layout.item_product_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSpecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.spec_name_textview;
      TextView specNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (specNameTextview == null) {
        break missingId;
      }

      id = R.id.spec_value_textview;
      TextView specValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (specValueTextview == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast assumes a LinearLayout root and
      // otherwise throws ClassCastException.
      return new ItemProductSpecBinding((LinearLayout) rootView, dividerView, specNameTextview,
          specValueTextview);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
