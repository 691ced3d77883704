/*
 * Gives typed access to the five views of the item_product_attr_value layout, rooted at a
 * FrameLayout: an SkuImageView, its LinearLayout container, a plain View named maskDisable and two
 * TextViews. The inflate overloads build the tree and pass it to bind, which resolves the children
 * one after another and builds the holder only when all five exist.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;
import com.jd.mca.widget.sku.SkuImageView;

public final class ItemProductAttrValueBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final SkuImageView ivAttrImage;
    public final LinearLayout layoutAttrImg;
    public final View maskDisable;
    public final TextView tvAttrImgName;
    public final TextView tvAttrName;

    private ItemProductAttrValueBinding(FrameLayout rootView, SkuImageView ivAttrImage, LinearLayout layoutAttrImg, View maskDisable, TextView tvAttrImgName, TextView tvAttrName) {
        this.rootView = rootView;
        this.ivAttrImage = ivAttrImage;
        this.layoutAttrImg = layoutAttrImg;
        this.maskDisable = maskDisable;
        this.tvAttrImgName = tvAttrImgName;
        this.tvAttrName = tvAttrName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemProductAttrValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view to parent only when attache is true;
     * parent must be non-null in that case.
     */
    public static ItemProductAttrValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attache) {
        View view = inflater.inflate(R.layout.item_product_attr_value, parent, false);
        if (attache) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in order iv_attr_image, layout_attr_img, mask_disable, tv_attr_img_name,
     * tv_attr_name, and each is tried only if the previous one succeeded. id is reassigned before
     * every lookup, so if the first three are found but tv_attr_img_name is missing, the nested
     * ifs fall through and the exception names tv_attr_img_name; tv_attr_name is never looked up.
     */
    public static ItemProductAttrValueBinding bind(View rootView) {
        int id;
        id = R.id.iv_attr_image;
        SkuImageView ivAttrImage = (SkuImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAttrImage != null) {
            id = R.id.layout_attr_img;
            LinearLayout layoutAttrImg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAttrImg != null) {
                id = R.id.mask_disable;
                View maskDisable = ViewBindings.findChildViewById(rootView, id);
                if (maskDisable != null) {
                    id = R.id.tv_attr_img_name;
                    TextView tvAttrImgName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvAttrImgName != null) {
                        id = R.id.tv_attr_name;
                        TextView tvAttrName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvAttrName != null) {
                            return new ItemProductAttrValueBinding((FrameLayout) rootView, ivAttrImage, layoutAttrImg, maskDisable, tvAttrImgName, tvAttrName);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
