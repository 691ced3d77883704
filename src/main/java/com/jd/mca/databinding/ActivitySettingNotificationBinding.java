/*
 * Binds the activity_setting_notification layout, with a LinearLayout root, a RecyclerView under
 * notification_recyclerview and a JDTitleView under title_notification. inflate produces the view
 * tree and bind resolves the two children in that order. The binding is only constructed when both
 * are present, so both public fields are always non-null on a returned instance.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.JDTitleView;

public final class ActivitySettingNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView notificationRecyclerview;

  /**
   * Typed JDTitleView, so a view of another class under title_notification fails with
   * ClassCastException in bind rather than as a missing view.
   */
  @NonNull
  public final JDTitleView titleNotification;

  private ActivitySettingNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView notificationRecyclerview, @NonNull JDTitleView titleNotification) {
    this.rootView = rootView;
    this.notificationRecyclerview = notificationRecyclerview;
    this.titleNotification = titleNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNotificationBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    missingId: {
      // notification_recyclerview is checked before title_notification. When both are missing, the
      // exception names notification_recyclerview.
      id = R.id.notification_recyclerview;
      RecyclerView notificationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_notification;
      JDTitleView titleNotification = ViewBindings.findChildViewById(rootView, id);
      if (titleNotification == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new ActivitySettingNotificationBinding((LinearLayout) rootView,
          notificationRecyclerview, titleNotification);
    }
    // Converts the failed id into its resource name for the message; that call throws
    // Resources.NotFoundException if the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
