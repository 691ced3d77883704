/*
 * Gives typed access to a SkuPromotionDecorationView, a description TextView and an ImageView
 * inside the item_product_promotion_pop layout, rooted at a LinearLayout. Inflation ends in bind,
 * which resolves the three children in a fixed order and throws naming the first absent one.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuPromotionDecorationView;

public final class ItemProductPromotionPopBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final SkuPromotionDecorationView promotionDecorationView;
    public final TextView promotionDescTextview;
    public final ImageView promotionNextIcon;

    private ItemProductPromotionPopBinding(LinearLayout rootView, SkuPromotionDecorationView promotionDecorationView, TextView promotionDescTextview, ImageView promotionNextIcon) {
        this.rootView = rootView;
        this.promotionDecorationView = promotionDecorationView;
        this.promotionDescTextview = promotionDescTextview;
        this.promotionNextIcon = promotionNextIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemProductPromotionPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds to parent only when attache is true; parent must then be
     * non-null.
     */
    public static ItemProductPromotionPopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attache) {
        View view = inflater.inflate(R.layout.item_product_promotion_pop, parent, false);
        if (attache) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Uses the same three id names as ItemProductPromotionBinding, but looks them up inside the
     * tree passed in, so they match only the views of whichever layout that tree came from.
     */
    public static ItemProductPromotionPopBinding bind(View rootView) {
        int id;
        id = R.id.promotion_decoration_view;
        SkuPromotionDecorationView promotionDecorationView = (SkuPromotionDecorationView) ViewBindings.findChildViewById(rootView, id);
        if (promotionDecorationView != null) {
            id = R.id.promotion_desc_textview;
            TextView promotionDescTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (promotionDescTextview != null) {
                id = R.id.promotion_next_icon;
                ImageView promotionNextIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (promotionNextIcon != null) {
                    // Reached only after all three lookups succeed; a missing view at any step
                    // leaves id on that view's resource and falls through to the throw below.
                    return new ItemProductPromotionPopBinding((LinearLayout) rootView, promotionDecorationView, promotionDescTextview, promotionNextIcon);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
