/*
 * Binds the item_auto_complete_address layout, a FrameLayout root holding one TextView, through
 * inflate or bind, and bind throws if the text view is absent.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.mca.R;

public final class ItemAutoCompleteAddressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvAddress;

    private ItemAutoCompleteAddressBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAutoCompleteAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAutoCompleteAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached; addView attaches it only when asked, so the value
        // returned is the FrameLayout root and not the parent.
        View root = inflater.inflate(R.layout.item_auto_complete_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAutoCompleteAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            // Reached only when tv_address was found; the root must be a FrameLayout or the cast
            // fails.
            return new ItemAutoCompleteAddressBinding((FrameLayout) rootView, tvAddress);
        }
        // With a single lookup, id can only be R.id.tv_address here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
