/*
 * Opens the image viewer when an image in a review row is tapped. It receives the tapped image
 * index, finds the review behind the holder, and sends all of the row's images, that index and the
 * review's nickname and content as JSON under TAG_DATA.
 */
package com.jd.mca.review.widget

import android.content.Intent

import com.google.gson.Gson
import com.jd.mca.api.entity.ReviewImageWrapper
import com.jd.mca.review.ReviewImageActivity
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.functions.Consumer

internal class ReviewImageClickConsumer(
    private val adapter: ReviewListView.ReviewAdapter,
    private val holder: ReviewListView.ReviewAdapter.ReviewViewHolder
) : Consumer<Int> {
    override fun accept(integer: Int) {
        // layoutPosition counts header rows but data does not; with one header, layout position 3
        // maps to data index 2.
        val entity = adapter.data[holder.layoutPosition - adapter.headerLayoutCount]
        try {
            adapter.mContext.startActivity(Intent(adapter.mContext, ReviewImageActivity::class.java).apply {
                val wrapper = ReviewImageWrapper(holder.imageAdapter.data, integer, entity.nickname, entity.content)
                putExtra("TAG_DATA", Gson().toJson(wrapper))
            })
        } catch (e: Exception) {
            JDAnalytics.trackEvent(
                "goodsdetail",
                "app_error",
                mapOf(
                    "method" to "startActivity_ReviewImageActivity2", "Exception" to e.toString()
                )
            )
        }
    }
}
