/*
 * Gives typed access to the views of the activity_join_member layout, so callers use fields
 * instead of repeated id lookups. An instance comes from inflate, which builds the view tree and
 * hands its root to bind, or from bind called directly on a tree inflated elsewhere. bind finds
 * each required child by id, and the private constructor only stores what bind found. Each field
 * is final, so a binding stays tied to the one tree it was built from.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.member.widget.JoinMemberInfoView;
import com.jd.mca.member.widget.JoinProtocolInfoView;

public final class ActivityJoinMemberBinding implements ViewBinding {
  /**
   * Returned through getRoot to satisfy ViewBinding; bind requires this root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final ImageView customImageview;

  @NonNull
  public final LinearLayout llLoginTip;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSubmitPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JoinMemberInfoView viewJoinMemberInfo;

  @NonNull
  public final JoinProtocolInfoView viewJoinProtocolInfo;

  /**
   * Private so that only bind can build an instance, which means every argument has already passed
   * its null check.
   */
  private ActivityJoinMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageview, @NonNull ImageView customImageview,
      @NonNull LinearLayout llLoginTip, @NonNull ScrollView svContainer, @NonNull TextView tvLogin,
      @NonNull TextView tvSubmitPay, @NonNull TextView tvTitle,
      @NonNull JoinMemberInfoView viewJoinMemberInfo,
      @NonNull JoinProtocolInfoView viewJoinProtocolInfo) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.customImageview = customImageview;
    this.llLoginTip = llLoginTip;
    this.svContainer = svContainer;
    this.tvLogin = tvLogin;
    this.tvSubmitPay = tvSubmitPay;
    this.tvTitle = tvTitle;
    this.viewJoinMemberInfo = viewJoinMemberInfo;
    this.viewJoinProtocolInfo = viewJoinProtocolInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityJoinMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater returns the parent, not the new root,
    // when asked to attach, and bind needs the new root. Passing the parent still lets its layout
    // params be applied to the root.
    View root = inflater.inflate(R.layout.activity_join_member, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * R.id constants are shared by the whole app, so compiling does not prove this tree holds each
   * view. The null checks catch that at run time, and bind throws rather than return a binding
   * with a null field.
   */
  @NonNull
  public static ActivityJoinMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.custom_imageview;
      ImageView customImageview = ViewBindings.findChildViewById(rootView, id);
      if (customImageview == null) {
        break missingId;
      }

      id = R.id.llLoginTip;
      LinearLayout llLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTip == null) {
        break missingId;
      }

      id = R.id.svContainer;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSubmitPay;
      TextView tvSubmitPay = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewJoinMemberInfo;
      JoinMemberInfoView viewJoinMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewJoinMemberInfo == null) {
        break missingId;
      }

      id = R.id.viewJoinProtocolInfo;
      JoinProtocolInfoView viewJoinProtocolInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewJoinProtocolInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityJoinMemberBinding((LinearLayout) rootView, backImageview, customImageview,
          llLoginTip, svContainer, tvLogin, tvSubmitPay, tvTitle, viewJoinMemberInfo,
          viewJoinProtocolInfo);
    }
    // This line is reached only through a break, so id holds the first id whose lookup returned
    // null. If tvLogin and tvTitle are both absent, the message names tvLogin because it is
    // checked first. getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
