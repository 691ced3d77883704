/*
 * Gives typed access to the root and eight descendant views of the
 * lowest_price_guaranteed_activity layout. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each required child by id in a fixed order, throws on the first one that
 * is absent, and otherwise hands all of them to the private constructor. Every field is final and
 * set once.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.JDTitleView;
import com.jd.mca.widget.stateview.StateView;

public final class LowestPriceGuaranteedActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final JDTitleView titleLayout;

  @NonNull
  public final TextView tvOchamaReserve;

  @NonNull
  public final TextView tvReselect;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LowestPriceGuaranteedActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView rvOrder,
      @NonNull StateView stateView, @NonNull JDTitleView titleLayout,
      @NonNull TextView tvOchamaReserve, @NonNull TextView tvReselect, @NonNull TextView tvSubmit,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rvOrder = rvOrder;
    this.stateView = stateView;
    this.titleLayout = titleLayout;
    this.tvOchamaReserve = tvOchamaReserve;
    this.tvReselect = tvReselect;
    this.tvSubmit = tvSubmit;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowestPriceGuaranteedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowestPriceGuaranteedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The inflater
    // never attaches it; the check below does.
    View root = inflater.inflate(R.layout.lowest_price_guaranteed_activity, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowestPriceGuaranteedActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first absent view's
    // id. Views after that one are not searched.
    missingId: {
      id = R.id.cl_content;
      // The search runs only below rootView, so ids shared with other layouts, such as rv_order or
      // v_divider, resolve within this tree.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      JDTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_ochama_reserve;
      TextView tvOchamaReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvOchamaReserve == null) {
        break missingId;
      }

      id = R.id.tv_reselect;
      TextView tvReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvReselect == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LowestPriceGuaranteedActivityBinding((ConstraintLayout) rootView, clContent,
          rvOrder, stateView, titleLayout, tvOchamaReserve, tvReselect, tvSubmit, vDivider);
    }
    // Reached only by a break. Example: if only tv_reselect is absent, the lookups stop at it and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
