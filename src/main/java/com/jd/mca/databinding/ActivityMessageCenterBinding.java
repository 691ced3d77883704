/*
 * Binds the message center layout activity_message_center, rooted at a RelativeLayout, to typed
 * references for its nine required children: an entrance row and its unread-count text, a tips
 * banner with a settings button and a close icon, a title view, a read-all row, the content area
 * and the message RecyclerView. Both inflate overloads end in bind. bind resolves the nine ids in
 * order and returns the holder, or throws naming the first one that is missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.JDTitleView;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed LinearLayout, not Button, so the view with id btn_customer_entrance must be a
   * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnCustomerEntrance;

  @NonNull
  public final Button btnTipsSetting;

  @NonNull
  public final ImageView ivTipsClose;

  @NonNull
  public final LinearLayout messageContent;

  @NonNull
  public final LinearLayout messageTipsLayout;

  @NonNull
  public final JDTitleView messageTitle;

  @NonNull
  public final LinearLayout readAllLayout;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final TextView tvCustomerUnreadNum;

  private ActivityMessageCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCustomerEntrance, @NonNull Button btnTipsSetting,
      @NonNull ImageView ivTipsClose, @NonNull LinearLayout messageContent,
      @NonNull LinearLayout messageTipsLayout, @NonNull JDTitleView messageTitle,
      @NonNull LinearLayout readAllLayout, @NonNull RecyclerView rvMessageList,
      @NonNull TextView tvCustomerUnreadNum) {
    this.rootView = rootView;
    this.btnCustomerEntrance = btnCustomerEntrance;
    this.btnTipsSetting = btnTipsSetting;
    this.ivTipsClose = ivTipsClose;
    this.messageContent = messageContent;
    this.messageTipsLayout = messageTipsLayout;
    this.messageTitle = messageTitle;
    this.readAllLayout = readAllLayout;
    this.rvMessageList = rvMessageList;
    this.tvCustomerUnreadNum = tvCustomerUnreadNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached and without layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's RelativeLayout for bind; the manual
    // addView below attaches it and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run from btn_customer_entrance to tv_customer_unread_num; if only the last is
    // missing, all eight earlier lookups succeed before the break, and the message names
    // tv_customer_unread_num.
    missingId: {
      id = R.id.btn_customer_entrance;
      LinearLayout btnCustomerEntrance = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerEntrance == null) {
        break missingId;
      }

      id = R.id.btn_tips_setting;
      Button btnTipsSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnTipsSetting == null) {
        break missingId;
      }

      id = R.id.iv_tips_close;
      ImageView ivTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsClose == null) {
        break missingId;
      }

      id = R.id.message_content;
      LinearLayout messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_tips_layout;
      LinearLayout messageTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTipsLayout == null) {
        break missingId;
      }

      id = R.id.message_title;
      JDTitleView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.read_all_layout;
      LinearLayout readAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (readAllLayout == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.tv_customer_unread_num;
      TextView tvCustomerUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerUnreadNum == null) {
        break missingId;
      }

      return new ActivityMessageCenterBinding((RelativeLayout) rootView, btnCustomerEntrance,
          btnTipsSetting, ivTipsClose, messageContent, messageTipsLayout, messageTitle,
          readAllLayout, rvMessageList, tvCustomerUnreadNum);
    }
    // getResourceName turns the id of the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
