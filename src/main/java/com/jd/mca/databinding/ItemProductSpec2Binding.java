/*
 * Binds the item_product_spec2 layout: a LinearLayout root with a divider view plus name and value
 * TextViews. It has the same fields and lookups as ItemProductSpecBinding and differs only in the
 * layout resource it inflates, so the two expose identical field names and types. bind requires
 * all three children and throws otherwise.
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

public final class ItemProductSpec2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class with id divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView specNameTextview;

  @NonNull
  public final TextView specValueTextview;

  private ItemProductSpec2Binding(@NonNull LinearLayout rootView, @NonNull View dividerView,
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
  public static ItemProductSpec2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSpec2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true the root is added to parent by addView,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_product_spec2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSpec2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run divider, then name, then value; the first absent one ends the block with its id
    // left in id.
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

      return new ItemProductSpec2Binding((LinearLayout) rootView, dividerView, specNameTextview,
          specValueTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
