/*
 * Binds the activity_customer_service layout, rooted in a RelativeLayout, to typed references for
 * a LinearLayout entrance, a TreeHeaderView, an ErrorView and a JDTitleView. bind resolves the
 * four views in a fixed order and only then constructs the binding; inflate builds the tree first
 * and hands it to bind.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.ErrorView;
import com.jd.mca.widget.JDTitleView;
import com.jd.mca.widget.treeList.TreeHeaderView;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout faqBtnCustomerEntrance;

  @NonNull
  public final TreeHeaderView faqContentLayout;

  @NonNull
  public final ErrorView faqError;

  @NonNull
  public final JDTitleView faqTitleLayout;

  /**
   * Private so that every instance comes from bind, with all four views present.
   */
  private ActivityCustomerServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout faqBtnCustomerEntrance, @NonNull TreeHeaderView faqContentLayout,
      @NonNull ErrorView faqError, @NonNull JDTitleView faqTitleLayout) {
    this.rootView = rootView;
    this.faqBtnCustomerEntrance = faqBtnCustomerEntrance;
    this.faqContentLayout = faqContentLayout;
    this.faqError = faqError;
    this.faqTitleLayout = faqTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater uses parent only for layout params;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups follow field order, so if both faq_error and faq_title_Layout are missing, only
    // faq_error is reported.
    missingId: {
      id = R.id.faq_btn_customer_entrance;
      LinearLayout faqBtnCustomerEntrance = ViewBindings.findChildViewById(rootView, id);
      if (faqBtnCustomerEntrance == null) {
        break missingId;
      }

      id = R.id.faq_content_layout;
      TreeHeaderView faqContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqContentLayout == null) {
        break missingId;
      }

      id = R.id.faq_error;
      ErrorView faqError = ViewBindings.findChildViewById(rootView, id);
      if (faqError == null) {
        break missingId;
      }

      id = R.id.faq_title_Layout;
      JDTitleView faqTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqTitleLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the four views reach the constructor only after
      // each has passed its null check.
      return new ActivityCustomerServiceBinding((RelativeLayout) rootView, faqBtnCustomerEntrance,
          faqContentLayout, faqError, faqTitleLayout);
    }
    // getResourceName turns the int id into its package:type/entry form, which becomes the end of
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
