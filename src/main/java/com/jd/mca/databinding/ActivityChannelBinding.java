/*
 * Binds the activity_channel layout, rooted in a FrameLayout, to typed references for fourteen
 * views. Among them are an AppBarLayout, a CollapsingToolbarLayout, four ImageViews, a
 * RecyclerView, two TextViews and two plain Views. Callers get an instance only through inflate or
 * bind, and inflate builds the tree from R.layout.activity_channel and hands its root to bind.
 * bind looks up each id beneath the root in a fixed order and constructs the binding only when all
 * fourteen are found; otherwise it throws, naming the first missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jd.mca.R;

public final class ActivityChannelBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablChannel;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final CollapsingToolbarLayout ctlChannel;

  @NonNull
  public final ImageView ivChannelBg;

  @NonNull
  public final ImageView ivChannelBgBottom;

  @NonNull
  public final ImageView ivChannelShare;

  @NonNull
  public final LinearLayout llChannelTitle;

  @NonNull
  public final RelativeLayout rlChannelAddCart;

  @NonNull
  public final RecyclerView rvChannel;

  @NonNull
  public final TextView tvChannelTitle;

  @NonNull
  public final TextView tvTitleCartCount;

  /**
   * A plain View like vTitleBarBg, so only View methods are available unless the caller casts.
   */
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final View vTitleBarBg;

  /**
   * Private so that only bind can construct an instance, after checking all fourteen lookups. The
   * arguments are positional, so swapping two of the same type, such as two ImageViews, would
   * compile but bind the wrong views.
   */
  private ActivityChannelBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout ablChannel,
      @NonNull ImageView backImageview, @NonNull ConstraintLayout clTitleBar,
      @NonNull CollapsingToolbarLayout ctlChannel, @NonNull ImageView ivChannelBg,
      @NonNull ImageView ivChannelBgBottom, @NonNull ImageView ivChannelShare,
      @NonNull LinearLayout llChannelTitle, @NonNull RelativeLayout rlChannelAddCart,
      @NonNull RecyclerView rvChannel, @NonNull TextView tvChannelTitle,
      @NonNull TextView tvTitleCartCount, @NonNull View vStatusBar, @NonNull View vTitleBarBg) {
    this.rootView = rootView;
    this.ablChannel = ablChannel;
    this.backImageview = backImageview;
    this.clTitleBar = clTitleBar;
    this.ctlChannel = ctlChannel;
    this.ivChannelBg = ivChannelBg;
    this.ivChannelBgBottom = ivChannelBgBottom;
    this.ivChannelShare = ivChannelShare;
    this.llChannelTitle = llChannelTitle;
    this.rlChannelAddCart = rlChannelAddCart;
    this.rvChannel = rvChannel;
    this.tvChannelTitle = tvChannelTitle;
    this.tvTitleCartCount = tvTitleCartCount;
    this.vStatusBar = vStatusBar;
    this.vTitleBarBg = vTitleBarBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment; the caller must place
    // getRoot() itself, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params. The optional attach below then adds the root, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The label lets any failed lookup jump past the constructor straight to the exception, with
    // id still set to the view that failed.
    missingId: {
      // findChildViewById searches rootView's descendants, not rootView itself, so an id placed on
      // the root FrameLayout would count as missing.
      id = R.id.abl_channel;
      AppBarLayout ablChannel = ViewBindings.findChildViewById(rootView, id);
      if (ablChannel == null) {
        break missingId;
      }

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

      id = R.id.ctl_channel;
      CollapsingToolbarLayout ctlChannel = ViewBindings.findChildViewById(rootView, id);
      if (ctlChannel == null) {
        break missingId;
      }

      id = R.id.iv_channel_bg;
      ImageView ivChannelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelBg == null) {
        break missingId;
      }

      id = R.id.iv_channel_bg_bottom;
      ImageView ivChannelBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_channel_share;
      ImageView ivChannelShare = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelShare == null) {
        break missingId;
      }

      id = R.id.ll_channel_title;
      LinearLayout llChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (llChannelTitle == null) {
        break missingId;
      }

      id = R.id.rl_channel_add_cart;
      RelativeLayout rlChannelAddCart = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelAddCart == null) {
        break missingId;
      }

      id = R.id.rv_channel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.tv_channel_title;
      TextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_cart_count;
      TextView tvTitleCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCartCount == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.v_title_bar_bg;
      View vTitleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; binding a tree with another root
      // type throws ClassCastException even though every lookup passed.
      return new ActivityChannelBinding((FrameLayout) rootView, ablChannel, backImageview,
          clTitleBar, ctlChannel, ivChannelBg, ivChannelBgBottom, ivChannelShare, llChannelTitle,
          rlChannelAddCart, rvChannel, tvChannelTitle, tvTitleCartCount, vStatusBar, vTitleBarBg);
    }
    // For example, if abl_channel through rv_channel resolve but tv_channel_title does not, id
    // still equals R.id.tv_channel_title here, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
