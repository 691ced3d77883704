/*
 * Binds the hour, minute and second text views of home_flash_countdown_layout, which is inflated
 * directly into a caller's parent; the parent becomes the binding root. bind looks the three views
 * up in h, m, s order and stops at the first missing one, reporting its resource name in a
 * NullPointerException.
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

public final class HomeFlashCountdownLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCountdownH;

  @NonNull
  public final TextView tvCountdownM;

  @NonNull
  public final TextView tvCountdownS;

  private HomeFlashCountdownLayoutBinding(@NonNull View rootView, @NonNull TextView tvCountdownH,
      @NonNull TextView tvCountdownM, @NonNull TextView tvCountdownS) {
    this.rootView = rootView;
    this.tvCountdownH = tvCountdownH;
    this.tvCountdownM = tvCountdownM;
    this.tvCountdownS = tvCountdownS;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlashCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No attach flag is passed, so with a non-null parent the layout's children are added to
    // parent immediately and this call's return value is not needed.
    inflater.inflate(R.layout.home_flash_countdown_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeFlashCountdownLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.tv_countdown_h;
      TextView tvCountdownH = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownH == null) {
        break missingId;
      }

      id = R.id.tv_countdown_m;
      TextView tvCountdownM = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownM == null) {
        break missingId;
      }

      id = R.id.tv_countdown_s;
      TextView tvCountdownS = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownS == null) {
        break missingId;
      }

      return new HomeFlashCountdownLayoutBinding(rootView, tvCountdownH, tvCountdownM,
          tvCountdownS);
    }
    // Reached only by a break, with id still holding the last id tried. If tv_countdown_m is
    // missing, for example, the message names tv_countdown_m and tv_countdown_s is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
