/*
 * Binds the item_cms_horizontal_scroll_with_back layout, whose root is a LinearLayout, to a typed
 * reference for its single required child TextView. inflate builds the layout and delegates to
 * bind, which throws when that child is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemCmsHorizontalScrollWithBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainTitleText;

  private ItemCmsHorizontalScrollWithBackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainTitleText) {
    this.rootView = rootView;
    this.mainTitleText = mainTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmsHorizontalScrollWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsHorizontalScrollWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs, rather than
    // the parent; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.item_cms_horizontal_scroll_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsHorizontalScrollWithBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a missing view can only ever be reported as main_title_text.
      id = R.id.main_title_text;
      TextView mainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleText == null) {
        break missingId;
      }

      // The root cast comes after the child is found, so a wrong root type with the child present
      // gives ClassCastException instead of the missing-view exception.
      return new ItemCmsHorizontalScrollWithBackBinding((LinearLayout) rootView, mainTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
