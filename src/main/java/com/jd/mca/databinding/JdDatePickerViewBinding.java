/*
 * Holds direct references to the views of the date picker layout, so callers do not have to look
 * them up again. inflate builds the tree from R.layout.jd_date_picker_view and hands its root to
 * bind. bind finds the fifteen child views by ID in a fixed order. It then either builds the
 * binding or throws, naming the first ID it could not find. Every field is final and set once in
 * the private constructor, so a binding always points at the tree it was built from.
 */
package com.jd.mca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.jd.mca.R;

public final class JdDatePickerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cancelTextview;

    @NonNull
    public final ImageView closeImageview;

    @NonNull
    public final RelativeLayout commonTitleLayout;

    @NonNull
    public final TextView confirmTextview;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView dateDivide;

    @NonNull
    public final TextView dateExchanger;

    /**
     * The day, month and year WheelView fields are only exposed here; the binding sets no adapters
     * or listeners on them.
     */
    @NonNull
    public final WheelView dayPicker;

    @NonNull
    public final LinearLayout filterDateLayout;

    @NonNull
    public final RelativeLayout filterTitleLayout;

    @NonNull
    public final TextView fromDate;

    @NonNull
    public final WheelView monthPicker;

    @NonNull
    public final TextView saveTextview;

    @NonNull
    public final TextView toDate;

    @NonNull
    public final WheelView yearPicker;

    /**
     * The constructor is private, so the only way to get an instance is through bind, which has
     * already checked that none of these arguments is null.
     */
    private JdDatePickerViewBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView cancelTextview, @NonNull ImageView closeImageview,
                                    @NonNull RelativeLayout commonTitleLayout,
                                    @NonNull TextView confirmTextview, @NonNull LinearLayout contentLayout,
                                    @NonNull TextView dateDivide, @NonNull TextView dateExchanger,
                                    @NonNull WheelView dayPicker, @NonNull LinearLayout filterDateLayout,
                                    @NonNull RelativeLayout filterTitleLayout, @NonNull TextView fromDate,
                                    @NonNull WheelView monthPicker, @NonNull TextView saveTextview,
                                    @NonNull TextView toDate, @NonNull WheelView yearPicker) {
        this.rootView = rootView;
        this.cancelTextview = cancelTextview;
        this.closeImageview = closeImageview;
        this.commonTitleLayout = commonTitleLayout;
        this.confirmTextview = confirmTextview;
        this.contentLayout = contentLayout;
        this.dateDivide = dateDivide;
        this.dateExchanger = dateExchanger;
        this.dayPicker = dayPicker;
        this.filterDateLayout = filterDateLayout;
        this.filterTitleLayout = filterTitleLayout;
        this.fromDate = fromDate;
        this.monthPicker = monthPicker;
        this.saveTextview = saveTextview;
        this.toDate = toDate;
        this.yearPicker = yearPicker;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JdDatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached anywhere and gets no layout params derived from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JdDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent build LayoutParams for
        // the root, and it returns the root itself rather than the parent. When attachToParent is
        // true, the root is added by hand below, which needs a non-null parent; otherwise addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.jd_date_picker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JdDatePickerViewBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing ID is reported.
        int id;
        // The labeled block gives every failure one exit. A null lookup breaks out with id still
        // holding the failed ID and skips the remaining lookups. For example, if close_imageview
        // is absent, cancel_textview has already been found, id equals R.id.close_imageview, and
        // the other thirteen lookups never run.
        missingId: {
            id = R.id.cancel_textview;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root view itself.
            TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
            if (cancelTextview == null) {
                break missingId;
            }

            id = R.id.close_imageview;
            ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
            if (closeImageview == null) {
                break missingId;
            }

            id = R.id.common_title_layout;
            RelativeLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleLayout == null) {
                break missingId;
            }

            id = R.id.confirm_textview;
            TextView confirmTextview = ViewBindings.findChildViewById(rootView, id);
            if (confirmTextview == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dateDivide;
            TextView dateDivide = ViewBindings.findChildViewById(rootView, id);
            if (dateDivide == null) {
                break missingId;
            }

            id = R.id.dateExchanger;
            TextView dateExchanger = ViewBindings.findChildViewById(rootView, id);
            if (dateExchanger == null) {
                break missingId;
            }

            id = R.id.dayPicker;
            WheelView dayPicker = ViewBindings.findChildViewById(rootView, id);
            if (dayPicker == null) {
                break missingId;
            }

            id = R.id.filter_date_layout;
            LinearLayout filterDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterDateLayout == null) {
                break missingId;
            }

            id = R.id.filter_title_layout;
            RelativeLayout filterTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterTitleLayout == null) {
                break missingId;
            }

            id = R.id.fromDate;
            TextView fromDate = ViewBindings.findChildViewById(rootView, id);
            if (fromDate == null) {
                break missingId;
            }

            id = R.id.monthPicker;
            WheelView monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
                break missingId;
            }

            id = R.id.save_textview;
            TextView saveTextview = ViewBindings.findChildViewById(rootView, id);
            if (saveTextview == null) {
                break missingId;
            }

            id = R.id.toDate;
            TextView toDate = ViewBindings.findChildViewById(rootView, id);
            if (toDate == null) {
                break missingId;
            }

            id = R.id.yearPicker;
            WheelView yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
                break missingId;
            }

            // This line is reached only when all fifteen lookups succeed. The RelativeLayout cast
            // runs last, so a wrong root type shows up only after every child was found.
            return new JdDatePickerViewBinding((RelativeLayout) rootView, cancelTextview,
                    closeImageview, commonTitleLayout, confirmTextview, contentLayout, dateDivide,
                    dateExchanger, dayPicker, filterDateLayout, filterTitleLayout, fromDate,
                    monthPicker, saveTextview, toDate, yearPicker);
        }
        // Turns the numeric ID that failed into its full resource name, so the exception message
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
