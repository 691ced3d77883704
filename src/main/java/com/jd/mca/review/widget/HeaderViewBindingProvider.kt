/*
 * Inflates the review list header binding on demand, using the recycler view's parent as layout
 * parent so its layout params resolve, without attaching it there.
 */
package com.jd.mca.review.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.jd.mca.databinding.ReviewListHeaderLayoutBinding

class HeaderViewBindingProvider(private val context: Context, private val listView:ReviewListView) : Function0<ReviewListHeaderLayoutBinding> {
    override fun invoke(): ReviewListHeaderLayoutBinding {
        return ReviewListHeaderLayoutBinding.inflate(
                LayoutInflater.from(context),
                listView.binding.reviewRecyclerview.parent as ViewGroup,
                false
        )
    }
}
