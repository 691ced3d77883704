/*
 * Gives typed access to the views of the item_message layout. Its root is a LinearLayout holding
 * two LinearLayouts, three TextViews, an ImageView and a CardView. inflate builds the layout,
 * optionally adds it to a parent, then calls bind, and bind can also wrap a view inflated
 * elsewhere. bind looks up the seven children in a fixed order and throws on the first one
 * missing, so every public field is set and non-null once a binding exists.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type and bind casts the given view to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyHeaderLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView messageContentTextview;

  @NonNull
  public final TextView messageDateTextview;

  /**
   * A CardView that is a child of the root; it is looked up by id like the other children.
   */
  @NonNull
  public final CardView messageImageLayout;

  @NonNull
  public final ImageView messageImageview;

  @NonNull
  public final TextView messageTitleTextview;

  /**
   * Private, so a binding can only come from bind after all seven views were found; it just stores
   * the references.
   */
  private ItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyHeaderLayout, @NonNull LinearLayout llContent,
      @NonNull TextView messageContentTextview, @NonNull TextView messageDateTextview,
      @NonNull CardView messageImageLayout, @NonNull ImageView messageImageview,
      @NonNull TextView messageTitleTextview) {
    this.rootView = rootView;
    this.historyHeaderLayout = historyHeaderLayout;
    this.llContent = llContent;
    this.messageContentTextview = messageContentTextview;
    this.messageDateTextview = messageDateTextview;
    this.messageImageLayout = messageImageLayout;
    this.messageImageview = messageImageview;
    this.messageTitleTextview = messageTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: nothing is attached, and the root is built without LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    // When this is true the parent must be non-null. The add happens before bind, so the view
    // stays in the parent even if bind then throws for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // If message_image_layout is missing, id holds R.id.message_image_layout when the block is
    // left. The two later lookups are skipped, and the exception names that view.
    missingId: {
      id = R.id.history_header_layout;
      LinearLayout historyHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyHeaderLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.message_content_textview;
      TextView messageContentTextview = ViewBindings.findChildViewById(rootView, id);
      if (messageContentTextview == null) {
        break missingId;
      }

      id = R.id.message_date_textview;
      TextView messageDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (messageDateTextview == null) {
        break missingId;
      }

      id = R.id.message_image_layout;
      // The result is assigned to CardView, so a view of another class under this id throws
      // ClassCastException rather than taking the break.
      CardView messageImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageImageLayout == null) {
        break missingId;
      }

      id = R.id.message_imageview;
      ImageView messageImageview = ViewBindings.findChildViewById(rootView, id);
      if (messageImageview == null) {
        break missingId;
      }

      id = R.id.message_title_textview;
      TextView messageTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleTextview == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ItemMessageBinding((LinearLayout) rootView, historyHeaderLayout, llContent,
          messageContentTextview, messageDateTextview, messageImageLayout, messageImageview,
          messageTitleTextview);
    }
    // Maps the failed id to its package:id/entry name for the message, so a layout change that
    // drops or renames a view shows up by name at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
