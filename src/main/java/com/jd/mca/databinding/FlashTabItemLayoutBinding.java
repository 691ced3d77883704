/*
 * Binds a flash-sale tab item whose ConstraintLayout root holds a SkuFlashCountdownNewView and two
 * JdFontTextView labels. inflate creates the tree and passes its root to bind, which looks up the
 * countdown view, the current-time label and the upcoming label. currentTabLayout is not a
 * separate lookup; it is the root itself, so currentTabLayout and getRoot() return the same
 * object. Only the three child lookups can raise the missing-view exception.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuFlashCountdownNewView;
import com.jd.mca.widget.textview.JdFontTextView;

public final class FlashTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SkuFlashCountdownNewView countdownFlash;

  /**
   * Refers to the same view as rootView, so changes made through it apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout currentTabLayout;

  @NonNull
  public final JdFontTextView timeCurrentTextview;

  @NonNull
  public final JdFontTextView tvUpcoming;

  private FlashTabItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkuFlashCountdownNewView countdownFlash,
      @NonNull ConstraintLayout currentTabLayout, @NonNull JdFontTextView timeCurrentTextview,
      @NonNull JdFontTextView tvUpcoming) {
    this.rootView = rootView;
    this.countdownFlash = countdownFlash;
    this.currentTabLayout = currentTabLayout;
    this.timeCurrentTextview = timeCurrentTextview;
    this.tvUpcoming = tvUpcoming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent; only the step below adds the root.
    View root = inflater.inflate(R.layout.flash_tab_item_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashTabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if countdown_flash is absent, the two labels are not looked up and the
      // exception names countdown_flash.
      id = R.id.countdown_flash;
      SkuFlashCountdownNewView countdownFlash = ViewBindings.findChildViewById(rootView, id);
      if (countdownFlash == null) {
        break missingId;
      }

      // No id is set and no lookup runs, so this step cannot fail the missing-id check; a root
      // that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout currentTabLayout = (ConstraintLayout) rootView;

      id = R.id.time_current_textview;
      JdFontTextView timeCurrentTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrentTextview == null) {
        break missingId;
      }

      id = R.id.tv_upcoming;
      JdFontTextView tvUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcoming == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the same view fills both rootView and
      // currentTabLayout.
      return new FlashTabItemLayoutBinding((ConstraintLayout) rootView, countdownFlash,
          currentTabLayout, timeCurrentTextview, tvUpcoming);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
