/*
 * Gives typed access to four views of the item_product_detail_coupon layout, rooted at a
 * FrameLayout: an ImageView, a LinearLayout container, a JdFontTextView and a TextView. The
 * inflate overloads build the tree and pass it to bind, which resolves the children in a fixed
 * order and returns the holder only when all four are found.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.textview.JdFontTextView;

public final class ItemProductDetailCouponBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final ImageView ivFlashSaleIcon;
    public final LinearLayout llPromoContainer;
    public final JdFontTextView tvContent;
    public final TextView tvPromo;

    private ItemProductDetailCouponBinding(FrameLayout rootView, ImageView ivFlashSaleIcon, LinearLayout llPromoContainer, JdFontTextView tvContent, TextView tvPromo) {
        this.rootView = rootView;
        this.ivFlashSaleIcon = ivFlashSaleIcon;
        this.llPromoContainer = llPromoContainer;
        this.tvContent = tvContent;
        this.tvPromo = tvPromo;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemProductDetailCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view to parent only when attache is true; a
     * null parent is fine only when attache is false.
     */
    public static ItemProductDetailCouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attache) {
        View view = inflater.inflate(R.layout.item_product_detail_coupon, parent, false);
        if (attache) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Order is ivFlashSaleIcon, llPromoContainer, tvContent, tvPromo, and a lookup runs only when
     * the ones before it succeeded. For example, with the first two found and tvContent absent, id
     * holds R.id.tvContent when control drops to the throw, and tvPromo is never searched.
     */
    public static ItemProductDetailCouponBinding bind(View rootView) {
        int id;
        id = R.id.ivFlashSaleIcon;
        ImageView ivFlashSaleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivFlashSaleIcon != null) {
            id = R.id.llPromoContainer;
            LinearLayout llPromoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPromoContainer != null) {
                id = R.id.tvContent;
                // tvContent must be a JdFontTextView in this layout; a plain TextView with that id
                // throws ClassCastException here.
                JdFontTextView tvContent = (JdFontTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    id = R.id.tvPromo;
                    TextView tvPromo = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvPromo != null) {
                        return new ItemProductDetailCouponBinding((FrameLayout) rootView, ivFlashSaleIcon, llPromoContainer, tvContent, tvPromo);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
