/*
 * Gives typed access to the label TextView and the value RecyclerView inside the item_product_attr
 * layout, whose root is a LinearLayout. The inflate overloads create the tree and hand it to bind,
 * which checks each required child in turn and either builds the holder or throws naming the first
 * missing one.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemProductAttrBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView attrTextview;
    public final RecyclerView attrValueRecyclerview;

    private ItemProductAttrBinding(LinearLayout rootView, TextView attrTextview, RecyclerView attrValueRecyclerview) {
        this.rootView = rootView;
        this.attrTextview = attrTextview;
        this.attrValueRecyclerview = attrValueRecyclerview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemProductAttrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductAttrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attache) {
        // Inflates detached and attaches only when attache is true, so parent may be null only
        // when attache is false.
        View view = inflater.inflate(R.layout.item_product_attr, parent, false);
        if (attache) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemProductAttrBinding bind(View rootView) {
        int id;
        id = R.id.attr_textview;
        TextView attrTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (attrTextview != null) {
            id = R.id.attr_value_recyclerview;
            RecyclerView attrValueRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (attrValueRecyclerview != null) {
                return new ItemProductAttrBinding((LinearLayout) rootView, attrTextview, attrValueRecyclerview);
            }
        }
        // Reached when either lookup failed; id still holds the last id tried, so if attr_textview
        // exists but attr_value_recyclerview does not, the message names the recyclerview.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
