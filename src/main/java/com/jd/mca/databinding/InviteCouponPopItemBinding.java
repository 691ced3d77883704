/*
 * Binds a coupon item whose RelativeLayout root contains a single TextView. inflate builds the
 * layout, attaches it only when asked, and passes the root to bind. bind finds the text view and
 * returns it with the cast root, or throws naming its id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class InviteCouponPopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponTextview;

  private InviteCouponPopItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponTextview) {
    this.rootView = rootView;
    this.couponTextview = couponTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCouponPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCouponPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while parent still supplies layout parameters. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.invite_coupon_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCouponPopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coupon_textview;
      // Searches beneath the root only, so the text view must be a descendant rather than the root
      // itself.
      TextView couponTextview = ViewBindings.findChildViewById(rootView, id);
      if (couponTextview == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other class throws
      // ClassCastException.
      return new InviteCouponPopItemBinding((RelativeLayout) rootView, couponTextview);
    }
    // Reached only when coupon_textview was not found, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
