/*
 * Wraps an item view in its ItemReviewBinding, so it serves as a plain view-to-binding function.
 */
package com.jd.mca.review.widget

import android.view.View

import com.jd.mca.databinding.ItemReviewBinding

object ReviewBinder : (View) -> ItemReviewBinding {
    override fun invoke(view: View): ItemReviewBinding {
        return ItemReviewBinding.bind(view)
    }
}
