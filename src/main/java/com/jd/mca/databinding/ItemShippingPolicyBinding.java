/*
 * Binds the item_shipping_policy layout, a LinearLayout with a content text and a title text, into
 * an object with typed fields. Both inflate overloads build a detached tree, attach it only when
 * asked, and pass the root to bind. bind checks both children before it constructs the binding.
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

public final class ItemShippingPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShippingPolicyContent;

  @NonNull
  public final TextView tvShippingPolicyTitle;

  private ItemShippingPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShippingPolicyContent, @NonNull TextView tvShippingPolicyTitle) {
    this.rootView = rootView;
    this.tvShippingPolicyContent = tvShippingPolicyContent;
    this.tvShippingPolicyTitle = tvShippingPolicyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. When
    // attachToParent is true, parent must also be non-null for addView.
    View root = inflater.inflate(R.layout.item_shipping_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content view is checked before the title. If both are missing, the exception names
      // tv_shipping_policy_content.
      id = R.id.tv_shipping_policy_content;
      TextView tvShippingPolicyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingPolicyContent == null) {
        break missingId;
      }

      id = R.id.tv_shipping_policy_title;
      TextView tvShippingPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingPolicyTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other type throws ClassCastException
      // after both lookups succeed.
      return new ItemShippingPolicyBinding((LinearLayout) rootView, tvShippingPolicyContent,
          tvShippingPolicyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
