/*
 * Binds the fragment_voucher_unclaimed layout, whose root is a FrameLayout, to its two id-bearing
 * children. inflate creates the tree and passes its root to bind. bind checks both ids in order
 * and either builds the binding or throws a NullPointerException naming the first absent one.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.ToastView;

/**
 * A view binding for the resource fragment_voucher_unclaimed.xml.
 */
public final class FragmentVoucherUnclaimedBinding implements ViewBinding {
  /**
   * A FrameLayout here, unlike the ConstraintLayout roots of the neighbouring bindings; getRoot
   * returns this narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToastView toastView;

  @NonNull
  public final RecyclerView voucherUnclaimedRecyclerview;

  private FragmentVoucherUnclaimedBinding(@NonNull FrameLayout rootView,
      @NonNull ToastView toastView, @NonNull RecyclerView voucherUnclaimedRecyclerview) {
    this.rootView = rootView;
    this.toastView = toastView;
    this.voucherUnclaimedRecyclerview = voucherUnclaimedRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherUnclaimedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherUnclaimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. Attaching is a separate step
    // below, so the returned binding always wraps the layout root.
    View root = inflater.inflate(R.layout.fragment_voucher_unclaimed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherUnclaimedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.toast_view;
      ToastView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.voucher_unclaimed_recyclerview;
      RecyclerView voucherUnclaimedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (voucherUnclaimedRecyclerview == null) {
        break missingId;
      }

      // If toast_view is found but voucher_unclaimed_recyclerview is not, the second break fires
      // and the error names that second id. The FrameLayout cast throws ClassCastException for a
      // root of another type.
      return new FragmentVoucherUnclaimedBinding((FrameLayout) rootView, toastView,
          voucherUnclaimedRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
