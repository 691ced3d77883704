/*
 * Binds the activity_setting layout. It inflates the layout or accepts an existing tree whose root
 * is a LinearLayout, and it resolves sixteen required children by id into public final fields.
 * Thirteen of those children are SettingItemView rows; the others are a title bar, a logout
 * FrameLayout and a TextView. Both inflate overloads delegate to bind, which checks the ids one by
 * one. It either returns a fully populated binding or throws before any object is built, so a
 * caller never sees a binding with a null field. The binding only holds references; the views stay
 * owned by their hierarchy.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.JDTitleView;
import com.jd.mca.widget.SettingItemView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout rather than a plain View, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemView aboutLayout;

  @NonNull
  public final SettingItemView addressLayout;

  @NonNull
  public final SettingItemView cacheLayout;

  @NonNull
  public final SettingItemView customerServiceLayout;

  @NonNull
  public final SettingItemView impressumLayout;

  @NonNull
  public final SettingItemView invoiceAddressLayout;

  @NonNull
  public final SettingItemView invoiceLayout;

  @NonNull
  public final SettingItemView languageLayout;

  /**
   * Unlike the rows around it, this is a plain FrameLayout; the logout label is bound separately
   * in logoutTextview.
   */
  @NonNull
  public final FrameLayout logoutLayout;

  @NonNull
  public final TextView logoutTextview;

  @NonNull
  public final SettingItemView notificationLayout;

  @NonNull
  public final SettingItemView paymentLayout;

  @NonNull
  public final SettingItemView privacyLayout;

  @NonNull
  public final SettingItemView sivAccountOverview;

  /**
   * The only field typed JDTitleView. The generic lookup in bind casts to that type, so a
   * different widget under titleLayoutBar fails with ClassCastException at that assignment.
   */
  @NonNull
  public final JDTitleView titleLayoutBar;

  @NonNull
  public final SettingItemView versionLayout;

  /**
   * Private: instances come only from bind, which has already checked every argument against null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView aboutLayout, @NonNull SettingItemView addressLayout,
      @NonNull SettingItemView cacheLayout, @NonNull SettingItemView customerServiceLayout,
      @NonNull SettingItemView impressumLayout, @NonNull SettingItemView invoiceAddressLayout,
      @NonNull SettingItemView invoiceLayout, @NonNull SettingItemView languageLayout,
      @NonNull FrameLayout logoutLayout, @NonNull TextView logoutTextview,
      @NonNull SettingItemView notificationLayout, @NonNull SettingItemView paymentLayout,
      @NonNull SettingItemView privacyLayout, @NonNull SettingItemView sivAccountOverview,
      @NonNull JDTitleView titleLayoutBar, @NonNull SettingItemView versionLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.addressLayout = addressLayout;
    this.cacheLayout = cacheLayout;
    this.customerServiceLayout = customerServiceLayout;
    this.impressumLayout = impressumLayout;
    this.invoiceAddressLayout = invoiceAddressLayout;
    this.invoiceLayout = invoiceLayout;
    this.languageLayout = languageLayout;
    this.logoutLayout = logoutLayout;
    this.logoutTextview = logoutTextview;
    this.notificationLayout = notificationLayout;
    this.paymentLayout = paymentLayout;
    this.privacyLayout = privacyLayout;
    this.sivAccountOverview = sivAccountOverview;
    this.titleLayoutBar = titleLayoutBar;
    this.versionLayout = versionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without container layout
    // params and is not attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, with attach false, so
    // that attaching is done explicitly below. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent id stops the scan. For example, if both
      // cache_layout and version_layout are missing, the message names cache_layout and
      // version_layout is never checked.
      id = R.id.about_layout;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A root that is not a ViewGroup yields null, so binding fails at this first id.
      SettingItemView aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.address_layout;
      SettingItemView addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.cache_layout;
      SettingItemView cacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (cacheLayout == null) {
        break missingId;
      }

      id = R.id.customer_service_layout;
      SettingItemView customerServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceLayout == null) {
        break missingId;
      }

      id = R.id.impressum_layout;
      SettingItemView impressumLayout = ViewBindings.findChildViewById(rootView, id);
      if (impressumLayout == null) {
        break missingId;
      }

      id = R.id.invoice_address_layout;
      SettingItemView invoiceAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressLayout == null) {
        break missingId;
      }

      id = R.id.invoice_layout;
      SettingItemView invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.language_layout;
      SettingItemView languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      // logout_layout and logout_textview are each searched from the root, so binding succeeds
      // whether or not the TextView sits inside the FrameLayout.
      id = R.id.logout_layout;
      FrameLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.logout_textview;
      TextView logoutTextview = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextview == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      SettingItemView notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      SettingItemView paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      SettingItemView privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.sivAccountOverview;
      SettingItemView sivAccountOverview = ViewBindings.findChildViewById(rootView, id);
      if (sivAccountOverview == null) {
        break missingId;
      }

      id = R.id.titleLayoutBar;
      JDTitleView titleLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBar == null) {
        break missingId;
      }

      id = R.id.version_layout;
      SettingItemView versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every constructor argument is
      // known to be present.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutLayout, addressLayout,
          cacheLayout, customerServiceLayout, impressumLayout, invoiceAddressLayout, invoiceLayout,
          languageLayout, logoutLayout, logoutTextview, notificationLayout, paymentLayout,
          privacyLayout, sivAccountOverview, titleLayoutBar, versionLayout);
    }
    // Reached by break from the first failed lookup, with id still holding that view's id.
    // getResourceName turns it into a package:type/entry name and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends in this exception; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
