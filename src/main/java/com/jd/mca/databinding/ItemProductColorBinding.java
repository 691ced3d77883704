/*
 * Gives typed access to an ImageView, a plain View named colorMask and an inner RelativeLayout
 * inside the item_product_color layout, whose root is also a RelativeLayout. Inflation ends in
 * bind, which resolves the three children in a fixed order and throws naming the first one it
 * cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemProductColorBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView colorImageview;
    public final View colorMask;
    public final RelativeLayout colorWrapperLayout;

    private ItemProductColorBinding(RelativeLayout rootView, ImageView colorImageview, View colorMask, RelativeLayout colorWrapperLayout) {
        this.rootView = rootView;
        this.colorImageview = colorImageview;
        this.colorMask = colorMask;
        this.colorWrapperLayout = colorWrapperLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemProductColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated detached; it is added to parent only when attache is true, which
     * then needs a non-null parent.
     */
    public static ItemProductColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attache) {
        View view = inflater.inflate(R.layout.item_product_color, parent, false);
        if (attache) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemProductColorBinding bind(View rootView) {
        int id;
        id = R.id.color_imageview;
        ImageView colorImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (colorImageview != null) {
            id = R.id.color_mask;
            View colorMask = ViewBindings.findChildViewById(rootView, id);
            if (colorMask != null) {
                id = R.id.color_wrapper_layout;
                RelativeLayout colorWrapperLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (colorWrapperLayout != null) {
                    // Both the root cast and the color_wrapper_layout lookup expect
                    // RelativeLayout; had color_wrapper_layout been missing, the exception would
                    // name it because id was last set to it.
                    return new ItemProductColorBinding((RelativeLayout) rootView, colorImageview, colorMask, colorWrapperLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
