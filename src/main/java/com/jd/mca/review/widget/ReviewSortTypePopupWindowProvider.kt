/*
 * Creates a new sort type popup window for the given context each time it is invoked.
 */
package com.jd.mca.review.widget

import android.content.Context

import com.jd.mca.review.popup.ReviewSortTypePopupWindow

class ReviewSortTypePopupWindowProvider(private val context: Context) : Function0<ReviewSortTypePopupWindow> {
    override fun invoke(): ReviewSortTypePopupWindow {
        return ReviewSortTypePopupWindow(context)
    }
}
