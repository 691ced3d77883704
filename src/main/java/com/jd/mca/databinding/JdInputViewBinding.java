/*
 * Binds the input layout's nine child views directly onto a parent supplied by the caller, rather
 * than onto a root of its own. inflate adds the layout's views into parent and then binds parent
 * itself, so getRoot returns that parent. bind looks the views up in a fixed order and throws,
 * naming the first ID it cannot find. Fields are final and set once in the private constructor.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class JdInputViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout inputButton;

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final TextView inputErrorTips;

    @NonNull
    public final View inputLine;

    @NonNull
    public final LinearLayout inputNationLayout;

    @NonNull
    public final ImageView inputNationLogo;

    @NonNull
    public final TextView inputNationName;

    @NonNull
    public final TextView inputTitle;

    private JdInputViewBinding(@NonNull View rootView, @NonNull LinearLayout contentLayout,
            @NonNull FrameLayout inputButton, @NonNull EditText inputEditText,
            @NonNull TextView inputErrorTips, @NonNull View inputLine,
            @NonNull LinearLayout inputNationLayout, @NonNull ImageView inputNationLogo,
            @NonNull TextView inputNationName, @NonNull TextView inputTitle) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.inputButton = inputButton;
      this.inputEditText = inputEditText;
      this.inputErrorTips = inputErrorTips;
      this.inputLine = inputLine;
      this.inputNationLayout = inputNationLayout;
      this.inputNationLogo = inputNationLogo;
      this.inputNationName = inputNationName;
      this.inputTitle = inputTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Unlike the other bindings, there is no overload without a parent and no attach flag: the
     * layout's views always go into parent.
     */
    @NonNull
    public static JdInputViewBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
      // @NonNull is only an annotation, so a null parent is caught here with the message "parent"
      // before any inflation happens.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      // The two-argument inflate attaches to parent, so the layout's views become children of
      // parent.
      inflater.inflate(R.layout.jd_input_view, parent);
      // parent is bound rather than the value returned by inflate, so the lookups search all of
      // parent's children.
      return bind(parent);
    }

    @NonNull
    public static JdInputViewBinding bind(@NonNull View rootView) {
      // Every child view is required; the first missing ID is reported.
      int id;
      // A failed lookup breaks out with id still set to the failing ID. For example, if
      // input_nation_logo is missing, the first six views have been found and the last two lookups
      // are skipped.
      missingId: {
        id = R.id.content_layout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.inputButton;
        FrameLayout inputButton = ViewBindings.findChildViewById(rootView, id);
        if (inputButton == null) {
          break missingId;
        }

        id = R.id.inputEditText;
        EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
        if (inputEditText == null) {
          break missingId;
        }

        id = R.id.inputErrorTips;
        TextView inputErrorTips = ViewBindings.findChildViewById(rootView, id);
        if (inputErrorTips == null) {
          break missingId;
        }

        id = R.id.inputLine;
        View inputLine = ViewBindings.findChildViewById(rootView, id);
        if (inputLine == null) {
          break missingId;
        }

        id = R.id.input_nation_layout;
        LinearLayout inputNationLayout = ViewBindings.findChildViewById(rootView, id);
        if (inputNationLayout == null) {
          break missingId;
        }

        id = R.id.input_nation_logo;
        ImageView inputNationLogo = ViewBindings.findChildViewById(rootView, id);
        if (inputNationLogo == null) {
          break missingId;
        }

        id = R.id.input_nation_name;
        TextView inputNationName = ViewBindings.findChildViewById(rootView, id);
        if (inputNationName == null) {
          break missingId;
        }

        id = R.id.inputTitle;
        TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
        if (inputTitle == null) {
          break missingId;
        }

        // rootView is stored without a cast, so any view type works as the root as long as all
        // nine children are found under it.
        return new JdInputViewBinding(rootView, contentLayout, inputButton, inputEditText,
            inputErrorTips, inputLine, inputNationLayout, inputNationLogo, inputNationName,
            inputTitle);
      }
      // Resolves the failing numeric ID to its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
