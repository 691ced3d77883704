/*
 * Binds the item_aftersale_store layout, with its LinearLayout root, to fields for a checkbox and
 * two text views. The inflate overloads create the view and delegate to bind, which finds the
 * three children by id and throws NullPointerException naming the first one it cannot find.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemAftersaleStoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView storeAddressTextview;

    @NonNull
    public final CheckBox storeCheckbox;

    @NonNull
    public final TextView storeNameTextview;

    /**
     * Only bind calls this, after checking that none of the three views is null.
     */
    private ItemAftersaleStoreBinding(@NonNull LinearLayout rootView,
            @NonNull TextView storeAddressTextview, @NonNull CheckBox storeCheckbox,
            @NonNull TextView storeNameTextview) {
        this.rootView = rootView;
        this.storeAddressTextview = storeAddressTextview;
        this.storeCheckbox = storeCheckbox;
        this.storeNameTextview = storeNameTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAftersaleStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAftersaleStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the root gets suitable layout params; attaching
        // happens through addView, so the returned root is the row itself.
        View root = inflater.inflate(R.layout.item_aftersale_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAftersaleStoreBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set, skipping the constructor
        // and reaching the throw below.
        missingId: {
            id = R.id.store_address_textview;
            TextView storeAddressTextview = ViewBindings.findChildViewById(rootView, id);
            if (storeAddressTextview == null) {
                break missingId;
            }

            id = R.id.store_checkbox;
            CheckBox storeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (storeCheckbox == null) {
                break missingId;
            }

            id = R.id.store_name_textview;
            TextView storeNameTextview = ViewBindings.findChildViewById(rootView, id);
            if (storeNameTextview == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemAftersaleStoreBinding((LinearLayout) rootView, storeAddressTextview,
                    storeCheckbox, storeNameTextview);
        }
        // If store_checkbox were missing, id would still hold R.id.store_checkbox, so that name
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
