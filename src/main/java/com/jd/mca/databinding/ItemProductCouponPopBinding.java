/*
 * Gives typed access to the single CouponLeftView inside the item_product_coupon_pop layout, whose
 * root is a LinearLayout. Both inflate overloads inflate the layout and pass the result to bind,
 * which finds that one child and wraps it with the root.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.center.widget.CouponLeftView;

public final class ItemProductCouponPopBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final CouponLeftView viewCouponLeft;

    private ItemProductCouponPopBinding(LinearLayout rootView, CouponLeftView viewCouponLeft) {
        this.rootView = rootView;
        this.viewCouponLeft = viewCouponLeft;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemProductCouponPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached, then adds to parent when attache is true; with attache true a null
     * parent throws at addView.
     */
    public static ItemProductCouponPopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attache) {
        View view = inflater.inflate(R.layout.item_product_coupon_pop, parent, false);
        if (attache) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemProductCouponPopBinding bind(View rootView) {
        int id;
        id = R.id.view_coupon_left;
        CouponLeftView viewCouponLeft = (CouponLeftView) ViewBindings.findChildViewById(rootView, id);
        // A missing view_coupon_left stops binding here with its resource name in the message, so
        // a holder with a null field is never created.
        if (viewCouponLeft == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemProductCouponPopBinding((LinearLayout) rootView, viewCouponLeft);
    }
}
