/*
 * Binds fragment_webview: a ConstraintLayout root with six children, namely three ImageViews, a
 * RelativeLayout, a BaseWebview and a TextView. inflate builds the tree and passes the root to
 * bind. bind finds each child under rootView in a fixed order and creates the binding only when
 * all six exist. The first absent id ends the lookups and is reported in a NullPointerException,
 * so later ids are never checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.lib_webview.BaseWebview;
import com.jd.mca.R;

/**
 * A view binding for the resource fragment_webview.xml.
 */
public final class FragmentWebviewBinding implements ViewBinding {
  /**
   * Set once and returned by getRoot. All public child fields are final too, so the binding stays
   * tied to one tree for its lifetime.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backClose;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final RelativeLayout fragWebviewTitleView;

  @NonNull
  public final BaseWebview fragWebviewWebview;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final ImageView webShareBtn;

  /**
   * Three parameters share the ImageView type, so swapped arguments at the call in bind would
   * still compile; the order there must match these names.
   */
  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backClose,
      @NonNull ImageView backImageview, @NonNull RelativeLayout fragWebviewTitleView,
      @NonNull BaseWebview fragWebviewWebview, @NonNull TextView titleTextview,
      @NonNull ImageView webShareBtn) {
    this.rootView = rootView;
    this.backClose = backClose;
    this.backImageview = backImageview;
    this.fragWebviewTitleView = fragWebviewTitleView;
    this.fragWebviewWebview = fragWebviewWebview;
    this.titleTextview = titleTextview;
    this.webShareBtn = webShareBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves like the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the explicit addView below attaches the root, which keeps the returned binding on the
    // layout root rather than on parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    // parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order, so a missing back_close is the one reported even if other ids
      // are also missing.
      id = R.id.back_close;
      ImageView backClose = ViewBindings.findChildViewById(rootView, id);
      if (backClose == null) {
        break missingId;
      }

      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.frag_webview_titleView;
      RelativeLayout fragWebviewTitleView = ViewBindings.findChildViewById(rootView, id);
      if (fragWebviewTitleView == null) {
        break missingId;
      }

      id = R.id.frag_webview_webview;
      BaseWebview fragWebviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragWebviewWebview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.web_share_btn;
      ImageView webShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (webShareBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, backClose, backImageview,
          fragWebviewTitleView, fragWebviewWebview, titleTextview, webShareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
