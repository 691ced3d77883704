/*
 * Gives typed access to views that a layout adds straight into a supplied parent, which then
 * serves as the binding's root. inflate requires that parent, attaches the layout's views to it
 * and binds the parent itself. bind finds an ImageView, a view of any type and a RecyclerView by
 * id, and throws on the first one missing.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class LoopHintLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was passed to bind, such as the parent
   * from inflate, rather than a view taken from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconSearchRight;

  @NonNull
  public final View loopHintMask;

  @NonNull
  public final RecyclerView loopHintRecyclerview;

  private LoopHintLayoutBinding(@NonNull View rootView, @NonNull ImageView iconSearchRight,
      @NonNull View loopHintMask, @NonNull RecyclerView loopHintRecyclerview) {
    this.rootView = rootView;
    this.iconSearchRight = iconSearchRight;
    this.loopHintMask = loopHintMask;
    this.loopHintRecyclerview = loopHintRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoopHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, so a null parent fails here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, so bind is run on parent rather
    // than on a returned root.
    inflater.inflate(R.layout.loop_hint_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LoopHintLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.icon_search_right;
      ImageView iconSearchRight = ViewBindings.findChildViewById(rootView, id);
      if (iconSearchRight == null) {
        break missingId;
      }

      id = R.id.loop_hint_mask;
      View loopHintMask = ViewBindings.findChildViewById(rootView, id);
      if (loopHintMask == null) {
        break missingId;
      }

      id = R.id.loop_hint_recyclerview;
      RecyclerView loopHintRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (loopHintRecyclerview == null) {
        break missingId;
      }

      // No cast is needed since the root is kept as a plain View.
      return new LoopHintLayoutBinding(rootView, iconSearchRight, loopHintMask,
          loopHintRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
