/*
 * Binds the views of state_layout, which holds content, image, message, progress, reload and
 * view-more views plus a skeleton ViewStub, presumably for showing load and error states. inflate
 * places the layout's children directly into a required parent, and bind then treats that parent
 * as the root. bind finds the seven views in a fixed order under the root; the first id that is
 * missing stops the search and is named in a NullPointerException. No binding exists unless all
 * seven are found, so every public field can be used without null checks.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class StateLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as LinearLayout because the lookup assigns it to that type; changing the view's class in
   * the layout requires matching this field.
   */
  @NonNull
  public final LinearLayout stateLayoutContent;

  @NonNull
  public final ImageView stateLayoutImage;

  @NonNull
  public final TextView stateLayoutMsg;

  @NonNull
  public final ProgressBar stateLayoutProgress;

  @NonNull
  public final TextView stateLayoutReload;

  @NonNull
  public final TextView stateLayoutViewMore;

  /**
   * Held as a ViewStub, so bind succeeds only while a view with the state_skeleton_stub id is
   * still present under the root when binding happens.
   */
  @NonNull
  public final ViewStub stateSkeletonStub;

  private StateLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout stateLayoutContent, @NonNull ImageView stateLayoutImage,
      @NonNull TextView stateLayoutMsg, @NonNull ProgressBar stateLayoutProgress,
      @NonNull TextView stateLayoutReload, @NonNull TextView stateLayoutViewMore,
      @NonNull ViewStub stateSkeletonStub) {
    this.rootView = rootView;
    this.stateLayoutContent = stateLayoutContent;
    this.stateLayoutImage = stateLayoutImage;
    this.stateLayoutMsg = stateLayoutMsg;
    this.stateLayoutProgress = stateLayoutProgress;
    this.stateLayoutReload = stateLayoutReload;
    this.stateLayoutViewMore = stateLayoutViewMore;
    this.stateSkeletonStub = stateSkeletonStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent becomes the root of this binding, so a null value is refused up front with a message
    // naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, so every view bind looks
    // for sits under parent.
    inflater.inflate(R.layout.state_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static StateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from content to the skeleton stub, and the first null exits the
    // block with id unchanged. For example, a root lacking state_layout_reload passes the first
    // four checks and then reports state_layout_reload.
    missingId: {
      id = R.id.state_layout_content;
      LinearLayout stateLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutContent == null) {
        break missingId;
      }

      id = R.id.state_layout_image;
      ImageView stateLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutImage == null) {
        break missingId;
      }

      id = R.id.state_layout_msg;
      TextView stateLayoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutMsg == null) {
        break missingId;
      }

      id = R.id.state_layout_progress;
      ProgressBar stateLayoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutProgress == null) {
        break missingId;
      }

      id = R.id.state_layout_reload;
      TextView stateLayoutReload = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutReload == null) {
        break missingId;
      }

      id = R.id.state_layout_view_more;
      TextView stateLayoutViewMore = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutViewMore == null) {
        break missingId;
      }

      id = R.id.state_skeleton_stub;
      ViewStub stateSkeletonStub = ViewBindings.findChildViewById(rootView, id);
      if (stateSkeletonStub == null) {
        break missingId;
      }

      return new StateLayoutBinding(rootView, stateLayoutContent, stateLayoutImage, stateLayoutMsg,
          stateLayoutProgress, stateLayoutReload, stateLayoutViewMore, stateSkeletonStub);
    }
    // getResourceName gives the package:type/entry form of the id that failed, which becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
