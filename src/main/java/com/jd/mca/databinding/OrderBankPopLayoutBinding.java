/*
 * Gives typed access to the views of the bank selection popup under a RelativeLayout root: a
 * confirm text, a RecyclerView, a close image and a content container. Callers either inflate the
 * layout or bind an existing view, and both paths end in bind. bind resolves the four children in
 * a fixed order and fails fast on the first absent one.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderBankPopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bankConfirmTextview;

  @NonNull
  public final RecyclerView bankRecyclerview;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Private: instances come only from bind, after all four views were found.
   */
  private OrderBankPopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bankConfirmTextview, @NonNull RecyclerView bankRecyclerview,
      @NonNull ImageView closeImageview, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.bankConfirmTextview = bankConfirmTextview;
    this.bankRecyclerview = bankRecyclerview;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBankPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBankPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attachment is left to the explicit
    // addView below, so that bind still receives the inflated root.
    View root = inflater.inflate(R.layout.order_bank_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBankPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first missing ID. For example, if close_imageview is absent,
      // content_layout is never searched for and the exception reports close_imageview.
      id = R.id.bank_confirm_textview;
      TextView bankConfirmTextview = ViewBindings.findChildViewById(rootView, id);
      if (bankConfirmTextview == null) {
        break missingId;
      }

      id = R.id.bank_recyclerview;
      RecyclerView bankRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bankRecyclerview == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new OrderBankPopLayoutBinding((RelativeLayout) rootView, bankConfirmTextview,
          bankRecyclerview, closeImageview, contentLayout);
    }
    // Resolving the name needs the view's Resources; an ID with no resource name there makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
