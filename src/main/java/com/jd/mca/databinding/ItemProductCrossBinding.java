/*
 * Gives typed access to a title and a content TextView inside the item_product_cross layout,
 * rooted at a FrameLayout. The inflate overloads create the tree and hand it to bind, which checks
 * both children and builds the holder only when both are present.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemProductCrossBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView tvCrossContent;
    public final TextView tvCrossTitle;

    private ItemProductCrossBinding(FrameLayout rootView, TextView tvCrossContent, TextView tvCrossTitle) {
        this.rootView = rootView;
        this.tvCrossContent = tvCrossContent;
        this.tvCrossTitle = tvCrossTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attach, so the caller must add the returned root to a container itself
     * if it is to be shown.
     */
    public static ItemProductCrossBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductCrossBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attache) {
        View view = inflater.inflate(R.layout.item_product_cross, parent, false);
        if (attache) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Content is looked up before title; if tv_cross_content is missing the title is never
     * searched, and id names tv_cross_content in the exception.
     */
    public static ItemProductCrossBinding bind(View rootView) {
        int id;
        id = R.id.tv_cross_content;
        TextView tvCrossContent = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCrossContent != null) {
            id = R.id.tv_cross_title;
            TextView tvCrossTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCrossTitle != null) {
                return new ItemProductCrossBinding((FrameLayout) rootView, tvCrossContent, tvCrossTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
