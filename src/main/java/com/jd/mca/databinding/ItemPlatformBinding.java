/*
 * Gives typed access to the single ImageView inside the item_platform layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind, which finds
 * the child once and stores it in a public field, so callers read imageView instead of searching
 * the tree again.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemPlatformBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView imageView;

    private ItemPlatformBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPlatformBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPlatformBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attache) {
        // attachToRoot is always false here; parent, if given, only supplies layout params, and
        // the view is added by hand below when attache is true, so a null parent with attache true
        // throws at addView.
        View view = inflater.inflate(R.layout.item_platform, parent, false);
        if (attache) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemPlatformBinding bind(View rootView) {
        int id;
        id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemPlatformBinding((ConstraintLayout) rootView, imageView);
    }
}
