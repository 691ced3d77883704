package com.jd.mca.search

import com.google.gson.Gson
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SearchKey
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.SearchAggregateEntity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

/**
 * Turns each trigger into one search request for the fixed pageIndex, reading the fragment's
 * current filters and tracking ids when apply runs.
 */
internal class SearchRequestFunction(
    private val fragment: SearchResultFragment,
    private val pageIndex: Int
) : Function<Unit, ObservableSource<ColorResultEntity<SearchAggregateEntity>>> {
    override fun apply(it: Unit): ObservableSource<ColorResultEntity<SearchAggregateEntity>> {
        // Tag trace info is sent only when mSearchTag is set, serialized from mTagList; an
        // mDealsId of 0 is sent as null, meaning no promo id.
        return ApiFactory.getInstance()
            .search(
                key = SearchKey(
                    k = fragment.mKeyword,
                    bs = fragment.mBatchId,
                    sc = fragment.mPromotionId,
                    cat_id = fragment.mCatId
                ),
                page = pageIndex,
                filterCondition = fragment.mFilterCondition,
                sortType = fragment.mSortType,
                r = fragment.logid,
                pvid = fragment.pvid,
                ctlg = fragment.mTagCatId,
                brand = fragment.mTagBrandId,
                query = fragment.mSecondKey,
                batchTraceInfoDto = if (fragment.mSearchTag != null) Gson().toJson(fragment.mTagList) else null,
                promoId = if (fragment.mDealsId == 0L) null else fragment.mDealsId,
                uuid = fragment.searchUUid
            )
    }
}
