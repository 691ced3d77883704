/*
 * Applies a fetched review page to the list view: it records the folded reviews, optionally hides
 * them, and then replaces or appends the list data and updates the load-more state and page
 * counter.
 */
package com.jd.mca.review.widget

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.ReviewEntity
import com.jd.mca.api.entity.ReviewWrapper

import io.reactivex.rxjava3.functions.Consumer

class ReviewListRefreshConsumer(private val listView:ReviewListView, private val refresh:Boolean) : Consumer<ColorResultEntity<ReviewWrapper>> {
    override fun accept(result: ColorResultEntity<ReviewWrapper>) {
        val reviewList: List<ReviewEntity> = result.data?.data ?: emptyList()
        listView.foldReviews = reviewList.filter{ it.fold == true }
        // When collapsed and folded reviews exist, only unfolded ones are shown; for example, 10
        // reviews with 3 folded yields 7.
        val data = if (listView.mCollapse && listView.foldReviews.isNotEmpty()) {
            reviewList.filter{ it.fold != true }
        } else {
            reviewList
        }

        if (refresh) {
            listView.mReviews.clear()
            listView.mReviews.addAll(data)
            listView.mReviewAdapter.setNewData(listView.mReviews)
            listView.binding.reviewRecyclerview.scrollToPosition(0)
        } else {
            listView.mReviews.addAll(data)
        }

        // The unfiltered list is checked, so a page of only folded reviews still counts as
        // non-empty and does not end load-more.
        if (reviewList.isEmpty()) {
            listView.mReviewAdapter.loadMoreEnd(true)
        } else {
            listView.mReviewAdapter.loadMoreComplete()
        }

        listView.mPage += 1
    }
}
