/*
 * Wraps the views of the activity_deals_result layout in typed, non-null fields so callers do not
 * need repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * can also be called directly on a tree that already exists. It finds each required child by id
 * and either returns a fully populated instance or throws for the first missing one. Every field
 * is final and set once in the private constructor.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ActivityDealsResultBinding implements ViewBinding {
  /**
   * The view bind was given. actSearchResultRoot holds this same object, because the root is used
   * directly and never looked up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actSearchResultRoot;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * Nested binding for an included layout. Only this binding is kept, not the raw View found under
   * layout_deals_title.
   */
  @NonNull
  public final DealsResultTitleLayoutBinding layoutDealsTitle;

  @NonNull
  public final RecyclerView resultRecyclerview;

  @NonNull
  public final RelativeLayout rlDealsCart;

  @NonNull
  public final TextView tvDealsTitle;

  @NonNull
  public final TextView tvResultEmpty;

  @NonNull
  public final TextView tvTitleCartCount;

  @NonNull
  public final View vTitleBarBg;

  @NonNull
  public final ImageView viewTypeSwitch;

  private ActivityDealsResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actSearchResultRoot, @NonNull ImageView backImageview,
      @NonNull ConstraintLayout clTitleBar,
      @NonNull DealsResultTitleLayoutBinding layoutDealsTitle,
      @NonNull RecyclerView resultRecyclerview, @NonNull RelativeLayout rlDealsCart,
      @NonNull TextView tvDealsTitle, @NonNull TextView tvResultEmpty,
      @NonNull TextView tvTitleCartCount, @NonNull View vTitleBarBg,
      @NonNull ImageView viewTypeSwitch) {
    this.rootView = rootView;
    this.actSearchResultRoot = actSearchResultRoot;
    this.backImageview = backImageview;
    this.clTitleBar = clTitleBar;
    this.layoutDealsTitle = layoutDealsTitle;
    this.resultRecyclerview = resultRecyclerview;
    this.rlDealsCart = rlDealsCart;
    this.tvDealsTitle = tvDealsTitle;
    this.tvResultEmpty = tvResultEmpty;
    this.tvTitleCartCount = tvTitleCartCount;
    this.vTitleBarBg = vTitleBarBg;
    this.viewTypeSwitch = viewTypeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params derived from a container, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout's own root, and bind would cast and search the wrong view. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_deals_result, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealsResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The root is cast rather than searched for, so handing bind a view that is not a
      // LinearLayout throws ClassCastException before any lookup.
      LinearLayout actSearchResultRoot = (LinearLayout) rootView;

      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.layout_deals_title;
      View layoutDealsTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDealsTitle == null) {
        break missingId;
      }
      // Runs only after the include's root was found, so the nested bind never receives null. Any
      // exception it throws propagates from here unchanged.
      DealsResultTitleLayoutBinding binding_layoutDealsTitle = DealsResultTitleLayoutBinding.bind(layoutDealsTitle);

      id = R.id.result_recyclerview;
      RecyclerView resultRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_deals_cart;
      RelativeLayout rlDealsCart = ViewBindings.findChildViewById(rootView, id);
      if (rlDealsCart == null) {
        break missingId;
      }

      id = R.id.tv_deals_title;
      TextView tvDealsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealsTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_empty;
      TextView tvResultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvResultEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title_cart_count;
      TextView tvTitleCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCartCount == null) {
        break missingId;
      }

      id = R.id.v_title_bar_bg;
      View vTitleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarBg == null) {
        break missingId;
      }

      id = R.id.view_type_switch;
      ImageView viewTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeSwitch == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as actSearchResultRoot.
      return new ActivityDealsResultBinding((LinearLayout) rootView, actSearchResultRoot,
          backImageview, clTitleBar, binding_layoutDealsTitle, resultRecyclerview, rlDealsCart,
          tvDealsTitle, tvResultEmpty, tvTitleCartCount, vTitleBarBg, viewTypeSwitch);
    }
    // Example: if cl_title_bar is absent, id still holds R.id.cl_title_bar after the break.
    // getResourceName turns it into a name of the form package:id/cl_title_bar, which is appended
    // to the message. The local String does not clash with the label of the same name, because
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
