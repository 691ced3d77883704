/*
 * Wraps the item_tag_label layout, a LinearLayout root that holds an icon ImageView and a
 * TextView, found once by bind and exposed as final fields. The inflate overloads inflate the
 * layout and pass the root to bind, which also exposes the root itself as tagLayout.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

@SuppressWarnings("unused")
public final class ItemTagLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagText;

  private ItemTagLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView tagIcon,
      @NonNull LinearLayout tagLayout, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagIcon = tagIcon;
    this.tagLayout = tagLayout;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the inflated root, not the parent; if
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_tag_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_icon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      // The root view itself is the tag layout.
      LinearLayout tagLayout = (LinearLayout) rootView;

      // This lookup runs after the cast above, so a root that is not a LinearLayout throws
      // ClassCastException before a missing tag_text could be reported.
      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // tagLayout and the root argument are the same object, so getRoot() and tagLayout refer to
      // one view.
      return new ItemTagLabelBinding((LinearLayout) rootView, tagIcon, tagLayout, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
