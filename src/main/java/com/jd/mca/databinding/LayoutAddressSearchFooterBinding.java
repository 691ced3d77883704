/*
 * Binds the address search footer, a ConstraintLayout root with a single TextView, to typed
 * fields. inflate builds the view tree and bind looks up the one child by ID.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LayoutAddressSearchFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddressSearchFooter;

  private LayoutAddressSearchFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddressSearchFooter) {
    this.rootView = rootView;
    this.tvAddressSearchFooter = tvAddressSearchFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, not the parent. Attaching is then
    // done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_address_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressSearchFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // If the TextView is absent, the break skips construction and the ID is reported. The root
      // is cast to ConstraintLayout only after the lookup succeeds.
      id = R.id.tv_address_search_footer;
      TextView tvAddressSearchFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSearchFooter == null) {
        break missingId;
      }

      return new LayoutAddressSearchFooterBinding((ConstraintLayout) rootView,
          tvAddressSearchFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
