/*
 * Binds the item_cms_horizontal_image layout, whose root is a CardView, to typed fields for the
 * root and two child TextViews. inflate builds the layout and calls bind, which returns the
 * binding or throws naming the first child id it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemCmsHorizontalImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, because bind takes it from the root rather
   * than from a child lookup.
   */
  @NonNull
  public final CardView itemCmsHorizontalImage;

  @NonNull
  public final TextView itemCmsHorizontalSubtitle;

  @NonNull
  public final TextView itemCmsHorizontalTag;

  private ItemCmsHorizontalImageBinding(@NonNull CardView rootView,
      @NonNull CardView itemCmsHorizontalImage, @NonNull TextView itemCmsHorizontalSubtitle,
      @NonNull TextView itemCmsHorizontalTag) {
    this.rootView = rootView;
    this.itemCmsHorizontalImage = itemCmsHorizontalImage;
    this.itemCmsHorizontalSubtitle = itemCmsHorizontalSubtitle;
    this.itemCmsHorizontalTag = itemCmsHorizontalTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmsHorizontalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsHorizontalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cms_horizontal_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsHorizontalImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of looked up because findChildViewById searches only below the
      // root and would not match the root's own id. A root that is not a CardView throws
      // ClassCastException here, before any child lookup.
      CardView itemCmsHorizontalImage = (CardView) rootView;

      id = R.id.item_cms_horizontal_subtitle;
      TextView itemCmsHorizontalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCmsHorizontalSubtitle == null) {
        break missingId;
      }

      id = R.id.item_cms_horizontal_tag;
      TextView itemCmsHorizontalTag = ViewBindings.findChildViewById(rootView, id);
      if (itemCmsHorizontalTag == null) {
        break missingId;
      }

      return new ItemCmsHorizontalImageBinding((CardView) rootView, itemCmsHorizontalImage,
          itemCmsHorizontalSubtitle, itemCmsHorizontalTag);
    }
    // Reached only after a break, when id holds item_cms_horizontal_subtitle or
    // item_cms_horizontal_tag, whichever was checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
