/*
 * Collects the seven required children of the activity_cancel_account_agreement layout, under a
 * LinearLayout root, into final fields of one object: a CommonWebView, a RelativeLayout, and
 * several text and image views. The inflate methods inflate the layout and pass the root to bind.
 * bind looks each id up in a fixed order and either returns a fully populated instance or throws.
 * No field of a returned binding is therefore null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.webview.CommonWebView;

public final class ActivityCancelAccountAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeTextview;

  @NonNull
  public final CommonWebView agreementWebview;

  @NonNull
  public final ImageView backImageview;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final RelativeLayout fragWebviewTitleView;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final ImageView webShareBtn;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivityCancelAccountAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeTextview, @NonNull CommonWebView agreementWebview,
      @NonNull ImageView backImageview, @NonNull TextView cancelTextview,
      @NonNull RelativeLayout fragWebviewTitleView, @NonNull TextView titleTextview,
      @NonNull ImageView webShareBtn) {
    this.rootView = rootView;
    this.agreeTextview = agreeTextview;
    this.agreementWebview = agreementWebview;
    this.backImageview = backImageview;
    this.cancelTextview = cancelTextview;
    this.fragWebviewTitleView = fragWebviewTitleView;
    this.titleTextview = titleTextview;
    this.webShareBtn = webShareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when attaching is requested, so the root
    // is in hand to add manually and to bind. parent supplies layout params here and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_account_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. When a lookup returns null and the break leaves the
    // block, id therefore names the missing view. If several are missing, only the first in this
    // order is reported: agree_textview, then agreement_webview, then back_imageview, and so on.
    missingId: {
      id = R.id.agree_textview;
      TextView agreeTextview = ViewBindings.findChildViewById(rootView, id);
      if (agreeTextview == null) {
        break missingId;
      }

      id = R.id.agreement_webview;
      // The project's CommonWebView is the declared type, so the view at agreement_webview must be
      // that class for the assignment from the generic lookup to succeed.
      CommonWebView agreementWebview = ViewBindings.findChildViewById(rootView, id);
      if (agreementWebview == null) {
        break missingId;
      }

      id = R.id.back_imageview;
      ImageView backImageview = ViewBindings.findChildViewById(rootView, id);
      if (backImageview == null) {
        break missingId;
      }

      id = R.id.cancel_textview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.frag_webview_titleView;
      RelativeLayout fragWebviewTitleView = ViewBindings.findChildViewById(rootView, id);
      if (fragWebviewTitleView == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.web_share_btn;
      ImageView webShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (webShareBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A view of another type passed to bind
      // would throw ClassCastException here.
      return new ActivityCancelAccountAgreementBinding((LinearLayout) rootView, agreeTextview,
          agreementWebview, backImageview, cancelTextview, fragWebviewTitleView, titleTextview,
          webShareBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
