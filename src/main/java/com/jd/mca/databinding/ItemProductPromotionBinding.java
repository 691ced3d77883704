/*
 * Gives typed access to three views of the item_product_promotion layout, rooted at a
 * LinearLayout: a SkuPromotionDecorationView, a description TextView and an ImageView. The inflate
 * overloads create the tree and hand it to bind, which resolves each child in turn and builds the
 * holder only when all three are present.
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

public final class ItemProductPromotionBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final SkuPromotionDecorationView promotionDecorationView;
    public final TextView promotionDescTextview;
    public final ImageView promotionNextIcon;

    private ItemProductPromotionBinding(LinearLayout rootView, SkuPromotionDecorationView promotionDecorationView, TextView promotionDescTextview, ImageView promotionNextIcon) {
        this.rootView = rootView;
        this.promotionDecorationView = promotionDecorationView;
        this.promotionDescTextview = promotionDescTextview;
        this.promotionNextIcon = promotionNextIcon;
    }

    /**
     * Returns the LinearLayout bind was given, which is the view inflate created and, with attache
     * true, already added to parent.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemProductPromotionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attache) {
        View view = inflater.inflate(R.layout.item_product_promotion, parent, false);
        if (attache) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups go promotion_decoration_view, promotion_desc_textview, promotion_next_icon; id is
     * reset before each, so if only promotion_next_icon is missing the message names it, and if
     * the first is missing the later two are never searched.
     */
    public static ItemProductPromotionBinding bind(View rootView) {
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
                    return new ItemProductPromotionBinding((LinearLayout) rootView, promotionDecorationView, promotionDescTextview, promotionNextIcon);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
