/*
 * Binds a RelativeLayout root holding a RecyclerView and a back-to-top ImageView. Inflation
 * funnels into bind, which finds both children by id and constructs the binding, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class FragmentDealsTabRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dealsTabSkuRecyclerview;

  @NonNull
  public final ImageView ivHomeBackToTop;

  private FragmentDealsTabRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dealsTabSkuRecyclerview, @NonNull ImageView ivHomeBackToTop) {
    this.rootView = rootView;
    this.dealsTabSkuRecyclerview = dealsTabSkuRecyclerview;
    this.ivHomeBackToTop = ivHomeBackToTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealsTabRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealsTabRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attachment lets the inflater build LayoutParams while still
    // returning the inflated root for bind.
    View root = inflater.inflate(R.layout.fragment_deals_tab_recyclerview, parent, false);
    // The parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealsTabRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are absent the message names
      // deals_tab_sku_recyclerview.
      id = R.id.deals_tab_sku_recyclerview;
      RecyclerView dealsTabSkuRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dealsTabSkuRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_home_back_to_top;
      ImageView ivHomeBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBackToTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after both
      // lookups succeed.
      return new FragmentDealsTabRecyclerviewBinding((RelativeLayout) rootView,
          dealsTabSkuRecyclerview, ivHomeBackToTop);
    }
    // Converts the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
