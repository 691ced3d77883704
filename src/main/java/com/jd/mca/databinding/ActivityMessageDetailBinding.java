/*
 * Binds activity_message_detail to its JDTitleView title and a RecyclerView. Either inflate
 * overload ends in bind. bind finds the title first and then the list, returns the holder only
 * when both exist, and otherwise throws naming the first missing id.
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

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JDTitleView messageTitle;

  @NonNull
  public final RecyclerView rvMessageDetail;

  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull JDTitleView messageTitle, @NonNull RecyclerView rvMessageDetail) {
    this.rootView = rootView;
    this.messageTitle = messageTitle;
    this.rvMessageDetail = rvMessageDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root stays the layout's LinearLayout for bind;
    // attaching is done by hand and throws at addView if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // If both message_title and rv_message_detail were absent, the block would exit at the first
    // null, so the message would name message_title and rv_message_detail would never be searched.
    missingId: {
      id = R.id.message_title;
      JDTitleView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.rv_message_detail;
      RecyclerView rvMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageDetail == null) {
        break missingId;
      }

      return new ActivityMessageDetailBinding((LinearLayout) rootView, messageTitle,
          rvMessageDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
