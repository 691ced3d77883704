/*
 * Binds the item_setting_notification layout, a LinearLayout holding a checkbox plus a title image
 * and a title text, into an object with typed fields. Both inflate overloads build a detached
 * tree, attach it only when attachToParent is set, and pass the root to bind. bind confirms that
 * each of the three children exists before it constructs the binding.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemSettingNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox notificationCheckbox;

  @NonNull
  public final ImageView notificationTitleImageview;

  @NonNull
  public final TextView notificationTitleTextview;

  private ItemSettingNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox notificationCheckbox, @NonNull ImageView notificationTitleImageview,
      @NonNull TextView notificationTitleTextview) {
    this.rootView = rootView;
    this.notificationCheckbox = notificationCheckbox;
    this.notificationTitleImageview = notificationTitleImageview;
    this.notificationTitleTextview = notificationTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so root is the layout's own top view and never the parent.
    // Because of this, bind always receives the LinearLayout it later casts.
    View root = inflater.inflate(R.layout.item_setting_notification, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked in the order checkbox, image, text. If only the title text is missing,
      // both earlier lookups succeed and the message names notification_title_textview.
      id = R.id.notification_checkbox;
      CheckBox notificationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notificationCheckbox == null) {
        break missingId;
      }

      id = R.id.notification_title_imageview;
      ImageView notificationTitleImageview = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleImageview == null) {
        break missingId;
      }

      id = R.id.notification_title_textview;
      TextView notificationTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleTextview == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. A root of another type passes every
      // lookup and then throws ClassCastException here.
      return new ItemSettingNotificationBinding((LinearLayout) rootView, notificationCheckbox,
          notificationTitleImageview, notificationTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
