/*
 * Binds the item_product_series layout: a LinearLayout root holding a label TextView and a
 * RecyclerView, both of which must exist. Inflation and binding follow one path, inflate then
 * bind. bind rejects any root lacking either child with a NullPointerException that names the
 * first absent id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemProductSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seriesTextview;

  @NonNull
  public final RecyclerView seriesValueRecyclerview;

  private ItemProductSeriesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seriesTextview, @NonNull RecyclerView seriesValueRecyclerview) {
    this.rootView = rootView;
    this.seriesTextview = seriesTextview;
    this.seriesValueRecyclerview = seriesValueRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last inflate argument is fixed at false so bind sees the layout's root; any attaching is
    // done afterwards with addView.
    View root = inflater.inflate(R.layout.item_product_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSeriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // series_textview is checked before series_value_recyclerview, so when both are absent the
    // error names series_textview.
    missingId: {
      id = R.id.series_textview;
      TextView seriesTextview = ViewBindings.findChildViewById(rootView, id);
      if (seriesTextview == null) {
        break missingId;
      }

      id = R.id.series_value_recyclerview;
      RecyclerView seriesValueRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (seriesValueRecyclerview == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the inflated layout root to be that type; otherwise this
      // throws ClassCastException.
      return new ItemProductSeriesBinding((LinearLayout) rootView, seriesTextview,
          seriesValueRecyclerview);
    }
    // Reached only via break, with id still holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
