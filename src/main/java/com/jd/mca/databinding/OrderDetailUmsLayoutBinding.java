/*
 * Inflates or wraps the order_detail_ums_layout resource and exposes its text views and icon as
 * fields; the root LinearLayout also serves as orderUmsLayout. bind checks the content, date, icon
 * and title IDs in that order and throws a NullPointerException naming the first one missing. The
 * inflate overloads pass their new root to bind, so they fail the same way.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class OrderDetailUmsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns the root itself here instead of searching for it.
   */
  @NonNull
  public final LinearLayout orderUmsLayout;

  @NonNull
  public final TextView umsContentTextview;

  @NonNull
  public final TextView umsDateTextview;

  @NonNull
  public final ImageView umsTitleIcon;

  @NonNull
  public final TextView umsTitleTextview;

  private OrderDetailUmsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderUmsLayout, @NonNull TextView umsContentTextview,
      @NonNull TextView umsDateTextview, @NonNull ImageView umsTitleIcon,
      @NonNull TextView umsTitleTextview) {
    this.rootView = rootView;
    this.orderUmsLayout = orderUmsLayout;
    this.umsContentTextview = umsContentTextview;
    this.umsDateTextview = umsDateTextview;
    this.umsTitleIcon = umsTitleIcon;
    this.umsTitleTextview = umsTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailUmsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailUmsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view manually keeps this layout's root as
    // bind's input. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.order_detail_ums_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailUmsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before any
      // ID is checked.
      LinearLayout orderUmsLayout = (LinearLayout) rootView;

      id = R.id.ums_content_textview;
      TextView umsContentTextview = ViewBindings.findChildViewById(rootView, id);
      if (umsContentTextview == null) {
        break missingId;
      }

      id = R.id.ums_date_textview;
      TextView umsDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (umsDateTextview == null) {
        break missingId;
      }

      id = R.id.ums_title_icon;
      // The view under ums_title_icon must be an ImageView or a subclass; any other class fails at
      // this assignment with ClassCastException.
      ImageView umsTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (umsTitleIcon == null) {
        break missingId;
      }

      id = R.id.ums_title_textview;
      TextView umsTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (umsTitleTextview == null) {
        break missingId;
      }

      return new OrderDetailUmsLayoutBinding((LinearLayout) rootView, orderUmsLayout,
          umsContentTextview, umsDateTextview, umsTitleIcon, umsTitleTextview);
    }
    // The name comes from the root's Resources; for example, R.id.ums_date_textview becomes its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
