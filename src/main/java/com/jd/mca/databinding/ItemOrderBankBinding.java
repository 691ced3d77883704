/*
 * Wraps the item_order_bank layout, a LinearLayout root holding a CheckBox, a TextView and an
 * ImageView, in a holder with one final field per view. The inflate methods inflate the layout and
 * delegate to bind, which checks the three ids in order and throws a NullPointerException naming
 * the first one not found. The class sets no state on the views, so checked state and text are
 * left to whoever holds the binding.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemOrderBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox bankCheckbox;

  @NonNull
  public final TextView bankNameTextview;

  @NonNull
  public final ImageView ivBankIcon;

  /**
   * Private; bind passes it views it has already checked for null.
   */
  private ItemOrderBankBinding(@NonNull LinearLayout rootView, @NonNull CheckBox bankCheckbox,
      @NonNull TextView bankNameTextview, @NonNull ImageView ivBankIcon) {
    this.rootView = rootView;
    this.bankCheckbox = bankCheckbox;
    this.bankNameTextview = bankNameTextview;
    this.ivBankIcon = ivBankIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row root itself, not the parent; any attach happens next
    // through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is bank_checkbox, bank_name_textview, iv_bank_icon; if only iv_bank_icon is
    // missing, the first two succeed and id is R.id.iv_bank_icon at the break.
    missingId: {
      id = R.id.bank_checkbox;
      CheckBox bankCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bankCheckbox == null) {
        break missingId;
      }

      id = R.id.bank_name_textview;
      TextView bankNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTextview == null) {
        break missingId;
      }

      id = R.id.iv_bank_icon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemOrderBankBinding((LinearLayout) rootView, bankCheckbox, bankNameTextview,
          ivBankIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
