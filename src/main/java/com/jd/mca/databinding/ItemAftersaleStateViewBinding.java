/*
 * Binds the item_aftersale_state_view layout to typed references for its RelativeLayout root and
 * seven child views. Both inflate overloads inflate the layout and pass the result to bind, and
 * bind can also be called on a view already inflated from that layout. bind looks up each child by
 * id in a fixed order and builds the object only when every lookup succeeds; otherwise it throws,
 * naming the first id that was not found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemAftersaleStateViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView stateImageview;

    @NonNull
    public final RelativeLayout stateLayout;

    @NonNull
    public final View stateLeftLine;

    @NonNull
    public final TextView stateNameTextview;

    @NonNull
    public final View stateRightLine;

    @NonNull
    public final TextView stateStepName;

    @NonNull
    public final View stateStepView;

    private ItemAftersaleStateViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView stateImageview,
            @NonNull RelativeLayout stateLayout, @NonNull View stateLeftLine,
            @NonNull TextView stateNameTextview, @NonNull View stateRightLine,
            @NonNull TextView stateStepName, @NonNull View stateStepView) {
        this.rootView = rootView;
        this.stateImageview = stateImageview;
        this.stateLayout = stateLayout;
        this.stateLeftLine = stateLeftLine;
        this.stateNameTextview = stateNameTextview;
        this.stateRightLine = stateRightLine;
        this.stateStepName = stateStepName;
        this.stateStepView = stateStepView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAftersaleStateViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAftersaleStateViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching is asked for, so the parent still
        // supplies layout params but inflate returns the layout's own root rather than the parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.item_aftersale_state_view, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAftersaleStateViewBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.state_imageview;
            ImageView stateImageview = ViewBindings.findChildViewById(rootView, id);
            if (stateImageview == null) {
                break missingId;
            }

            id = R.id.state_layout;
            RelativeLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.state_left_line;
            View stateLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (stateLeftLine == null) {
                break missingId;
            }

            id = R.id.state_name_textview;
            TextView stateNameTextview = ViewBindings.findChildViewById(rootView, id);
            if (stateNameTextview == null) {
                break missingId;
            }

            id = R.id.state_right_line;
            View stateRightLine = ViewBindings.findChildViewById(rootView, id);
            if (stateRightLine == null) {
                break missingId;
            }

            id = R.id.state_step_name;
            TextView stateStepName = ViewBindings.findChildViewById(rootView, id);
            if (stateStepName == null) {
                break missingId;
            }

            id = R.id.state_step_view;
            View stateStepView = ViewBindings.findChildViewById(rootView, id);
            if (stateStepView == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw ClassCastException.
            return new ItemAftersaleStateViewBinding((RelativeLayout) rootView, stateImageview,
                    stateLayout, stateLeftLine, stateNameTextview, stateRightLine, stateStepName,
                    stateStepView);
        }
        // For example, if state_left_line is absent, the first two lookups succeed, id stops at
        // R.id.state_left_line, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
