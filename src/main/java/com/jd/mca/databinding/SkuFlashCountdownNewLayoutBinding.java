/*
 * Binds five JdFontTextViews of the sku_flash_countdown_new_layout layout: two with colon ids and
 * three with h, m and s ids. The only inflate variant requires a parent, inflates the layout into
 * it and binds against that same parent, so the parent becomes the binding's root. bind checks the
 * five ids in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that carries its resource name. A binding is therefore only ever built with
 * all five views present. bind does no cast, so any View root whose children hold these ids is
 * accepted.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class SkuFlashCountdownNewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final JdFontTextView countdownTextviewColon1;

  @NonNull
  public final JdFontTextView countdownTextviewColon2;

  @NonNull
  public final JdFontTextView countdownTextviewH;

  @NonNull
  public final JdFontTextView countdownTextviewM;

  @NonNull
  public final JdFontTextView countdownTextviewS;

  private SkuFlashCountdownNewLayoutBinding(@NonNull View rootView,
      @NonNull JdFontTextView countdownTextviewColon1,
      @NonNull JdFontTextView countdownTextviewColon2, @NonNull JdFontTextView countdownTextviewH,
      @NonNull JdFontTextView countdownTextviewM, @NonNull JdFontTextView countdownTextviewS) {
    this.rootView = rootView;
    this.countdownTextviewColon1 = countdownTextviewColon1;
    this.countdownTextviewColon2 = countdownTextviewColon2;
    this.countdownTextviewH = countdownTextviewH;
    this.countdownTextviewM = countdownTextviewM;
    this.countdownTextviewS = countdownTextviewS;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuFlashCountdownNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is "parent",
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent and returns parent.
    inflater.inflate(R.layout.sku_flash_countdown_new_layout, parent);
    // Binding against parent rather than the inflate result keeps the root the same as the
    // container the views now live in.
    return bind(parent);
  }

  @NonNull
  public static SkuFlashCountdownNewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Both colon views are checked before the digit views; if countdown_textview_colon2 is
      // absent, the exception names it and the h, m and s lookups never run.
      id = R.id.countdown_textview_colon1;
      // findChildViewById returns the requested type through generics, so a view with this id that
      // is not a JdFontTextView throws ClassCastException at this assignment instead of producing
      // a null.
      JdFontTextView countdownTextviewColon1 = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextviewColon1 == null) {
        break missingId;
      }

      id = R.id.countdown_textview_colon2;
      JdFontTextView countdownTextviewColon2 = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextviewColon2 == null) {
        break missingId;
      }

      id = R.id.countdown_textview_h;
      JdFontTextView countdownTextviewH = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextviewH == null) {
        break missingId;
      }

      id = R.id.countdown_textview_m;
      JdFontTextView countdownTextviewM = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextviewM == null) {
        break missingId;
      }

      id = R.id.countdown_textview_s;
      JdFontTextView countdownTextviewS = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextviewS == null) {
        break missingId;
      }

      // No cast of rootView is needed, since the root field is typed View.
      return new SkuFlashCountdownNewLayoutBinding(rootView, countdownTextviewColon1,
          countdownTextviewColon2, countdownTextviewH, countdownTextviewM, countdownTextviewS);
    }
    // Reached only through a break; id holds the last id that was assigned, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
