/*
 * Gives typed access to the opening_hours_popup layout, a LinearLayout root containing one
 * RecyclerView exposed as openingHoursRecyclerview. inflate creates the tree and passes its root
 * to bind. bind requires that RecyclerView to be present and otherwise throws NullPointerException
 * naming its id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OpeningHoursPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView openingHoursRecyclerview;

  private OpeningHoursPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView openingHoursRecyclerview) {
    this.rootView = rootView;
    this.openingHoursRecyclerview = openingHoursRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpeningHoursPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpeningHoursPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the popup's own root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.opening_hours_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpeningHoursPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.opening_hours_recyclerview;
      RecyclerView openingHoursRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new OpeningHoursPopupBinding((LinearLayout) rootView, openingHoursRecyclerview);
    }
    // Only one lookup exists, so the reported id is always opening_hours_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
