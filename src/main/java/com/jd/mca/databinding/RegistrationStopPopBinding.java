/*
 * Binds a popup layout with a linear root holding a line view, a content text and a registration
 * text. The inflate overloads create the tree and hand it to bind. bind looks up the three ids in
 * order and either builds the holder or throws naming the first missing id.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class RegistrationStopPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRegisterJoybuy;

  private RegistrationStopPopBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvContent, @NonNull TextView tvRegisterJoybuy) {
    this.rootView = rootView;
    this.line = line;
    this.tvContent = tvContent;
    this.tvRegisterJoybuy = tvRegisterJoybuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationStopPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationStopPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. When attachToParent is true the view is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.registration_stop_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationStopPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_register_joybuy;
      // If this last lookup fails, both earlier views have been found and the message names this
      // view's id.
      TextView tvRegisterJoybuy = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterJoybuy == null) {
        break missingId;
      }

      // The LinearLayout cast is applied after every lookup, so a root of another type throws
      // ClassCastException here.
      return new RegistrationStopPopBinding((LinearLayout) rootView, line, tvContent,
          tvRegisterJoybuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
