/*
 * Binds the tips text view and the up-arrow image of the refresh-footer layout, which is inflated
 * into a caller's ViewGroup. inflate requires a parent, attaches the children there, and runs bind
 * on that parent. bind finds the tips view first, then the icon. The first one absent decides
 * which resource name goes into the NullPointerException.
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

public final class FlashRefreshFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found before flashFooterUpIcon; if both are absent, only flash_footer_tips is reported.
   */
  @NonNull
  public final TextView flashFooterTips;

  @NonNull
  public final ImageView flashFooterUpIcon;

  private FlashRefreshFooterLayoutBinding(@NonNull View rootView,
      @NonNull TextView flashFooterTips, @NonNull ImageView flashFooterUpIcon) {
    this.rootView = rootView;
    this.flashFooterTips = flashFooterTips;
    this.flashFooterUpIcon = flashFooterUpIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashRefreshFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand, since the @NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.flash_refresh_footer_layout, parent);
    // Parent and root are the same object, so getRoot returns the ViewGroup the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static FlashRefreshFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flash_footer_tips;
      TextView flashFooterTips = ViewBindings.findChildViewById(rootView, id);
      if (flashFooterTips == null) {
        break missingId;
      }

      id = R.id.flash_footer_up_icon;
      ImageView flashFooterUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashFooterUpIcon == null) {
        break missingId;
      }

      return new FlashRefreshFooterLayoutBinding(rootView, flashFooterTips, flashFooterUpIcon);
    }
    // getResourceName turns the saved int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
