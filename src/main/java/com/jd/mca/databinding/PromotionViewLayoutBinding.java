/*
 * Binds a promotion row with an icon, a second image, and left and right text views. inflate has
 * no standalone root: it adds the layout's views into the caller's parent and binds that parent,
 * so getRoot returns the parent. bind resolves the four ids in order and throws naming the first
 * missing one.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class PromotionViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private PromotionViewLayoutBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull ImageView imageView2, @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageView2 = imageView2;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the content cannot be inflated without a container
    // and bind searches the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.promotion_view_layout, parent);
    // Because the parent is searched, views it already held with these ids may be found instead of
    // the newly added ones.
    return bind(parent);
  }

  @NonNull
  public static PromotionViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The root is passed as a plain View, so any container type works here, unlike the bindings
      // that cast their root.
      return new PromotionViewLayoutBinding(rootView, icon, imageView2, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
