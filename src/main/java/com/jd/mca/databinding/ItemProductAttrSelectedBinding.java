/*
 * Gives typed access to two TextViews, a divider and a selected-attribute label, inside the
 * item_product_attr_selected layout rooted at a LinearLayout. Inflation always goes through bind,
 * which resolves both children in a fixed order and fails fast when one is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemProductAttrSelectedBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView dividerView;
    public final TextView selectedAttrTextview;

    private ItemProductAttrSelectedBinding(LinearLayout rootView, TextView dividerView, TextView selectedAttrTextview) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.selectedAttrTextview = selectedAttrTextview;
    }

    /**
     * Returns the same view bind received, so after inflate with attache true it is the child
     * already added to parent.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemProductAttrSelectedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductAttrSelectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attache) {
        View view = inflater.inflate(R.layout.item_product_attr_selected, parent, false);
        if (attache) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemProductAttrSelectedBinding bind(View rootView) {
        int id;
        id = R.id.divider_view;
        TextView dividerView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
            id = R.id.selected_attr_textview;
            TextView selectedAttrTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectedAttrTextview != null) {
                // The cast of rootView assumes the layout root is a LinearLayout; binding a root
                // of any other type throws ClassCastException here, after both children were
                // found.
                return new ItemProductAttrSelectedBinding((LinearLayout) rootView, dividerView, selectedAttrTextview);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
