/*
 * Inflates the review list footer against the recycler view's parent without attaching it, and
 * starts it as GONE so it takes no space until made visible.
 */
package com.jd.mca.review.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jd.mca.R

class ReviewListFooterViewProvider(private val context: Context, private val listView:ReviewListView) : Function0<View> {
    override fun invoke(): View {
        return LayoutInflater
                .from(context)
                .inflate(
                        R.layout.review_list_footer_layout,
                        listView.binding.reviewRecyclerview.parent as ViewGroup,
                        false
                )
                .apply {
                    visibility = View.GONE
                }
    }
}
