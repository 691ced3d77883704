/*
 * Gives typed, non-null access to the 42 child views of the activity_edit_address_layout layout
 * plus its RelativeLayout root. The two inflate overloads build the tree from the layout resource
 * and delegate to bind; bind can also be applied to a tree that already exists. bind looks up
 * every child in a fixed order. It either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find, so a caller never holds a partly
 * filled binding. All fields are final and are set only by the private constructor.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.JDInputView;

public final class ActivityEditAddressLayoutBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout. Unlike the other fields it is private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's JDInputView. The element with id account_input_mobile must therefore be
   * that class or a subclass, or the assignment in bind fails with ClassCastException, because the
   * generic lookup result is cast at assignment.
   */
  @NonNull
  public final JDInputView accountInputMobile;

  @NonNull
  public final LinearLayout accountInputNationLayout;

  @NonNull
  public final FrameLayout addressMapLocation;

  @NonNull
  public final FrameLayout addressMapZoomIn;

  @NonNull
  public final FrameLayout addressMapZoomOut;

  /**
   * Held as a TextView, so the element may be any TextView subclass, such as a Button.
   */
  @NonNull
  public final TextView btnAddressConfirm;

  /**
   * Six EditText fields follow, from etAddressSearch to etStreetName. Each is guaranteed present
   * once bind returns, so callers need not null-check these views.
   */
  @NonNull
  public final EditText etAddressSearch;

  @NonNull
  public final EditText etApartment;

  @NonNull
  public final EditText etHouseNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final EditText etStreetName;

  @NonNull
  public final FrameLayout flAddressConfirm;

  @NonNull
  public final FrameLayout flEditAddress;

  /**
   * Found by id like any other child. bind only checks that it exists and does nothing with any
   * fragment it may host.
   */
  @NonNull
  public final FragmentContainerView fragmentContentView;

  @NonNull
  public final ImageView ivAddressBack;

  @NonNull
  public final ImageView ivAddressMapMark;

  @NonNull
  public final ImageView ivSearch;

  /**
   * A RelativeLayout like the root, but a separate view looked up among the root's descendants
   * rather than the root itself.
   */
  @NonNull
  public final RelativeLayout layoutAddressContainer;

  @NonNull
  public final FrameLayout layoutAddressMap;

  @NonNull
  public final LinearLayout layoutAddressMapTool;

  @NonNull
  public final FrameLayout layoutAddressResult;

  @NonNull
  public final LinearLayout llAddressInfo;

  @NonNull
  public final LinearLayout llAddressTop;

  @NonNull
  public final ImageView nationLogo;

  @NonNull
  public final TextView nationName;

  /**
   * The binding only finds the two RecyclerViews; it sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvAddressLocation;

  @NonNull
  public final RecyclerView rvAddressResult;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressSearchError;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvMapUnavailable;

  @NonNull
  public final TextView tvTitleApartment;

  @NonNull
  public final TextView tvTitleHouseNumber;

  @NonNull
  public final TextView tvTitleMobile;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitlePostcode;

  @NonNull
  public final TextView tvTitleStreetName;

  /**
   * The last two fields are plain View types, so bind accepts any View subclass carrying these ids
   * and fails only when an id is absent.
   */
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final View viewMask;

  /**
   * Parameters follow the same id-name order bind uses for its lookups. Many neighbours share a
   * type: eleven TextViews run from tvAddressDetail to tvTitleStreetName. Swapping two such
   * arguments would still compile but would put the wrong view in a field, so this order must stay
   * in step with bind.
   */
  private ActivityEditAddressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull JDInputView accountInputMobile,
      @NonNull LinearLayout accountInputNationLayout, @NonNull FrameLayout addressMapLocation,
      @NonNull FrameLayout addressMapZoomIn, @NonNull FrameLayout addressMapZoomOut,
      @NonNull TextView btnAddressConfirm, @NonNull EditText etAddressSearch,
      @NonNull EditText etApartment, @NonNull EditText etHouseNumber, @NonNull EditText etName,
      @NonNull EditText etPostcode, @NonNull EditText etStreetName,
      @NonNull FrameLayout flAddressConfirm, @NonNull FrameLayout flEditAddress,
      @NonNull FragmentContainerView fragmentContentView, @NonNull ImageView ivAddressBack,
      @NonNull ImageView ivAddressMapMark, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout layoutAddressContainer, @NonNull FrameLayout layoutAddressMap,
      @NonNull LinearLayout layoutAddressMapTool, @NonNull FrameLayout layoutAddressResult,
      @NonNull LinearLayout llAddressInfo, @NonNull LinearLayout llAddressTop,
      @NonNull ImageView nationLogo, @NonNull TextView nationName,
      @NonNull RecyclerView rvAddressLocation, @NonNull RecyclerView rvAddressResult,
      @NonNull NestedScrollView svContent, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvAddressSearchError, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvEditAddress, @NonNull TextView tvMapUnavailable,
      @NonNull TextView tvTitleApartment, @NonNull TextView tvTitleHouseNumber,
      @NonNull TextView tvTitleMobile, @NonNull TextView tvTitleName,
      @NonNull TextView tvTitlePostcode, @NonNull TextView tvTitleStreetName,
      @NonNull View vStatusBar, @NonNull View viewMask) {
    // Plain assignment with no checks. The non-null guarantee comes entirely from bind, the only
    // caller of this private constructor.
    this.rootView = rootView;
    this.accountInputMobile = accountInputMobile;
    this.accountInputNationLayout = accountInputNationLayout;
    this.addressMapLocation = addressMapLocation;
    this.addressMapZoomIn = addressMapZoomIn;
    this.addressMapZoomOut = addressMapZoomOut;
    this.btnAddressConfirm = btnAddressConfirm;
    this.etAddressSearch = etAddressSearch;
    this.etApartment = etApartment;
    this.etHouseNumber = etHouseNumber;
    this.etName = etName;
    this.etPostcode = etPostcode;
    this.etStreetName = etStreetName;
    this.flAddressConfirm = flAddressConfirm;
    this.flEditAddress = flEditAddress;
    this.fragmentContentView = fragmentContentView;
    this.ivAddressBack = ivAddressBack;
    this.ivAddressMapMark = ivAddressMapMark;
    this.ivSearch = ivSearch;
    this.layoutAddressContainer = layoutAddressContainer;
    this.layoutAddressMap = layoutAddressMap;
    this.layoutAddressMapTool = layoutAddressMapTool;
    this.layoutAddressResult = layoutAddressResult;
    this.llAddressInfo = llAddressInfo;
    this.llAddressTop = llAddressTop;
    this.nationLogo = nationLogo;
    this.nationName = nationName;
    this.rvAddressLocation = rvAddressLocation;
    this.rvAddressResult = rvAddressResult;
    this.svContent = svContent;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressSearchError = tvAddressSearchError;
    this.tvAddressTitle = tvAddressTitle;
    this.tvEditAddress = tvEditAddress;
    this.tvMapUnavailable = tvMapUnavailable;
    this.tvTitleApartment = tvTitleApartment;
    this.tvTitleHouseNumber = tvTitleHouseNumber;
    this.tvTitleMobile = tvTitleMobile;
    this.tvTitleName = tvTitleName;
    this.tvTitlePostcode = tvTitlePostcode;
    this.tvTitleStreetName = tvTitleStreetName;
    this.vStatusBar = vStatusBar;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call. When inflate was called without attaching,
    // this is the view the caller must attach.
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach. With true, LayoutInflater
    // would return the parent rather than the layout's root, and bind would then cast and search
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_edit_address_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's own top view. parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Freshly inflated trees go through the same checks as existing ones. A layout edited to drop
    // any of the 42 ids therefore fails here, at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in id-name order. The first one that returns null decides which id the
      // exception reports, even if several are missing.
      id = R.id.account_input_mobile;
      JDInputView accountInputMobile = ViewBindings.findChildViewById(rootView, id);
      if (accountInputMobile == null) {
        break missingId;
      }

      id = R.id.account_input_nation_layout;
      LinearLayout accountInputNationLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountInputNationLayout == null) {
        break missingId;
      }

      id = R.id.address_map_location;
      FrameLayout addressMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (addressMapLocation == null) {
        break missingId;
      }

      id = R.id.address_map_zoom_in;
      FrameLayout addressMapZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (addressMapZoomIn == null) {
        break missingId;
      }

      id = R.id.address_map_zoom_out;
      FrameLayout addressMapZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (addressMapZoomOut == null) {
        break missingId;
      }

      id = R.id.btn_address_confirm;
      TextView btnAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressConfirm == null) {
        break missingId;
      }

      id = R.id.et_address_search;
      EditText etAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAddressSearch == null) {
        break missingId;
      }

      id = R.id.et_apartment;
      EditText etApartment = ViewBindings.findChildViewById(rootView, id);
      if (etApartment == null) {
        break missingId;
      }

      id = R.id.et_house_number;
      EditText etHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_postcode;
      EditText etPostcode = ViewBindings.findChildViewById(rootView, id);
      if (etPostcode == null) {
        break missingId;
      }

      id = R.id.et_street_name;
      EditText etStreetName = ViewBindings.findChildViewById(rootView, id);
      if (etStreetName == null) {
        break missingId;
      }

      id = R.id.fl_address_confirm;
      FrameLayout flAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flAddressConfirm == null) {
        break missingId;
      }

      id = R.id.fl_edit_address;
      FrameLayout flEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (flEditAddress == null) {
        break missingId;
      }

      id = R.id.fragment_content_view;
      // Each lookup starts again from rootView, so a view found earlier does not have to be an
      // ancestor of a later one, and nesting inside the layout does not affect the result.
      FragmentContainerView fragmentContentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentView == null) {
        break missingId;
      }

      id = R.id.iv_address_back;
      ImageView ivAddressBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressBack == null) {
        break missingId;
      }

      id = R.id.iv_address_map_mark;
      ImageView ivAddressMapMark = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressMapMark == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_address_container;
      RelativeLayout layoutAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressContainer == null) {
        break missingId;
      }

      id = R.id.layout_address_map;
      FrameLayout layoutAddressMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressMap == null) {
        break missingId;
      }

      id = R.id.layout_address_map_tool;
      LinearLayout layoutAddressMapTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressMapTool == null) {
        break missingId;
      }

      id = R.id.layout_address_result;
      FrameLayout layoutAddressResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressResult == null) {
        break missingId;
      }

      id = R.id.ll_address_info;
      LinearLayout llAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.ll_address_top;
      LinearLayout llAddressTop = ViewBindings.findChildViewById(rootView, id);
      if (llAddressTop == null) {
        break missingId;
      }

      id = R.id.nation_logo;
      ImageView nationLogo = ViewBindings.findChildViewById(rootView, id);
      if (nationLogo == null) {
        break missingId;
      }

      id = R.id.nation_name;
      TextView nationName = ViewBindings.findChildViewById(rootView, id);
      if (nationName == null) {
        break missingId;
      }

      id = R.id.rv_address_location;
      RecyclerView rvAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressLocation == null) {
        break missingId;
      }

      id = R.id.rv_address_result;
      RecyclerView rvAddressResult = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressResult == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_search_error;
      TextView tvAddressSearchError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressSearchError == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_address;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_map_unavailable;
      TextView tvMapUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvMapUnavailable == null) {
        break missingId;
      }

      id = R.id.tv_title_apartment;
      TextView tvTitleApartment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleApartment == null) {
        break missingId;
      }

      id = R.id.tv_title_house_number;
      TextView tvTitleHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHouseNumber == null) {
        break missingId;
      }

      id = R.id.tv_title_mobile;
      TextView tvTitleMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMobile == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_postcode;
      TextView tvTitlePostcode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePostcode == null) {
        break missingId;
      }

      id = R.id.tv_title_street_name;
      TextView tvTitleStreetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStreetName == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded. The cast of rootView happens last, so a root
      // of the wrong type surfaces as ClassCastException only after every child was found.
      return new ActivityEditAddressLayoutBinding((RelativeLayout) rootView, accountInputMobile,
          accountInputNationLayout, addressMapLocation, addressMapZoomIn, addressMapZoomOut,
          btnAddressConfirm, etAddressSearch, etApartment, etHouseNumber, etName, etPostcode,
          etStreetName, flAddressConfirm, flEditAddress, fragmentContentView, ivAddressBack,
          ivAddressMapMark, ivSearch, layoutAddressContainer, layoutAddressMap,
          layoutAddressMapTool, layoutAddressResult, llAddressInfo, llAddressTop, nationLogo,
          nationName, rvAddressLocation, rvAddressResult, svContent, tvAddressDetail,
          tvAddressSearchError, tvAddressTitle, tvEditAddress, tvMapUnavailable, tvTitleApartment,
          tvTitleHouseNumber, tvTitleMobile, tvTitleName, tvTitlePostcode, tvTitleStreetName,
          vStatusBar, viewMask);
    }
    // Example: if tv_title_name is absent, id still holds R.id.tv_title_name. getResourceName
    // yields a name of the form package:id/tv_title_name, and that name ends the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Callers that catch by type must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
