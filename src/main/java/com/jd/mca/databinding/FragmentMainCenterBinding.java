/*
 * Holds typed references to the views of the fragment_main_center layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads inflate the layout and
 * pass the root to bind, which finds each required child by id and then builds the instance. bind
 * can also be called directly on a root that is already inflated. Once bind returns, every public
 * field is non-null and fixed, and getRoot returns the same FrameLayout as layoutCenterFragment.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.center.widget.CenterLoginView;
import com.jd.mca.center.widget.CenterTitleView;
import com.jd.mca.widget.layout.WindowInsetsFrameLayout;

public final class FragmentMainCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View centerBackgroundLayout;

  @NonNull
  public final WindowInsetsFrameLayout centerFragmentWrap;

  @NonNull
  public final CenterLoginView centerLoginView;

  @NonNull
  public final RecyclerView centerProfileRecyclerview;

  @NonNull
  public final CenterTitleView centerTitleView;

  @NonNull
  public final ImageView ivBackToTop;

  @NonNull
  public final FrameLayout layoutCenterFragment;

  private FragmentMainCenterBinding(@NonNull FrameLayout rootView,
      @NonNull View centerBackgroundLayout, @NonNull WindowInsetsFrameLayout centerFragmentWrap,
      @NonNull CenterLoginView centerLoginView, @NonNull RecyclerView centerProfileRecyclerview,
      @NonNull CenterTitleView centerTitleView, @NonNull ImageView ivBackToTop,
      @NonNull FrameLayout layoutCenterFragment) {
    this.rootView = rootView;
    this.centerBackgroundLayout = centerBackgroundLayout;
    this.centerFragmentWrap = centerFragmentWrap;
    this.centerLoginView = centerLoginView;
    this.centerProfileRecyclerview = centerProfileRecyclerview;
    this.centerTitleView = centerTitleView;
    this.ivBackToTop = ivBackToTop;
    this.layoutCenterFragment = layoutCenterFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and the caller must place
    // it in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the root itself, not the parent, and
    // that root can go straight to bind. parent is still passed so the root gets layout params
    // that fit it. When attachToParent is true, parent must be non-null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_main_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCenterBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this block at the first missing view, so only one id is ever
    // reported: the first absent one in the order below.
    missingId: {
      id = R.id.center_background_layout;
      View centerBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.center_fragment_wrap;
      WindowInsetsFrameLayout centerFragmentWrap = ViewBindings.findChildViewById(rootView, id);
      if (centerFragmentWrap == null) {
        break missingId;
      }

      id = R.id.center_login_view;
      CenterLoginView centerLoginView = ViewBindings.findChildViewById(rootView, id);
      if (centerLoginView == null) {
        break missingId;
      }

      id = R.id.center_profile_recyclerview;
      RecyclerView centerProfileRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (centerProfileRecyclerview == null) {
        break missingId;
      }

      id = R.id.center_title_view;
      CenterTitleView centerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleView == null) {
        break missingId;
      }

      id = R.id.iv_back_to_top;
      ImageView ivBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToTop == null) {
        break missingId;
      }

      // The lookups above search only under the root, and the root carries this id itself, so the
      // root is cast and reused. This field and rootView are the same object.
      FrameLayout layoutCenterFragment = (FrameLayout) rootView;

      return new FragmentMainCenterBinding((FrameLayout) rootView, centerBackgroundLayout,
          centerFragmentWrap, centerLoginView, centerProfileRecyclerview, centerTitleView,
          ivBackToTop, layoutCenterFragment);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
