/*
 * Gives typed access to the one TextView, tvContent, inside the item_product_detail_coupon1
 * layout, whose root is a FrameLayout. Both inflate overloads end in bind, which finds that child
 * and pairs it with the root.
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

public final class ItemProductDetailCoupon1Binding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView tvContent;

    private ItemProductDetailCoupon1Binding(FrameLayout rootView, TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemProductDetailCoupon1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is always detached; the view joins parent only when attache is true, so parent
     * must be non-null then.
     */
    public static ItemProductDetailCoupon1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attache) {
        View view = inflater.inflate(R.layout.item_product_detail_coupon1, parent, false);
        if (attache) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemProductDetailCoupon1Binding bind(View rootView) {
        int id;
        id = R.id.tvContent;
        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Casting rootView assumes the layout root is a FrameLayout; a view of another type throws
        // ClassCastException after the child was found.
        return new ItemProductDetailCoupon1Binding((FrameLayout) rootView, tvContent);
    }
}
