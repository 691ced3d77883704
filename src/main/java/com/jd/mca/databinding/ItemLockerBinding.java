/*
 * Holds typed references to the views of the item_locker layout, whose root is a CardView. inflate
 * builds the tree and hands its root to bind. bind looks up nine children by ID in a fixed order
 * and stops at the first one that is absent. When all nine are found, bind builds the binding
 * through the private constructor; otherwise it throws a NullPointerException naming that ID. The
 * fields are final and never reassigned.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemLockerBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvLockerAddress;

  @NonNull
  public final TextView tvLockerDistance;

  @NonNull
  public final TextView tvLockerName;

  @NonNull
  public final TextView tvSeeOpeningHours;

  @NonNull
  public final TextView tvSelectLocker;

  /**
   * Called only from bind, once every lookup has returned a non-null view.
   */
  private ItemLockerBinding(@NonNull CardView rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSelected, @NonNull LinearLayout llContainer,
      @NonNull TextView tvLockerAddress, @NonNull TextView tvLockerDistance,
      @NonNull TextView tvLockerName, @NonNull TextView tvSeeOpeningHours,
      @NonNull TextView tvSelectLocker) {
    this.rootView = rootView;
    this.container = container;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.llContainer = llContainer;
    this.tvLockerAddress = tvLockerAddress;
    this.tvLockerDistance = tvLockerDistance;
    this.tvLockerName = tvLockerName;
    this.tvSeeOpeningHours = tvSeeOpeningHours;
    this.tvSelectLocker = tvSelectLocker;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root rather than parent; attaching is
   * done separately. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a CardView fails with ClassCastException at the cast, which runs only after
   * all nine lookups succeed.
   */
  @NonNull
  public static ItemLockerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Lookups run in the order below. When several views are absent, the one reported is the
    // earliest: with both iv_icon and tv_locker_name gone, the message names iv_icon.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_locker_address;
      TextView tvLockerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLockerAddress == null) {
        break missingId;
      }

      id = R.id.tv_locker_distance;
      TextView tvLockerDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLockerDistance == null) {
        break missingId;
      }

      id = R.id.tv_locker_name;
      TextView tvLockerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockerName == null) {
        break missingId;
      }

      id = R.id.tv_see_opening_hours;
      TextView tvSeeOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeOpeningHours == null) {
        break missingId;
      }

      id = R.id.tv_select_locker;
      TextView tvSelectLocker = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocker == null) {
        break missingId;
      }

      // Reached only when all nine children were found.
      return new ItemLockerBinding((CardView) rootView, container, ivIcon, ivSelected, llContainer,
          tvLockerAddress, tvLockerDistance, tvLockerName, tvSeeOpeningHours, tvSelectLocker);
    }
    // The numeric ID left in id is turned into its resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
