/*
 * Binds a popup layout with a LinearLayout root containing further linear layouts, three text
 * views, a RecyclerView and a custom ZipCodeView. inflate creates the view tree, attaches it only
 * when asked, and passes the root to bind. bind finds eight required children in order and stops
 * at the first absent one, throwing with its resource name. The binding then exposes each view as
 * a final field and the root through getRoot.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.ZipCodeView;

public final class HomeZipcodePopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView loginTextview;

  @NonNull
  public final TextView zipcodeHintTextview;

  @NonNull
  public final LinearLayout zipcodeLayout;

  @NonNull
  public final LinearLayout zipcodeListLayout;

  @NonNull
  public final RecyclerView zipcodeRecyclerview;

  @NonNull
  public final TextView zipcodeSubmitTextview;

  @NonNull
  public final ZipCodeView zipcodeview;

  /**
   * Private, so a binding exists only once bind has found all eight views.
   */
  private HomeZipcodePopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginLayout, @NonNull TextView loginTextview,
      @NonNull TextView zipcodeHintTextview, @NonNull LinearLayout zipcodeLayout,
      @NonNull LinearLayout zipcodeListLayout, @NonNull RecyclerView zipcodeRecyclerview,
      @NonNull TextView zipcodeSubmitTextview, @NonNull ZipCodeView zipcodeview) {
    this.rootView = rootView;
    this.loginLayout = loginLayout;
    this.loginTextview = loginTextview;
    this.zipcodeHintTextview = zipcodeHintTextview;
    this.zipcodeLayout = zipcodeLayout;
    this.zipcodeListLayout = zipcodeListLayout;
    this.zipcodeRecyclerview = zipcodeRecyclerview;
    this.zipcodeSubmitTextview = zipcodeSubmitTextview;
    this.zipcodeview = zipcodeview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeZipcodePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from a container are not applied
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeZipcodePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with false only informs layout parameters. The actual attach happens below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_zipcode_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeZipcodePopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one exit. If login_layout and login_textview are found but
    // zipcode_hint_textview is not, the break leaves id on zipcode_hint_textview and the remaining
    // five are skipped.
    missingId: {
      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_textview;
      TextView loginTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginTextview == null) {
        break missingId;
      }

      id = R.id.zipcode_hint_textview;
      TextView zipcodeHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeHintTextview == null) {
        break missingId;
      }

      id = R.id.zipcode_layout;
      LinearLayout zipcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeLayout == null) {
        break missingId;
      }

      id = R.id.zipcode_list_layout;
      LinearLayout zipcodeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeListLayout == null) {
        break missingId;
      }

      id = R.id.zipcode_recyclerview;
      RecyclerView zipcodeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeRecyclerview == null) {
        break missingId;
      }

      id = R.id.zipcode_submit_textview;
      TextView zipcodeSubmitTextview = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeSubmitTextview == null) {
        break missingId;
      }

      id = R.id.zipcodeview;
      // Typed directly as ZipCodeView, so a view at this id of another class fails with
      // ClassCastException instead of the missing-id error.
      ZipCodeView zipcodeview = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeview == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties this binding to a layout whose top element is that
      // class.
      return new HomeZipcodePopLayoutBinding((LinearLayout) rootView, loginLayout, loginTextview,
          zipcodeHintTextview, zipcodeLayout, zipcodeListLayout, zipcodeRecyclerview,
          zipcodeSubmitTextview, zipcodeview);
    }
    // Reached only through a break, so id names the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
