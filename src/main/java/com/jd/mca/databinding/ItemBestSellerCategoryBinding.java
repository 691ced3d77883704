/*
 * Binds the item_best_seller_category layout, whose ConstraintLayout root holds a title container,
 * a RecyclerView and two text views. The inflate overloads inflate the layout and hand it to bind,
 * while bind checks the four children in a fixed order and throws NullPointerException naming the
 * first missing one. The returned RecyclerView is only located here; adapter or layout manager
 * setup is left to the caller.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemBestSellerCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final RecyclerView rvSku;

    @NonNull
    public final TextView tvSold;

    @NonNull
    public final TextView tvTitle;

    private ItemBestSellerCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle, @NonNull RecyclerView rvSku, @NonNull TextView tvSold,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.rvSku = rvSku;
        this.tvSold = tvSold;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBestSellerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBestSellerCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets inflate build layout params for it, while attaching is left to
        // addView so that bind receives this layout's root.
        View root = inflater.inflate(R.layout.item_best_seller_category, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBestSellerCategoryBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in this order: cl_title, rv_sku, tv_sold, tv_title; whichever fails
        // first ends the block.
        missingId: {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.rv_sku;
            RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
            if (rvSku == null) {
                break missingId;
            }

            id = R.id.tv_sold;
            TextView tvSold = ViewBindings.findChildViewById(rootView, id);
            if (tvSold == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ItemBestSellerCategoryBinding((ConstraintLayout) rootView, clTitle, rvSku,
                    tvSold, tvTitle);
        }
        // For example, a layout with cl_title but no rv_sku leaves id at R.id.rv_sku, so rv_sku is
        // reported even if the later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
