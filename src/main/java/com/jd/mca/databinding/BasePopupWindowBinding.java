/*
 * Binds a generic popup frame whose RelativeLayout root holds eight looked-up children: four
 * ImageViews, one TextView, a FrameLayout, a LinearLayout and a RelativeLayout. The inflate
 * overloads create the view tree and hand it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind checks the children one at a time in a fixed order and stops at the first absent
 * id, so a binding exists only when all eight were found. The class keeps references only and
 * changes no view state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class BasePopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout popupContainer;

  @NonNull
  public final LinearLayout popupContentLayout;

  @NonNull
  public final RelativeLayout popupTitleLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleLeftIcon;

  @NonNull
  public final ImageView titleRightIcon;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BasePopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull FrameLayout popupContainer,
      @NonNull LinearLayout popupContentLayout, @NonNull RelativeLayout popupTitleLayout,
      @NonNull TextView title, @NonNull ImageView titleLeftIcon, @NonNull ImageView titleRightIcon) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.popupContainer = popupContainer;
    this.popupContentLayout = popupContentLayout;
    this.popupTitleLayout = popupTitleLayout;
    this.title = title;
    this.titleLeftIcon = titleLeftIcon;
    this.titleRightIcon = titleRightIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while the flag controls whether
    // addView runs.
    View root = inflater.inflate(R.layout.base_popup_window, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in declaration order. If every view through title exists but
    // title_left_icon is absent, id ends as R.id.title_left_icon, and title_right_icon is never
    // searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.popup_container;
      FrameLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.popup_content_layout;
      LinearLayout popupContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupContentLayout == null) {
        break missingId;
      }

      id = R.id.popup_title_layout;
      RelativeLayout popupTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupTitleLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_left_icon;
      ImageView titleLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIcon == null) {
        break missingId;
      }

      id = R.id.title_right_icon;
      ImageView titleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIcon == null) {
        break missingId;
      }

      // Casting to RelativeLayout matches the type getRoot declares; a root of another type throws
      // ClassCastException rather than reaching the missing-id message.
      return new BasePopupWindowBinding((RelativeLayout) rootView, back, close, popupContainer,
          popupContentLayout, popupTitleLayout, title, titleLeftIcon, titleRightIcon);
    }
    // getResourceName resolves the saved id into its resource name, so the exception states which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
