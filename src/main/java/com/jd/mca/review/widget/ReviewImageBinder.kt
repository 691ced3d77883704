/*
 * Wraps an image item view in its ItemReviewImageBinding, so it serves as a view-to-binding
 * function.
 */
package com.jd.mca.review.widget

import android.view.View

import com.jd.mca.databinding.ItemReviewImageBinding

object ReviewImageBinder : (View) -> ItemReviewImageBinding {
    override fun invoke(view: View): ItemReviewImageBinding {
        return ItemReviewImageBinding.bind(view)
    }
}
