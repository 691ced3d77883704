/*
 * Gives typed, non-null handles to the views of the pickup-guide map layout, so callers need no ID
 * lookups of their own. Callers either inflate the layout, which then binds it, or bind a root
 * view they already hold. The private constructor runs only from bind, after every required view
 * has been found. Two children are included sub-layouts, and they are exposed as their own binding
 * objects rather than as raw views. If any required ID is absent, bind throws instead of returning
 * a partly filled binding.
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

public final class FragmentPickupGuideMapBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the LinearLayout type that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frMapLayout;

  /**
   * A binding for an included sub-layout, made by passing the found include root to that layout's
   * own bind, not the view itself; pickupMapToolBar works the same way.
   */
  @NonNull
  public final LayoutPickupGuideUnavailableBinding layoutLocationUnavailable;

  @NonNull
  public final RecyclerView listRecyclerview;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llStationContent;

  @NonNull
  public final EditText mapSearchEdittext;

  @NonNull
  public final ImageView mapSearchTextClear;

  @NonNull
  public final LayoutMapToolBinding pickupMapToolBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvError;

  private FragmentPickupGuideMapBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frMapLayout,
      @NonNull LayoutPickupGuideUnavailableBinding layoutLocationUnavailable,
      @NonNull RecyclerView listRecyclerview, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llStationContent, @NonNull EditText mapSearchEdittext,
      @NonNull ImageView mapSearchTextClear, @NonNull LayoutMapToolBinding pickupMapToolBar,
      @NonNull TextView tvAddress, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.frMapLayout = frMapLayout;
    this.layoutLocationUnavailable = layoutLocationUnavailable;
    this.listRecyclerview = listRecyclerview;
    this.llAddress = llAddress;
    this.llStationContent = llStationContent;
    this.mapSearchEdittext = mapSearchEdittext;
    this.mapSearchTextClear = mapSearchTextClear;
    this.pickupMapToolBar = pickupMapToolBar;
    this.tvAddress = tvAddress;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupGuideMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupGuideMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // is done separately below, so bind receives the inflated root rather than the parent, which
    // inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.fragment_pickup_guide_map, parent, false);
    // When true, a non-null parent is needed, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupGuideMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // IDs are looked up in alphabetical order, so a layout lacking both tv_address and tv_error
    // reports tv_address, and the views after it are never searched.
    missingId: {
      id = R.id.fr_map_layout;
      FrameLayout frMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (frMapLayout == null) {
        break missingId;
      }

      id = R.id.layout_location_unavailable;
      View layoutLocationUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationUnavailable == null) {
        break missingId;
      }
      // Reached only once the include root exists, so an absent include is reported by this method
      // under layout_location_unavailable.
      LayoutPickupGuideUnavailableBinding binding_layoutLocationUnavailable = LayoutPickupGuideUnavailableBinding.bind(layoutLocationUnavailable);

      id = R.id.list_recyclerview;
      RecyclerView listRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_station_content;
      LinearLayout llStationContent = ViewBindings.findChildViewById(rootView, id);
      if (llStationContent == null) {
        break missingId;
      }

      id = R.id.map_search_edittext;
      EditText mapSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchEdittext == null) {
        break missingId;
      }

      id = R.id.map_search_text_clear;
      ImageView mapSearchTextClear = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchTextClear == null) {
        break missingId;
      }

      id = R.id.pickup_map_tool_bar;
      View pickupMapToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pickupMapToolBar == null) {
        break missingId;
      }
      LayoutMapToolBinding binding_pickupMapToolBar = LayoutMapToolBinding.bind(pickupMapToolBar);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPickupGuideMapBinding((LinearLayout) rootView, frMapLayout,
          binding_layoutLocationUnavailable, listRecyclerview, llAddress, llStationContent,
          mapSearchEdittext, mapSearchTextClear, binding_pickupMapToolBar, tvAddress, tvError);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
