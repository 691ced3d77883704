/*
 * Binds the hour, minute and second TextViews of a countdown layout that is inflated straight into
 * a parent supplied by the caller. The only inflate overload adds the layout's content to that
 * parent and then binds against the parent. As a result, getRoot returns the caller's parent, not
 * a view created here. bind throws naming the first of the three ids it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class SkuFlashCountdownDarkLayoutBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received; when the binding comes from inflate,
   * that is the parent. No cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hourTextview;

  @NonNull
  public final TextView minuteTextview;

  @NonNull
  public final TextView secondTextview;

  private SkuFlashCountdownDarkLayoutBinding(@NonNull View rootView,
      @NonNull TextView hourTextview, @NonNull TextView minuteTextview,
      @NonNull TextView secondTextview) {
    this.rootView = rootView;
    this.hourTextview = hourTextview;
    this.minuteTextview = minuteTextview;
    this.secondTextview = secondTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required: the two-argument LayoutInflater.inflate attaches the inflated content to
   * it, and bind then searches the parent.
   */
  @NonNull
  public static SkuFlashCountdownDarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is caught here with the message
    // "parent" rather than failing later.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sku_flash_countdown_dark_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SkuFlashCountdownDarkLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup. If minuteTextview is absent, id stays R.id.minuteTextview and
    // secondTextview is never looked up.
    missingId: {
      id = R.id.hourTextview;
      TextView hourTextview = ViewBindings.findChildViewById(rootView, id);
      if (hourTextview == null) {
        break missingId;
      }

      id = R.id.minuteTextview;
      TextView minuteTextview = ViewBindings.findChildViewById(rootView, id);
      if (minuteTextview == null) {
        break missingId;
      }

      id = R.id.secondTextview;
      TextView secondTextview = ViewBindings.findChildViewById(rootView, id);
      if (secondTextview == null) {
        break missingId;
      }

      return new SkuFlashCountdownDarkLayoutBinding(rootView, hourTextview, minuteTextview,
          secondTextview);
    }
    // Reports the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
