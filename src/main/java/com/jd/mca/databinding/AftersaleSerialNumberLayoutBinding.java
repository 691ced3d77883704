/*
 * Finds a RecyclerView and a TextView within R.layout.aftersale_serial_number_layout, which
 * inflate places straight into the caller's parent before binding that parent. bind throws naming
 * the first missing ID, so a returned binding holds both views.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class AftersaleSerialNumberLayoutBinding implements ViewBinding {
  /**
   * Holds the parent from inflate or the view passed to bind, not a view this layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView serialNumberRecyclerview;

  @NonNull
  public final TextView serialNumberTextview;

  private AftersaleSerialNumberLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView serialNumberRecyclerview, @NonNull TextView serialNumberTextview) {
    this.rootView = rootView;
    this.serialNumberRecyclerview = serialNumberRecyclerview;
    this.serialNumberTextview = serialNumberTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AftersaleSerialNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, as the annotation gives no runtime check and the views
    // need a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.aftersale_serial_number_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AftersaleSerialNumberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With both views absent, the first check breaks, so only serial_number_recyclerview is
    // reported.
    missingId: {
      id = R.id.serial_number_recyclerview;
      RecyclerView serialNumberRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberRecyclerview == null) {
        break missingId;
      }

      id = R.id.serial_number_textview;
      TextView serialNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTextview == null) {
        break missingId;
      }

      return new AftersaleSerialNumberLayoutBinding(rootView, serialNumberRecyclerview,
          serialNumberTextview);
    }
    // Converts the ID saved before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
