/*
 * Requests one page of reviews for the list view's SKU, sort type, page and type after showing the
 * loading indicator; the response passes through the loading and refresh consumers and is emitted
 * as the total review count.
 */
package com.jd.mca.review.widget

import android.content.Context

import com.jd.mca.api.ApiFactory
import com.jd.mca.base.BaseActivity

import io.reactivex.rxjava3.core.Observable

class ReviewListFetcher(private val context: Context, private val listView:ReviewListView) : Function1<Boolean, Observable<Int>> {
    override fun invoke(refresh: Boolean): Observable<Int> {
        (context as BaseActivity<*>).showLoading()

        // A refresh restarts at page 1; otherwise the page left by the previous response is
        // requested.
        if (refresh) {
            listView.mPage = 1
        }

        return ApiFactory
                .getInstance()
                .getReviewList(
                        listView.mSkuId,
                        listView.mSortType,
                        listView.mPage,
                        listView.mType
                )
                .doOnNext(ReviewListLoadingConsumer(context))
                .doOnNext(ReviewListRefreshConsumer(listView, refresh))
                .map(ReviewCountMapper)
    }
}
