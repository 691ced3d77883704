/*
 * Binds the item_bottom_tab layout, a RelativeLayout root holding two text views and two image
 * views, to public fields. inflate creates the view and passes it to bind, and bind checks the
 * four children in order, building the object only when all are found and otherwise throwing
 * NullPointerException with the missing id's name.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemBottomTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cartCountTextview;

    @NonNull
    public final ImageView mineHintIv;

    @NonNull
    public final ImageView tabImageview;

    @NonNull
    public final TextView tabTextview;

    /**
     * Only bind creates instances, after checking each of the four views for null.
     */
    private ItemBottomTabBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cartCountTextview, @NonNull ImageView mineHintIv,
            @NonNull ImageView tabImageview, @NonNull TextView tabTextview) {
        this.rootView = rootView;
        this.cartCountTextview = cartCountTextview;
        this.mineHintIv = mineHintIv;
        this.tabImageview = tabImageview;
        this.tabTextview = tabTextview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflate so that bind always receives this layout's root, even
        // when a parent is given.
        View root = inflater.inflate(R.layout.item_bottom_tab, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomTabBinding bind(@NonNull View rootView) {
        int id;
        // The order of the checks decides which id is reported when more than one view is missing.
        missingId: {
            id = R.id.cart_count_textview;
            TextView cartCountTextview = ViewBindings.findChildViewById(rootView, id);
            if (cartCountTextview == null) {
                break missingId;
            }

            id = R.id.mine_hint_iv;
            ImageView mineHintIv = ViewBindings.findChildViewById(rootView, id);
            if (mineHintIv == null) {
                break missingId;
            }

            id = R.id.tab_imageview;
            ImageView tabImageview = ViewBindings.findChildViewById(rootView, id);
            if (tabImageview == null) {
                break missingId;
            }

            id = R.id.tab_textview;
            TextView tabTextview = ViewBindings.findChildViewById(rootView, id);
            if (tabTextview == null) {
                break missingId;
            }

            // Casting the root requires it to be a RelativeLayout.
            return new ItemBottomTabBinding((RelativeLayout) rootView, cartCountTextview, mineHintIv,
                    tabImageview, tabTextview);
        }
        // For instance, when cart_count_textview is present but mine_hint_iv is not, id stops at
        // R.id.mine_hint_iv and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
