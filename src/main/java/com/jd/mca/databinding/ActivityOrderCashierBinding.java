/*
 * Holds typed references to the views of the activity_order_cashier layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree and pass it to bind. bind checks
 * eleven required child ids one after another and builds the holder only when all are present. A
 * missing view stops the search at once with an exception whose message carries that view's
 * resource name. The fields are final and assigned once, so the holder reflects the tree as it was
 * when bind ran.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ActivityOrderCashierBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers set this as the activity content, while the public fields point
   * to views inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final TextView bankNameTextview;

  @NonNull
  public final RecyclerView creditBankRecyclerview;

  @NonNull
  public final LinearLayout creditLayout;

  @NonNull
  public final LinearLayout idealLayout;

  /**
   * Declared as the project's JdFontTextView rather than a plain TextView, so the lookup below
   * must find a view of that class under price_textview.
   */
  @NonNull
  public final JdFontTextView priceTextview;

  @NonNull
  public final TextView selectBankTextview;

  @NonNull
  public final TextView submitTextview;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvCreditTips1;

  @NonNull
  public final TextView tvCreditTips2;

  /**
   * Only bind calls this, passing views it has already checked for null, which is why every
   * parameter can be marked non-null.
   */
  private ActivityOrderCashierBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImageview, @NonNull TextView bankNameTextview,
      @NonNull RecyclerView creditBankRecyclerview, @NonNull LinearLayout creditLayout,
      @NonNull LinearLayout idealLayout, @NonNull JdFontTextView priceTextview,
      @NonNull TextView selectBankTextview, @NonNull TextView submitTextview,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvCreditTips1,
      @NonNull TextView tvCreditTips2) {
    this.rootView = rootView;
    this.backImageview = backImageview;
    this.bankNameTextview = bankNameTextview;
    this.creditBankRecyclerview = creditBankRecyclerview;
    this.creditLayout = creditLayout;
    this.idealLayout = idealLayout;
    this.priceTextview = priceTextview;
    this.selectBankTextview = selectBankTextview;
    this.submitTextview = submitTextview;
    this.titleLayout = titleLayout;
    this.tvCreditTips1 = tvCreditTips1;
    this.tvCreditTips2 = tvCreditTips2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root's layout parameters are then left
    // for whoever adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it is applied by hand below, and the result
    // is bound the same way in both cases.
    View root = inflater.inflate(R.layout.activity_order_cashier, parent, false);
    // When true, parent must not be null, or addView throws a NullPointerException and no binding
    // is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCashierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in the order the ids appear below, so the first absent view in that order is
    // the one reported, even if later ones are missing too.
    missingId: {
      id = R.id.back_imageview;
      // findChildViewById searches the children of rootView, not rootView itself, and the generic
      // return is assigned straight to the declared type, so a view of the wrong class under this
      // id throws ClassCastException here instead of producing the missing-view error.
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.bank_name_textview;
      TextView bankNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTextview == null) {
        break missingId;
      }

      id = R.id.credit_bank_recyclerview;
      RecyclerView creditBankRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (creditBankRecyclerview == null) {
        break missingId;
      }

      id = R.id.credit_layout;
      LinearLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
        break missingId;
      }

      id = R.id.ideal_layout;
      LinearLayout idealLayout = ViewBindings.findChildViewById(rootView, id);
      if (idealLayout == null) {
        break missingId;
      }

      id = R.id.price_textview;
      JdFontTextView priceTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceTextview == null) {
        break missingId;
      }

      id = R.id.select_bank_textview;
      TextView selectBankTextview = ViewBindings.findChildViewById(rootView, id);
      if (selectBankTextview == null) {
        break missingId;
      }

      id = R.id.submit_textview;
      TextView submitTextview = ViewBindings.findChildViewById(rootView, id);
      if (submitTextview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_credit_tips1;
      TextView tvCreditTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTips1 == null) {
        break missingId;
      }

      id = R.id.tv_credit_tips2;
      TextView tvCreditTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTips2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast fails with ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new ActivityOrderCashierBinding((RelativeLayout) rootView, backImageview,
          bankNameTextview, creditBankRecyclerview, creditLayout, idealLayout, priceTextview,
          selectBankTextview, submitTextview, titleLayout, tvCreditTips1, tvCreditTips2);
    }
    // id holds the id whose lookup broke out of the block, so the NullPointerException below names
    // that view, for example a name ending in id/back_imageview when the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
