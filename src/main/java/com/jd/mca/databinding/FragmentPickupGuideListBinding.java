/*
 * Binds fragment_pickup_guide_list: a FrameLayout root with a search box, its clear button, an
 * error text, a station list container, a guide RecyclerView and an included unavailable-location
 * layout. bind resolves six child ids in order. The included layout's view is passed to
 * LayoutPickupGuideUnavailableBinding.bind, so callers reach its children through a nested binding
 * instead of a raw View. Any missing id stops the lookups and throws with that id's name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class FragmentPickupGuideListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText listSearchEdittext;

  @NonNull
  public final ImageView listSearchTextClear;

  @NonNull
  public final TextView listTvError;

  /**
   * Nested binding for the included layout, built in bind from the view found at
   * ll_location_unavailable.
   */
  @NonNull
  public final LayoutPickupGuideUnavailableBinding llLocationUnavailable;

  @NonNull
  public final LinearLayout llStationListContent;

  @NonNull
  public final RecyclerView rvGuideList;

  private FragmentPickupGuideListBinding(@NonNull FrameLayout rootView,
      @NonNull EditText listSearchEdittext, @NonNull ImageView listSearchTextClear,
      @NonNull TextView listTvError,
      @NonNull LayoutPickupGuideUnavailableBinding llLocationUnavailable,
      @NonNull LinearLayout llStationListContent, @NonNull RecyclerView rvGuideList) {
    this.rootView = rootView;
    this.listSearchEdittext = listSearchEdittext;
    this.listSearchTextClear = listSearchTextClear;
    this.listTvError = listTvError;
    this.llLocationUnavailable = llLocationUnavailable;
    this.llStationListContent = llStationListContent;
    this.rvGuideList = rvGuideList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupGuideListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root unattached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupGuideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself returns; it is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pickup_guide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupGuideListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and the first null breaks out; the exception reports only that
    // first missing id.
    missingId: {
      id = R.id.list_search_edittext;
      EditText listSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (listSearchEdittext == null) {
        break missingId;
      }

      id = R.id.list_search_text_clear;
      ImageView listSearchTextClear = ViewBindings.findChildViewById(rootView, id);
      if (listSearchTextClear == null) {
        break missingId;
      }

      id = R.id.list_tv_error;
      TextView listTvError = ViewBindings.findChildViewById(rootView, id);
      if (listTvError == null) {
        break missingId;
      }

      id = R.id.ll_location_unavailable;
      // This view is looked up as a plain View, since only the nested binding built from it needs
      // a concrete type.
      View llLocationUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (llLocationUnavailable == null) {
        break missingId;
      }
      // The nested bind runs before ll_station_list_content and rv_guide_list are checked, so
      // anything it raises surfaces before those lookups happen.
      LayoutPickupGuideUnavailableBinding binding_llLocationUnavailable = LayoutPickupGuideUnavailableBinding.bind(llLocationUnavailable);

      id = R.id.ll_station_list_content;
      LinearLayout llStationListContent = ViewBindings.findChildViewById(rootView, id);
      if (llStationListContent == null) {
        break missingId;
      }

      id = R.id.rv_guide_list;
      RecyclerView rvGuideList = ViewBindings.findChildViewById(rootView, id);
      if (rvGuideList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout for getRoot; no field besides rootView refers to it.
      return new FragmentPickupGuideListBinding((FrameLayout) rootView, listSearchEdittext,
          listSearchTextClear, listTvError, binding_llLocationUnavailable, llStationListContent,
          rvGuideList);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
