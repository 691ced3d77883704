/*
 * Holds typed references to the views of the order_extra_fees_layout resource, so callers reach
 * the fee row without repeated findViewById calls. Both inflate overloads end in bind. bind looks
 * up each required child by id and builds the binding only when all of them are found; otherwise
 * it throws, naming the first id it could not find. The root LinearLayout is also stored as
 * extraFeeLayout, so those two references point to one object.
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
import com.jd.mca.widget.textview.JdFontTextView;

public final class OrderExtraFeesLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as extraFeeLayout, because bind passes the
   * root for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout extraFeeLayout;

  @NonNull
  public final ImageView extraFeeQuestionTip;

  @NonNull
  public final TextView extraFeeTitleTextview;

  @NonNull
  public final JdFontTextView extraFeeValueTextview;

  @NonNull
  public final TextView tvExtraFree;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed its null check
   * before it is stored.
   */
  private OrderExtraFeesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout extraFeeLayout, @NonNull ImageView extraFeeQuestionTip,
      @NonNull TextView extraFeeTitleTextview, @NonNull JdFontTextView extraFeeValueTextview,
      @NonNull TextView tvExtraFree) {
    this.rootView = rootView;
    this.extraFeeLayout = extraFeeLayout;
    this.extraFeeQuestionTip = extraFeeQuestionTip;
    this.extraFeeTitleTextview = extraFeeTitleTextview;
    this.extraFeeValueTextview = extraFeeValueTextview;
    this.tvExtraFree = tvExtraFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderExtraFeesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated unattached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderExtraFeesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be built from it; attachToRoot stays
    // false and the view is attached by addView below, so attachToParent true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.order_extra_fees_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderExtraFeesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labelled block leaves
    // id holding the first missing view, and the code after the block turns it into the error
    // message.
    missingId: {
      // No lookup happens here: the root itself becomes extraFeeLayout, and a root that is not a
      // LinearLayout throws ClassCastException before any child is checked.
      LinearLayout extraFeeLayout = (LinearLayout) rootView;

      id = R.id.extra_fee_question_tip;
      ImageView extraFeeQuestionTip = ViewBindings.findChildViewById(rootView, id);
      if (extraFeeQuestionTip == null) {
        break missingId;
      }

      id = R.id.extra_fee_title_textview;
      TextView extraFeeTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (extraFeeTitleTextview == null) {
        break missingId;
      }

      id = R.id.extra_fee_value_textview;
      JdFontTextView extraFeeValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (extraFeeValueTextview == null) {
        break missingId;
      }

      id = R.id.tv_extra_free;
      TextView tvExtraFree = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraFree == null) {
        break missingId;
      }

      return new OrderExtraFeesLayoutBinding((LinearLayout) rootView, extraFeeLayout,
          extraFeeQuestionTip, extraFeeTitleTextview, extraFeeValueTextview, tvExtraFree);
    }
    // getResourceName turns the integer into the full resource name, so a missing tv_extra_free
    // gives a message ending in id/tv_extra_free rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
