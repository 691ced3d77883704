/*
 * Binds the five views of choose_nation_item_view, whose root is a RelativeLayout, to typed
 * fields. inflate creates a detached view tree and adds it to a parent only when asked, then
 * passes that tree's root to bind. bind checks account_bottom_line, nation_choose, nation_code,
 * nation_logo and nation_name in order and throws on the first one that is missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ChooseNationItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View accountBottomLine;

  @NonNull
  public final CheckBox nationChoose;

  @NonNull
  public final TextView nationCode;

  @NonNull
  public final ImageView nationLogo;

  @NonNull
  public final TextView nationName;

  private ChooseNationItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View accountBottomLine, @NonNull CheckBox nationChoose,
      @NonNull TextView nationCode, @NonNull ImageView nationLogo, @NonNull TextView nationName) {
    this.rootView = rootView;
    this.accountBottomLine = accountBottomLine;
    this.nationChoose = nationChoose;
    this.nationCode = nationCode;
    this.nationLogo = nationLogo;
    this.nationName = nationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseNationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseNationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only provides layout params. The view is added by
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.choose_nation_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseNationItemViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_bottom_line;
      // Typed as a plain View, so any view class with this id is accepted. The other four fields
      // are cast to their declared classes on assignment.
      View accountBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (accountBottomLine == null) {
        break missingId;
      }

      id = R.id.nation_choose;
      CheckBox nationChoose = ViewBindings.findChildViewById(rootView, id);
      if (nationChoose == null) {
        break missingId;
      }

      id = R.id.nation_code;
      TextView nationCode = ViewBindings.findChildViewById(rootView, id);
      if (nationCode == null) {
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

      // The cast of rootView happens here, after all five lookups, so a missing view is reported
      // before a wrong root class would be.
      return new ChooseNationItemViewBinding((RelativeLayout) rootView, accountBottomLine,
          nationChoose, nationCode, nationLogo, nationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
