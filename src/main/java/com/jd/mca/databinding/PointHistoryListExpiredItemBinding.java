/*
 * Binds one row of the point history list for an expired entry. It exposes business type, expired
 * marker, operated amount, operation type, time and points-for-cash text views under a
 * ConstraintLayout root. The inflate overloads create the row with or without attaching it to a
 * parent and then hand the root to bind. bind resolves all six children by id. It throws a
 * NullPointerException naming the first missing id, or returns a binding once every view is found.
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

public final class PointHistoryListExpiredItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that type. Any other root type
   * fails with a ClassCastException after the child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pointBusinessType;

  @NonNull
  public final TextView pointExpired;

  @NonNull
  public final TextView pointOperateNum;

  @NonNull
  public final TextView pointOperateType;

  @NonNull
  public final TextView pointTime;

  @NonNull
  public final TextView pointsForCash;

  private PointHistoryListExpiredItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pointBusinessType, @NonNull TextView pointExpired,
      @NonNull TextView pointOperateNum, @NonNull TextView pointOperateType,
      @NonNull TextView pointTime, @NonNull TextView pointsForCash) {
    this.rootView = rootView;
    this.pointBusinessType = pointBusinessType;
    this.pointExpired = pointExpired;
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
   * Same as the three-argument form with no parent and no attach, which suits callers that add the
   * row themselves later.
   */
  @NonNull
  public static PointHistoryListExpiredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is invoked on it.
   */
  @NonNull
  public static PointHistoryListExpiredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the parent only shapes layout params.
    // Attaching happens, if requested, on the next lines.
    View root = inflater.inflate(R.layout.point_history_list_expired_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up six required children in a fixed order. A missing one ends the search, so the
   * exception names only the earliest absent id.
   */
  @NonNull
  public static PointHistoryListExpiredItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first, so a failing check leaves id pointing at the view that
      // was not found.
      id = R.id.pointBusinessType;
      TextView pointBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (pointBusinessType == null) {
        break missingId;
      }

      id = R.id.pointExpired;
      TextView pointExpired = ViewBindings.findChildViewById(rootView, id);
      if (pointExpired == null) {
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

      return new PointHistoryListExpiredItemBinding((ConstraintLayout) rootView, pointBusinessType,
          pointExpired, pointOperateNum, pointOperateType, pointTime, pointsForCash);
    }
    // For example, if pointExpired is absent, id equals R.id.pointExpired and its resource name,
    // in "package:id/name" form, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
