/*
 * Holds typed references to the views of an after-sale reason block: a reason text view, a reason
 * selection layout, a remark layout, a remark edit field and a remark count text view. inflate
 * adds the layout's views directly into the caller's parent and then binds against that parent, so
 * the parent serves as the root. bind finds the five children by id in a fixed order and throws a
 * NullPointerException naming the first that is absent, so a returned binding holds every view.
 * All fields are final and assigned once.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class AftersaleReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView reasonRemarkCountTextview;

  @NonNull
  public final EditText reasonRemarkEdittext;

  @NonNull
  public final LinearLayout reasonRemarkLayout;

  @NonNull
  public final LinearLayout reasonSelectLayout;

  @NonNull
  public final TextView reasonTextview;

  private AftersaleReasonLayoutBinding(@NonNull View rootView,
      @NonNull TextView reasonRemarkCountTextview, @NonNull EditText reasonRemarkEdittext,
      @NonNull LinearLayout reasonRemarkLayout, @NonNull LinearLayout reasonSelectLayout,
      @NonNull TextView reasonTextview) {
    this.rootView = rootView;
    this.reasonRemarkCountTextview = reasonRemarkCountTextview;
    this.reasonRemarkEdittext = reasonRemarkEdittext;
    this.reasonRemarkLayout = reasonRemarkLayout;
    this.reasonSelectLayout = reasonSelectLayout;
    this.reasonTextview = reasonTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked at runtime despite the annotation, since the views are inflated into
    // it and it becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A parent with no attach flag makes the inflater add the views to it at once, so there is no
    // separate root to attach.
    inflater.inflate(R.layout.aftersale_reason_layout, parent);
    // Binding the parent means the five lookups search beneath the container that now holds the
    // inflated views.
    return bind(parent);
  }

  @NonNull
  public static AftersaleReasonLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves id on that view, so the first missing of the five views is the one
    // named after the block.
    missingId: {
      id = R.id.reason_remark_count_textview;
      TextView reasonRemarkCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (reasonRemarkCountTextview == null) {
        break missingId;
      }

      id = R.id.reason_remark_edittext;
      EditText reasonRemarkEdittext = ViewBindings.findChildViewById(rootView, id);
      if (reasonRemarkEdittext == null) {
        break missingId;
      }

      id = R.id.reason_remark_layout;
      LinearLayout reasonRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonRemarkLayout == null) {
        break missingId;
      }

      id = R.id.reason_select_layout;
      LinearLayout reasonSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonSelectLayout == null) {
        break missingId;
      }

      id = R.id.reason_textview;
      TextView reasonTextview = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextview == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast can fail here whatever container was passed.
      return new AftersaleReasonLayoutBinding(rootView, reasonRemarkCountTextview,
          reasonRemarkEdittext, reasonRemarkLayout, reasonSelectLayout, reasonTextview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
