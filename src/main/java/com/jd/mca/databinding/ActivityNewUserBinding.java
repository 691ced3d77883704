/*
 * Binds the activity_new_user layout. inflate builds its tree and passes the root to bind, which
 * looks up thirteen child views by id and stores each in a final field. These include a
 * RecyclerView, a StateView, a ConstraintLayout and several checkout text views. A binding exists
 * only when every lookup succeeds; otherwise bind throws and returns nothing, so no partly filled
 * binding is ever seen. The root must be a RelativeLayout.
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
import com.jd.mca.widget.stateview.StateView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ActivityNewUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it as RelativeLayout to match
   * the cast done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Declared as plain View, so a view of any class with the checkout_empty id is accepted without
   * a narrower type check.
   */
  @NonNull
  public final View checkoutEmpty;

  @NonNull
  public final LinearLayout checkoutLayout;

  @NonNull
  public final TextView checkoutNumTextview;

  /**
   * JdFontTextView rather than TextView: the local that receives this lookup in bind has that
   * type. A view of another class under checkout_price_textview therefore fails bind with
   * ClassCastException.
   */
  @NonNull
  public final JdFontTextView checkoutPriceTextview;

  @NonNull
  public final TextView checkoutTogetherTextview;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView goHomeLayout;

  @NonNull
  public final LinearLayout llChannelTitle;

  @NonNull
  public final RecyclerView newUserRecycleView;

  @NonNull
  public final StateView newUserStateView;

  @NonNull
  public final TextView tvNewUserTitle;

  @NonNull
  public final View vStatusBar;

  /**
   * Private: instances are created only by bind, after all thirteen lookups have returned non-null
   * views.
   */
  private ActivityNewUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull View checkoutEmpty,
      @NonNull LinearLayout checkoutLayout, @NonNull TextView checkoutNumTextview,
      @NonNull JdFontTextView checkoutPriceTextview, @NonNull TextView checkoutTogetherTextview,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView goHomeLayout,
      @NonNull LinearLayout llChannelTitle, @NonNull RecyclerView newUserRecycleView,
      @NonNull StateView newUserStateView, @NonNull TextView tvNewUserTitle,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.checkoutEmpty = checkoutEmpty;
    this.checkoutLayout = checkoutLayout;
    this.checkoutNumTextview = checkoutNumTextview;
    this.checkoutPriceTextview = checkoutPriceTextview;
    this.checkoutTogetherTextview = checkoutTogetherTextview;
    this.clTitleBar = clTitleBar;
    this.goHomeLayout = goHomeLayout;
    this.llChannelTitle = llChannelTitle;
    this.newUserRecycleView = newUserRecycleView;
    this.newUserStateView = newUserStateView;
    this.tvNewUserTitle = tvNewUserTitle;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root that bind expects. When
    // attachToParent is true, the root is added to parent afterwards, and parent must then be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.checkout_empty;
      View checkoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEmpty == null) {
        break missingId;
      }

      id = R.id.checkout_layout;
      LinearLayout checkoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLayout == null) {
        break missingId;
      }

      id = R.id.checkout_num_textview;
      TextView checkoutNumTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkoutNumTextview == null) {
        break missingId;
      }

      id = R.id.checkout_price_textview;
      // The generic lookup takes on the type of this local, so the cast to JdFontTextView happens
      // at this assignment.
      JdFontTextView checkoutPriceTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPriceTextview == null) {
        break missingId;
      }

      id = R.id.checkout_together_textview;
      TextView checkoutTogetherTextview = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTogetherTextview == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.go_home_layout;
      ImageView goHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (goHomeLayout == null) {
        break missingId;
      }

      id = R.id.ll_channel_title;
      LinearLayout llChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (llChannelTitle == null) {
        break missingId;
      }

      id = R.id.new_user_recycle_view;
      RecyclerView newUserRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (newUserRecycleView == null) {
        break missingId;
      }

      id = R.id.new_user_stateView;
      StateView newUserStateView = ViewBindings.findChildViewById(rootView, id);
      if (newUserStateView == null) {
        break missingId;
      }

      id = R.id.tv_new_user_title;
      TextView tvNewUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserTitle == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Only reached when all lookups pass. The cast assumes the root of the tree is a
      // RelativeLayout, so binding a view with another root class throws ClassCastException.
      return new ActivityNewUserBinding((RelativeLayout) rootView, bottomLayout, checkoutEmpty,
          checkoutLayout, checkoutNumTextview, checkoutPriceTextview, checkoutTogetherTextview,
          clTitleBar, goHomeLayout, llChannelTitle, newUserRecycleView, newUserStateView,
          tvNewUserTitle, vStatusBar);
    }
    // id holds the first missing view in check order. A layout lacking only v_status_bar still
    // fails after all twelve earlier lookups succeed, and the message reports that id by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
