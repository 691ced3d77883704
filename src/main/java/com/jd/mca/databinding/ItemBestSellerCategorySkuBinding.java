/*
 * Binds the item_best_seller_category_sku layout, a ConstraintLayout root with two image views, a
 * LinearLayout and three text views. The inflate overloads inflate it and pass it to bind. bind
 * looks up all six children and stops at the first missing id, throwing NullPointerException with
 * that id's resource name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemBestSellerCategorySkuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final ImageView skuImageview;

    @NonNull
    public final TextView tvBasePrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTop;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * all six views are non-null.
     */
    private ItemBestSellerCategorySkuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTop, @NonNull LinearLayout llPrice,
            @NonNull ImageView skuImageview, @NonNull TextView tvBasePrice,
            @NonNull TextView tvPrice, @NonNull TextView tvTop) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.llPrice = llPrice;
        this.skuImageview = skuImageview;
        this.tvBasePrice = tvBasePrice;
        this.tvPrice = tvPrice;
        this.tvTop = tvTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBestSellerCategorySkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBestSellerCategorySkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; the root is attached, if at all, by the addView
        // call below.
        View root = inflater.inflate(R.layout.item_best_seller_category_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBestSellerCategorySkuBinding bind(@NonNull View rootView) {
        int id;
        // Each block below assigns id before its lookup, so a break always carries the id that
        // just failed.
        missingId: {
            id = R.id.iv_top;
            // Each found view is cast to the declared field type on assignment, so a view of
            // another type under this id throws ClassCastException.
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.sku_imageview;
            ImageView skuImageview = ViewBindings.findChildViewById(rootView, id);
            if (skuImageview == null) {
                break missingId;
            }

            id = R.id.tv_base_price;
            TextView tvBasePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBasePrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root.
            return new ItemBestSellerCategorySkuBinding((ConstraintLayout) rootView, ivTop, llPrice,
                    skuImageview, tvBasePrice, tvPrice, tvTop);
        }
        // If iv_top and ll_price were found but sku_imageview was not, id holds R.id.sku_imageview
        // and the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
