/*
 * Gives typed access to the views of the activity_message_list layout. inflate builds the tree
 * from that layout and hands its root to bind. bind finds the back ImageView, the SmartTabLayout,
 * the ViewPager and the StateView by id and keeps them in final fields. Both inflate overloads end
 * in bind, so a tree inflated elsewhere and passed to bind directly gets the same missing-view
 * check.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jd.mca.R;
import com.jd.mca.widget.stateview.StateView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityMessageListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to it. A root of another class makes
   * bind throw ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final SmartTabLayout messageTablayout;

  @NonNull
  public final ViewPager messageViewpager;

  @NonNull
  public final StateView svMessage;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull SmartTabLayout messageTablayout,
      @NonNull ViewPager messageViewpager, @NonNull StateView svMessage) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.messageTablayout = messageTablayout;
    this.messageViewpager = messageViewpager;
    this.svMessage = svMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when attaching, so inflate returns the layout's
    // own root rather than parent. A non-null parent still supplies its layout params. Asking to
    // attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Look up each required view; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.message_tablayout;
      SmartTabLayout messageTablayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTablayout == null) {
        break missingId;
      }

      id = R.id.message_viewpager;
      ViewPager messageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (messageViewpager == null) {
        break missingId;
      }

      id = R.id.sv_message;
      StateView svMessage = ViewBindings.findChildViewById(rootView, id);
      if (svMessage == null) {
        break missingId;
      }

      return new ActivityMessageListBinding((LinearLayout) rootView, backImageview,
          messageTablayout, messageViewpager, svMessage);
    }
    // Reached only by a break, with id set to the first absent view in check order. For example,
    // if message_tablayout and sv_message are both missing, only message_tablayout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
