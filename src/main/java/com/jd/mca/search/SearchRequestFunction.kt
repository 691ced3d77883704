/*
 * Maps each trigger to the search API call for one page, building the request from the fragment's
 * current keyword, ids, filter, sort, tags and tracking fields. The emitted Unit carries no data
 * and only starts the call.
 */
package com.jd.mca.search

import com.google.gson.Gson
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SearchKey
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.SearchAggregateEntity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

internal class SearchRequestFunction(
    private val fragment: SearchResultFragment,
    private val pageIndex: Int
) : Function<Unit, ObservableSource<ColorResultEntity<SearchAggregateEntity>>> {
    override fun apply(it: Unit): ObservableSource<ColorResultEntity<SearchAggregateEntity>> {
        return ApiFactory.getInstance()
            .search(
                searchKey = SearchKey(
                    key = fragment.mKeyword,
                    batchId = fragment.mBatchId,
                    promotionId = fragment.mPromotionId,
                    categoryId = fragment.mCatId
                ),
                page = pageIndex,
                filtType = fragment.mFilterCondition,
                sortType = fragment.mSortType,
                logid = fragment.logid,
                pvid = fragment.pvid,
                tagCatId = fragment.mTagCatId,
                tagBrandId = fragment.mTagBrandId,
                secondKey = fragment.mSecondKey,
                tags = if (fragment.mSearchTag != null) Gson().toJson(fragment.mTagList) else null,
                dealsId = if (fragment.mDealsId == 0L) null else fragment.mDealsId,
                searchUUid = fragment.searchUUid
            )
    }
}
