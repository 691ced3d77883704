/*
 * Binds the item_cms_promotions_view layout, a CardView root holding an ImageView and two
 * TextViews, to typed fields. inflate creates the tree and calls bind. bind takes the root itself
 * as itemCmsPromotionsView and looks up the three children by id, throwing with the name of the
 * first one absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemCmsPromotionsViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root: bind assigns it by casting the root, so this field and getRoot
   * return one CardView.
   */
  @NonNull
  public final CardView itemCmsPromotionsView;

  @NonNull
  public final ImageView itemPromotionButton;

  @NonNull
  public final TextView itemPromotionTag;

  @NonNull
  public final TextView itemPromotionTitle;

  private ItemCmsPromotionsViewBinding(@NonNull CardView rootView,
      @NonNull CardView itemCmsPromotionsView, @NonNull ImageView itemPromotionButton,
      @NonNull TextView itemPromotionTag, @NonNull TextView itemPromotionTitle) {
    this.rootView = rootView;
    this.itemCmsPromotionsView = itemCmsPromotionsView;
    this.itemPromotionButton = itemPromotionButton;
    this.itemPromotionTag = itemPromotionTag;
    this.itemPromotionTitle = itemPromotionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmsPromotionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsPromotionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cms_promotions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsPromotionsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CardView throws ClassCastException before
      // any child lookup runs. The root is cast rather than looked up because findChildViewById
      // would not match the root's own id.
      CardView itemCmsPromotionsView = (CardView) rootView;

      id = R.id.item_promotion_button;
      ImageView itemPromotionButton = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotionButton == null) {
        break missingId;
      }

      id = R.id.item_promotion_tag;
      TextView itemPromotionTag = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotionTag == null) {
        break missingId;
      }

      id = R.id.item_promotion_title;
      TextView itemPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPromotionTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; the result is the same object as
      // itemCmsPromotionsView.
      return new ItemCmsPromotionsViewBinding((CardView) rootView, itemCmsPromotionsView,
          itemPromotionButton, itemPromotionTag, itemPromotionTitle);
    }
    // Example: with item_promotion_button and item_promotion_tag present but item_promotion_title
    // absent, id is R.id.item_promotion_title here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
