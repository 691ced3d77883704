/*
 * Binds the fragment_voucher_claimed layout: a ConstraintLayout root and four child views found by
 * id. Both inflate overloads end in bind. bind resolves the children in a fixed order and either
 * returns a binding holding all four or throws, naming the first id it could not find. Callers
 * then use the final fields directly.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.stateview.StateView;

/**
 * A view binding for the resource fragment_voucher_claimed.xml.
 */
public final class FragmentVoucherClaimedBinding implements ViewBinding {
  /**
   * Returned by getRoot and set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clMore;

  @NonNull
  public final StateView fragVoucherClaimedStateView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RecyclerView voucherClaimedAvailableRecyclerview;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentVoucherClaimedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clMore, @NonNull StateView fragVoucherClaimedStateView,
      @NonNull TextView tvMore, @NonNull RecyclerView voucherClaimedAvailableRecyclerview) {
    this.rootView = rootView;
    this.clMore = clMore;
    this.fragVoucherClaimedStateView = fragVoucherClaimedStateView;
    this.tvMore = tvMore;
    this.voucherClaimedAvailableRecyclerview = voucherClaimedAvailableRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent-derived layout params until a caller adds
   * it somewhere.
   */
  @NonNull
  public static FragmentVoucherClaimedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherClaimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params. The false flag keeps the returned view the
    // layout root, and the add happens below if asked for.
    View root = inflater.inflate(R.layout.fragment_voucher_claimed, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherClaimedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_more;
      LinearLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.frag_voucher_claimed_stateView;
      StateView fragVoucherClaimedStateView = ViewBindings.findChildViewById(rootView, id);
      if (fragVoucherClaimedStateView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.voucher_claimed_available_recyclerview;
      RecyclerView voucherClaimedAvailableRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (voucherClaimedAvailableRecyclerview == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if rootView is of another type, for
      // example a view from a different layout passed to bind.
      return new FragmentVoucherClaimedBinding((ConstraintLayout) rootView, clMore,
          fragVoucherClaimedStateView, tvMore, voucherClaimedAvailableRecyclerview);
    }
    // The exception text carries the full resource name of the missing id; for a missing tv_more,
    // the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
