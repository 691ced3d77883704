/*
 * Binds a layout whose ConstraintLayout root also serves as percent10Container. Inside it are two
 * ImageViews, a JdFontTextView and a RelativeLayout. Both inflate overloads reach bind, which
 * takes the container from the root and then looks up the other four views by id. It throws naming
 * the first id it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class Save10PercentLayoutBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final ConstraintLayout percent10Container;

  @NonNull
  public final ImageView percent10Img;

  @NonNull
  public final ImageView percent10NoticeIc;

  @NonNull
  public final JdFontTextView percent10Text;

  @NonNull
  public final RelativeLayout strokeView;

  private Save10PercentLayoutBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout percent10Container, @NonNull ImageView percent10Img,
      @NonNull ImageView percent10NoticeIc, @NonNull JdFontTextView percent10Text,
      @NonNull RelativeLayout strokeView) {
    this.rootView = rootView;
    this.percent10Container = percent10Container;
    this.percent10Img = percent10Img;
    this.percent10NoticeIc = percent10NoticeIc;
    this.percent10Text = percent10Text;
    this.strokeView = strokeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Save10PercentLayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed for layout params only. Attaching is done here through addView, so
   * attachToParent set to true needs a parent.
   */
  @NonNull
  public static Save10PercentLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_10_percent_layout_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Save10PercentLayoutBaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id first, so a break leaves id set to the view that was not found.
    missingId: {
      // The root itself is the container. This cast throws ClassCastException before any lookup if
      // the root is not a ConstraintLayout.
      ConstraintLayout percent10Container = (ConstraintLayout) rootView;

      id = R.id.percent10_img;
      ImageView percent10Img = ViewBindings.findChildViewById(rootView, id);
      if (percent10Img == null) {
        break missingId;
      }

      id = R.id.percent10_notice_ic;
      ImageView percent10NoticeIc = ViewBindings.findChildViewById(rootView, id);
      if (percent10NoticeIc == null) {
        break missingId;
      }

      id = R.id.percent10_text;
      // findChildViewById is generic, so the result is cast to JdFontTextView on assignment. A
      // view of another class under this id throws ClassCastException here instead of breaking
      // out.
      JdFontTextView percent10Text = ViewBindings.findChildViewById(rootView, id);
      if (percent10Text == null) {
        break missingId;
      }

      id = R.id.stroke_view;
      RelativeLayout strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new Save10PercentLayoutBaseBinding((ConstraintLayout) rootView, percent10Container,
          percent10Img, percent10NoticeIc, percent10Text, strokeView);
    }
    // Converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
