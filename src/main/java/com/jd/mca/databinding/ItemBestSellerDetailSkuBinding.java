/*
 * Binds the item_best_seller_detail_sku layout, a LinearLayout root with nine children that
 * include the app's own view types JdFontTextView, SkuPriceTextView, NoTouchRecyclerView and
 * ReviewStarView. The inflate overloads create the view and call bind, and bind can also be
 * applied to an existing view of this layout. bind resolves the nine ids in a fixed order and
 * builds the object only when all are present; otherwise it throws NullPointerException with the
 * first missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.review.widget.ReviewStarView;
import com.jd.mca.widget.NoTouchRecyclerView;
import com.jd.mca.widget.textview.JdFontTextView;
import com.jd.mca.widget.textview.SkuPriceTextView;

public final class ItemBestSellerDetailSkuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JdFontTextView basePriceTextview;

    @NonNull
    public final ImageView ivAddToCart;

    @NonNull
    public final ImageView ivSku;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final NoTouchRecyclerView rvPromotion;

    @NonNull
    public final SkuPriceTextView skuPriceView;

    @NonNull
    public final TextView tvSkuName;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final ReviewStarView vReviewStar;

    /**
     * Private, and called only from bind once every lookup has succeeded, so none of the nine
     * fields can be null.
     */
    private ItemBestSellerDetailSkuBinding(@NonNull LinearLayout rootView,
            @NonNull JdFontTextView basePriceTextview, @NonNull ImageView ivAddToCart,
            @NonNull ImageView ivSku, @NonNull ImageView ivTop,
            @NonNull NoTouchRecyclerView rvPromotion, @NonNull SkuPriceTextView skuPriceView,
            @NonNull TextView tvSkuName, @NonNull TextView tvTop,
            @NonNull ReviewStarView vReviewStar) {
        this.rootView = rootView;
        this.basePriceTextview = basePriceTextview;
        this.ivAddToCart = ivAddToCart;
        this.ivSku = ivSku;
        this.ivTop = ivTop;
        this.rvPromotion = rvPromotion;
        this.skuPriceView = skuPriceView;
        this.tvSkuName = tvSkuName;
        this.tvTop = tvTop;
        this.vReviewStar = vReviewStar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBestSellerDetailSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBestSellerDetailSkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params but without attaching, so the LinearLayout
        // root is returned and can be attached separately.
        View root = inflater.inflate(R.layout.item_best_seller_detail_sku, parent, false);
        // Calling with attachToParent true and a null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBestSellerDetailSkuBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, so the constructor runs only when all
        // nine lookups succeed.
        missingId: {
            id = R.id.base_price_textview;
            // The found view is cast to JdFontTextView on assignment, so a plain view under this
            // id throws ClassCastException rather than returning null.
            JdFontTextView basePriceTextview = ViewBindings.findChildViewById(rootView, id);
            if (basePriceTextview == null) {
                break missingId;
            }

            id = R.id.iv_add_to_cart;
            ImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (ivAddToCart == null) {
                break missingId;
            }

            id = R.id.iv_sku;
            ImageView ivSku = ViewBindings.findChildViewById(rootView, id);
            if (ivSku == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.rv_promotion;
            // Like the other custom types here, the view under rv_promotion must be a
            // NoTouchRecyclerView or the assignment fails.
            NoTouchRecyclerView rvPromotion = ViewBindings.findChildViewById(rootView, id);
            if (rvPromotion == null) {
                break missingId;
            }

            id = R.id.sku_price_view;
            SkuPriceTextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
            if (skuPriceView == null) {
                break missingId;
            }

            id = R.id.tv_sku_name;
            TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuName == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            id = R.id.v_review_star;
            ReviewStarView vReviewStar = ViewBindings.findChildViewById(rootView, id);
            if (vReviewStar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ItemBestSellerDetailSkuBinding((LinearLayout) rootView, basePriceTextview,
                    ivAddToCart, ivSku, ivTop, rvPromotion, skuPriceView, tvSkuName, tvTop,
                    vReviewStar);
        }
        // For example, if everything up to tv_sku_name is found but tv_top is missing, id holds
        // R.id.tv_top and only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
