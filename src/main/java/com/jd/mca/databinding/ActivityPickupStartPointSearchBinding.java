/*
 * Gives typed access to the activity_pickup_start_point_search layout: a LinearLayout root holding
 * an EditText, a RecyclerView, two ImageViews and a TextView. inflate creates the tree and passes
 * its root to bind. bind looks up the five children in a fixed order and calls the private
 * constructor only after all of them are found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ActivityPickupStartPointSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private so that instances only come from bind, after all five lookups succeed.
   */
  private ActivityPickupStartPointSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull EditText etSearch, @NonNull ImageView ivDel,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.etSearch = etSearch;
    this.ivDel = ivDel;
    this.rvSearchResult = rvSearchResult;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupStartPointSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupStartPointSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the new root for bind rather than the parent.
    // Attaching, if requested, happens just below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pickup_start_point_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupStartPointSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null; the cast requires a
      // LinearLayout root.
      return new ActivityPickupStartPointSearchBinding((LinearLayout) rootView, backImageview,
          etSearch, ivDel, rvSearchResult, tvSearch);
    }
    // id is the first failed lookup in the order back_imageview, et_search, iv_del,
    // rv_search_result, tv_search. If only iv_del and tv_search are absent, the exception names
    // iv_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
