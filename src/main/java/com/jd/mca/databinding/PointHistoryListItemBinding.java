/*
 * Binds one row of the point history list for a regular entry. It exposes business id, business
 * type, operated amount, operation type, time and points-for-cash text views under a
 * ConstraintLayout root. It mirrors the expired-item row except that a business id view takes the
 * place of the expired marker. Both inflate overloads end in bind, which resolves all six children
 * by id. bind returns a binding when all are found and throws a NullPointerException naming the
 * first one missing.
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

public final class PointHistoryListItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument. A root of another type fails with a
   * ClassCastException once the lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pointBusinessId;

  @NonNull
  public final TextView pointBusinessType;

  @NonNull
  public final TextView pointOperateNum;

  @NonNull
  public final TextView pointOperateType;

  @NonNull
  public final TextView pointTime;

  @NonNull
  public final TextView pointsForCash;

  private PointHistoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pointBusinessId, @NonNull TextView pointBusinessType,
      @NonNull TextView pointOperateNum, @NonNull TextView pointOperateType,
      @NonNull TextView pointTime, @NonNull TextView pointsForCash) {
    this.rootView = rootView;
    this.pointBusinessId = pointBusinessId;
    this.pointBusinessType = pointBusinessType;
    this.pointOperateNum = pointOperateNum;
    this.pointOperateType = pointOperateType;
    this.pointTime = pointTime;
    this.pointsForCash = pointsForCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached row with no parent, leaving the caller to add it.
   */
  @NonNull
  public static PointHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static PointHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent contributes only layout params. Attachment is an
    // explicit, separate step.
    View root = inflater.inflate(R.layout.point_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves six required children in a fixed order. The first missing one stops the search, so
   * only its id is reported.
   */
  @NonNull
  public static PointHistoryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The business id view is looked up first, so a row layout lacking it reports this id even
      // if later views are also missing.
      id = R.id.pointBusinessId;
      TextView pointBusinessId = ViewBindings.findChildViewById(rootView, id);
      if (pointBusinessId == null) {
        break missingId;
      }

      id = R.id.pointBusinessType;
      TextView pointBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (pointBusinessType == null) {
        break missingId;
      }

      id = R.id.pointOperateNum;
      TextView pointOperateNum = ViewBindings.findChildViewById(rootView, id);
      if (pointOperateNum == null) {
        break missingId;
      }

      id = R.id.pointOperateType;
      TextView pointOperateType = ViewBindings.findChildViewById(rootView, id);
      if (pointOperateType == null) {
        break missingId;
      }

      id = R.id.pointTime;
      TextView pointTime = ViewBindings.findChildViewById(rootView, id);
      if (pointTime == null) {
        break missingId;
      }

      id = R.id.pointsForCash;
      TextView pointsForCash = ViewBindings.findChildViewById(rootView, id);
      if (pointsForCash == null) {
        break missingId;
      }

      return new PointHistoryListItemBinding((ConstraintLayout) rootView, pointBusinessId,
          pointBusinessType, pointOperateNum, pointOperateType, pointTime, pointsForCash);
    }
    // For example, if pointTime is missing, id equals R.id.pointTime and the message ends with its
    // full resource name in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
