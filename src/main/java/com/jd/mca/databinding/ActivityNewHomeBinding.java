/*
 * Maps the activity_new_home layout onto typed fields so callers can reach its views without their
 * own lookups. Both inflate methods end in bind, and a caller that already holds an inflated root
 * can call bind directly. bind looks up ten required child ids in a fixed order. It then either
 * builds a holder whose fields never change or throws, naming the first id it could not find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.main.widget.BottomNewTabView;
import com.jd.mca.widget.ToastView;
import com.jd.mca.widget.layout.WindowInsetsFrameLayout;

public final class ActivityNewHomeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns this same ConstraintLayout that bind
   * cast and passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNewTabView bottomView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivJoybuy;

  @NonNull
  public final CardView llVisitJoybuy;

  @NonNull
  public final WindowInsetsFrameLayout mainContentView;

  @NonNull
  public final RelativeLayout rlJoybuy;

  @NonNull
  public final ToastView toastview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVisitJoybuy;

  @NonNull
  public final View vStatusBar;

  /**
   * Private, so instances come only from bind, which has found every argument in the view tree
   * before any field is set.
   */
  private ActivityNewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNewTabView bottomView, @NonNull ImageView ivClose,
      @NonNull ImageView ivJoybuy, @NonNull CardView llVisitJoybuy,
      @NonNull WindowInsetsFrameLayout mainContentView, @NonNull RelativeLayout rlJoybuy,
      @NonNull ToastView toastview, @NonNull TextView tvContent, @NonNull TextView tvVisitJoybuy,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivClose = ivClose;
    this.ivJoybuy = ivJoybuy;
    this.llVisitJoybuy = llVisitJoybuy;
    this.mainContentView = mainContentView;
    this.rlJoybuy = rlJoybuy;
    this.toastview = toastview;
    this.tvContent = tvContent;
    this.tvVisitJoybuy = tvVisitJoybuy;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so attaching
    // happens only in the branch below; passing parent still lets the inflater build layout
    // parameters that suit it.
    View root = inflater.inflate(R.layout.activity_new_home, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break id still holds the id just
    // tried. If both iv_close and tv_content were absent, the error would name iv_close because it
    // is checked first.
    missingId: {
      id = R.id.bottom_view;
      BottomNewTabView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_joybuy;
      ImageView ivJoybuy = ViewBindings.findChildViewById(rootView, id);
      if (ivJoybuy == null) {
        break missingId;
      }

      id = R.id.ll_visit_joybuy;
      CardView llVisitJoybuy = ViewBindings.findChildViewById(rootView, id);
      if (llVisitJoybuy == null) {
        break missingId;
      }

      id = R.id.main_content_view;
      WindowInsetsFrameLayout mainContentView = ViewBindings.findChildViewById(rootView, id);
      if (mainContentView == null) {
        break missingId;
      }

      id = R.id.rl_joybuy;
      RelativeLayout rlJoybuy = ViewBindings.findChildViewById(rootView, id);
      if (rlJoybuy == null) {
        break missingId;
      }

      id = R.id.toastview;
      ToastView toastview = ViewBindings.findChildViewById(rootView, id);
      if (toastview == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_visit_joybuy;
      TextView tvVisitJoybuy = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitJoybuy == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child has been found.
      return new ActivityNewHomeBinding((ConstraintLayout) rootView, bottomView, ivClose, ivJoybuy,
          llVisitJoybuy, mainContentView, rlJoybuy, toastview, tvContent, tvVisitJoybuy,
          vStatusBar);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the absent view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
