/*
 * Binds the point summary layout, which shows deduction, accumulated points, available coins and
 * an expired-coins tip, plus a divider view. Unlike the parent-based bindings, this layout has its
 * own LinearLayout root, and the caller decides whether it joins a parent. Both inflate overloads
 * end in bind, which resolves the five children by id and casts the root. A missing child makes
 * bind throw a NullPointerException naming that child's id.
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

public final class PointBaseInfoLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives. A view of any other type fails
   * with a ClassCastException once all children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pointAccoumulateDeduction;

  @NonNull
  public final TextView pointAccumulatedPoints;

  @NonNull
  public final TextView pointAvailableCoins;

  @NonNull
  public final TextView pointExpiredCoinsTips;

  @NonNull
  public final View pointLine;

  private PointBaseInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pointAccoumulateDeduction, @NonNull TextView pointAccumulatedPoints,
      @NonNull TextView pointAvailableCoins, @NonNull TextView pointExpiredCoinsTips,
      @NonNull View pointLine) {
    this.rootView = rootView;
    this.pointAccoumulateDeduction = pointAccoumulateDeduction;
    this.pointAccumulatedPoints = pointAccumulatedPoints;
    this.pointAvailableCoins = pointAvailableCoins;
    this.pointExpiredCoinsTips = pointExpiredCoinsTips;
    this.pointLine = pointLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root carries no parent-derived layout
   * params until someone adds it.
   */
  @NonNull
  public static PointBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static PointBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without attaching. Attaching is done separately below.
    View root = inflater.inflate(R.layout.point_base_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five children in a fixed order and reports only the first one missing.
   */
  @NonNull
  public static PointBaseInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pointAccoumulateDeduction;
      TextView pointAccoumulateDeduction = ViewBindings.findChildViewById(rootView, id);
      if (pointAccoumulateDeduction == null) {
        break missingId;
      }

      id = R.id.pointAccumulatedPoints;
      TextView pointAccumulatedPoints = ViewBindings.findChildViewById(rootView, id);
      if (pointAccumulatedPoints == null) {
        break missingId;
      }

      id = R.id.pointAvailableCoins;
      TextView pointAvailableCoins = ViewBindings.findChildViewById(rootView, id);
      if (pointAvailableCoins == null) {
        break missingId;
      }

      id = R.id.pointExpiredCoinsTips;
      TextView pointExpiredCoinsTips = ViewBindings.findChildViewById(rootView, id);
      if (pointExpiredCoinsTips == null) {
        break missingId;
      }

      // The divider is bound as a plain View, so any view type with this id passes.
      id = R.id.pointLine;
      View pointLine = ViewBindings.findChildViewById(rootView, id);
      if (pointLine == null) {
        break missingId;
      }

      return new PointBaseInfoLayoutBinding((LinearLayout) rootView, pointAccoumulateDeduction,
          pointAccumulatedPoints, pointAvailableCoins, pointExpiredCoinsTips, pointLine);
    }
    // For example, if pointAvailableCoins is missing, id is R.id.pointAvailableCoins and the
    // message ends with its "package:id/name" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
