/*
 * Gives typed access to the four views of the join-protocol-info layout: a text view, two check
 * boxes and a linear layout. inflate places the layout's views into a required parent and then
 * runs bind on that parent, making the parent the root; bind can also wrap any existing tree. bind
 * looks up each id in order and throws a NullPointerException naming the first one it cannot find,
 * so a built binding never has a null field.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LayoutJoinProtocolInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final CheckBox cbAgreeProtocol;

  @NonNull
  public final CheckBox cbJoinMember;

  @NonNull
  public final LinearLayout llJoinMember;

  private LayoutJoinProtocolInfoViewBinding(@NonNull View rootView, @NonNull TextView agreement,
      @NonNull CheckBox cbAgreeProtocol, @NonNull CheckBox cbJoinMember,
      @NonNull LinearLayout llJoinMember) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.cbAgreeProtocol = cbAgreeProtocol;
    this.cbJoinMember = cbJoinMember;
    this.llJoinMember = llJoinMember;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJoinProtocolInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns it, so the result is dropped.
    // parent, null-checked above, is what bind searches.
    inflater.inflate(R.layout.layout_join_protocol_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutJoinProtocolInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      // The check box ids are camel case while ll_join_member is snake case. Each lookup must
      // match the layout's id exactly.
      id = R.id.cbAgreeProtocol;
      CheckBox cbAgreeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.cbJoinMember;
      CheckBox cbJoinMember = ViewBindings.findChildViewById(rootView, id);
      if (cbJoinMember == null) {
        break missingId;
      }

      id = R.id.ll_join_member;
      LinearLayout llJoinMember = ViewBindings.findChildViewById(rootView, id);
      if (llJoinMember == null) {
        break missingId;
      }

      return new LayoutJoinProtocolInfoViewBinding(rootView, agreement, cbAgreeProtocol,
          cbJoinMember, llJoinMember);
    }
    // For example, a layout without ll_join_member fails only after the first three lookups pass,
    // and the message ends in id/ll_join_member.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
