/*
 * Binds the item_delivery_type_normal layout to typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up every required child by id and builds the holder,
 * or throws naming the first id it cannot find. The nested delivery section is bound through
 * IncludeDeliveryBinding, so that layout's own required ids are checked too. Callers read the
 * public fields after construction, and getRoot gives the outer ConstraintLayout for attaching or
 * returning from an adapter.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemDeliveryTypeNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final IncludeDeliveryBinding clDelivery;

  @NonNull
  public final ConstraintLayout clExpanded;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDeliveryTypeName;

  private ItemDeliveryTypeNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull IncludeDeliveryBinding clDelivery,
      @NonNull ConstraintLayout clExpanded, @NonNull ImageView ivTypeIcon,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvDeliveryTypeName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clDelivery = clDelivery;
    this.clExpanded = clExpanded;
    this.ivTypeIcon = ivTypeIcon;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTypeName = tvDeliveryTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTypeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryTypeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the inflater use parent for layout
    // params while attachment depends on attachToParent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_delivery_type_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTypeNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first one not found; checks run in declaration order and stop at the first miss.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cl_delivery;
      View clDelivery = ViewBindings.findChildViewById(rootView, id);
      if (clDelivery == null) {
        break missingId;
      }
      // Runs only after cl_delivery is found; a required id absent inside the included layout
      // throws from IncludeDeliveryBinding.bind instead of from this method.
      IncludeDeliveryBinding binding_clDelivery = IncludeDeliveryBinding.bind(clDelivery);

      id = R.id.cl_expanded;
      ConstraintLayout clExpanded = ViewBindings.findChildViewById(rootView, id);
      if (clExpanded == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type_name;
      TextView tvDeliveryTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTypeName == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemDeliveryTypeNormalBinding((ConstraintLayout) rootView, checkbox,
          binding_clDelivery, clExpanded, ivTypeIcon, tvDeliveryTime, tvDeliveryTypeName);
    }
    // Turns the numeric id into its full resource name; for example, when cl_expanded is absent
    // the message reads "Missing required view with ID: package:id/cl_expanded".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
