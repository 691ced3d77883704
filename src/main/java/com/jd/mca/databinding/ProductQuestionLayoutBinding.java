/*
 * Binds product_question_layout without any child references. inflate adds the layout into a
 * required parent, and bind wraps that parent, so getRoot returns the caller's ViewGroup. bind
 * only checks that its argument is non-null.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jd.mca.R;

public final class ProductQuestionLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ProductQuestionLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the name of the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_question_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductQuestionLayoutBinding bind(@NonNull View rootView) {
    // With no ids to look up, this null check is the only validation; any non-null View is
    // accepted as root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProductQuestionLayoutBinding(rootView);
  }
}
