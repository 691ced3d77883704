/*
 * Binds the item_user_reply layout, a LinearLayout root holding an avatar image, nickname, content
 * and date texts, like and translate texts, a divider and two nested LinearLayouts. inflate
 * creates the tree and optionally adds it to the parent, then bind looks up all nine children in a
 * fixed order and passes them to the private constructor. Any missing child stops the lookup with
 * a NullPointerException naming that child, so no binding is ever built with a gap.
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

@SuppressWarnings("unused")
public final class ItemUserReplyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageview;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final TextView dateTextview;

  /**
   * Typed as plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView nickTextview;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTranslate;

  private ItemUserReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImageview,
      @NonNull TextView contentTextview, @NonNull TextView dateTextview, @NonNull View dividerView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llInfo, @NonNull TextView nickTextview,
      @NonNull TextView tvLike, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.contentTextview = contentTextview;
    this.dateTextview = dateTextview;
    this.dividerView = dividerView;
    this.llBottom = llBottom;
    this.llInfo = llInfo;
    this.nickTextview = nickTextview;
    this.tvLike = tvLike;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the item root; the caller's parent,
    // if any, only shapes its layout parameters here.
    View root = inflater.inflate(R.layout.item_user_reply, parent, false);
    // Callers passing attachToParent true must also pass a parent, since addView is invoked on it
    // without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserReplyBinding bind(@NonNull View rootView) {
    // Holds the id being searched for; when a lookup fails, the break leaves it at that id, so a
    // missing tv_like leaves id at R.id.tv_like and the message names it.
    int id;
    missingId: {
      id = R.id.avatar_imageview;
      ImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.nick_textview;
      TextView nickTextview = ViewBindings.findChildViewById(rootView, id);
      if (nickTextview == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Casting the root to LinearLayout here means bind fails with ClassCastException for a root
      // of another type, even after all nine lookups succeeded.
      return new ItemUserReplyBinding((LinearLayout) rootView, avatarImageview, contentTextview,
          dateTextview, dividerView, llBottom, llInfo, nickTextview, tvLike, tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
