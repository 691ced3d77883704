/*
 * Binds the views of the fragment_activity layout to typed public fields, so callers can reach
 * them without their own lookups. Either inflate overload loads the layout and passes the root to
 * bind. bind looks up fourteen child ids in a fixed order and either builds the binding from all
 * of them or throws on the first one it cannot find. bind can also be called directly on a view
 * inflated elsewhere. Every field is final and set once by the private constructor, so a binding
 * instance holds a complete set of non-null views.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jd.mca.R;
import com.jd.mca.cms.widget.CMSGlobalTopView;
import com.jd.mca.widget.PromotionProgressView;
import com.jd.mca.widget.layout.RxSmartRefreshLayout;
import com.jd.mca.widget.nested.NestedScrollingCoordinatorLayout;

public final class FragmentActivityBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is held as a ConstraintLayout because bind casts the view
   * it is given to that type, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablActivity;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final ImageView backImageviewCollapsed;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final CollapsingToolbarLayout ctlActivity;

  @NonNull
  public final CMSGlobalTopView globalTopView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareCollapsed;

  @NonNull
  public final NestedScrollingCoordinatorLayout nlActivity;

  @NonNull
  public final PromotionProgressView promotionProgressView;

  @NonNull
  public final RxSmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatusBar;

  /**
   * Private, so instances come only from bind, which checks each argument for null before passing
   * it; the constructor itself only stores them.
   */
  private FragmentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablActivity, @NonNull ImageView backImageview,
      @NonNull ImageView backImageviewCollapsed, @NonNull ConstraintLayout clTitleBar,
      @NonNull CollapsingToolbarLayout ctlActivity, @NonNull CMSGlobalTopView globalTopView,
      @NonNull ImageView ivShare, @NonNull ImageView ivShareCollapsed,
      @NonNull NestedScrollingCoordinatorLayout nlActivity,
      @NonNull PromotionProgressView promotionProgressView,
      @NonNull RxSmartRefreshLayout refreshView, @NonNull RecyclerView rvActivity,
      @NonNull TextView tvTitle, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.ablActivity = ablActivity;
    this.backImageview = backImageview;
    this.backImageviewCollapsed = backImageviewCollapsed;
    this.clTitleBar = clTitleBar;
    this.ctlActivity = ctlActivity;
    this.globalTopView = globalTopView;
    this.ivShare = ivShare;
    this.ivShareCollapsed = ivShareCollapsed;
    this.nlActivity = nlActivity;
    this.promotionProgressView = promotionProgressView;
    this.refreshView = refreshView;
    this.rvActivity = rvActivity;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and its layout params are not
   * derived from any container.
   */
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true, parent.addView
   * is called on it and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when a parent is given. The parent still lets
    // the inflater build layout params suited to it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing id, the root is
    // already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is resolved with ViewBindings.findChildViewById, which searches the descendants of
   * rootView rather than rootView itself. The ids are tried in a fixed order, and id always holds
   * the one being tried, so the first failed lookup decides which name appears in the exception.
   */
  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.abl_activity;
      AppBarLayout ablActivity = ViewBindings.findChildViewById(rootView, id);
      if (ablActivity == null) {
        break missingId;
      }

      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.back_imageview_collapsed;
      ImageView backImageviewCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (backImageviewCollapsed == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.ctl_activity;
      CollapsingToolbarLayout ctlActivity = ViewBindings.findChildViewById(rootView, id);
      if (ctlActivity == null) {
        break missingId;
      }

      id = R.id.global_top_view;
      CMSGlobalTopView globalTopView = ViewBindings.findChildViewById(rootView, id);
      if (globalTopView == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_collapsed;
      ImageView ivShareCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCollapsed == null) {
        break missingId;
      }

      id = R.id.nl_activity;
      NestedScrollingCoordinatorLayout nlActivity = ViewBindings.findChildViewById(rootView, id);
      if (nlActivity == null) {
        break missingId;
      }

      id = R.id.promotion_progress_view;
      PromotionProgressView promotionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (promotionProgressView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      RxSmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout, for example when bind is called on a view from a
      // different layout.
      return new FragmentActivityBinding((ConstraintLayout) rootView, ablActivity, backImageview,
          backImageviewCollapsed, clTitleBar, ctlActivity, globalTopView, ivShare,
          ivShareCollapsed, nlActivity, promotionProgressView, refreshView, rvActivity, tvTitle,
          vStatusBar);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // com.jd.mca:id/tv_title when tv_title was the first id not found, so the message names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a binding that is returned never lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
