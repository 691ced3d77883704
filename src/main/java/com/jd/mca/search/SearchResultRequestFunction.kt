/*
 * Builds the search request for a single page. It reads the keyword, filters, sort, tags and
 * tracking ids from fields on the activity, most of which are written by earlier responses.
 */
package com.jd.mca.search

import com.google.gson.Gson
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SearchKey
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.SearchAggregateEntity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class SearchResultRequestFunction(
        private val activity: SearchResultActivity,
        private val pageIndex: Int
) : Function<Unit, ObservableSource<out ColorResultEntity<SearchAggregateEntity>>> {

    override fun apply(t: Unit): ObservableSource<out ColorResultEntity<SearchAggregateEntity>> {
        // Opens the network trace. The data consumer stops it when a response arrives.
        activity.traceNetworkStart()
        // Tag JSON is sent only when mSearchTag is set, and it serializes the tag list stored from
        // the previous response. A dealsId of 0 is sent as null, so no deal filter is applied.
        return ApiFactory.getInstance().search(
                SearchKey(
                        activity.mKeyword,
                        activity.mBatchId,
                        activity.mPromotionId,
                        activity.mCatId
                ),
                pageIndex,
                activity.mFilterCondition,
                activity.mSortType,
                activity.logid,
                pvid = activity.pvid,
                tagCatId = activity.mTagCatId,  //分类 id
                tagBrandId = activity.mTagBrandId, //品牌 id
                secondKey = activity.mSecondKey,
                tags = if (activity.mSearchTag != null) Gson().toJson(activity.mTagList) else null,
                dealsId = if (activity.mDealsId == 0L) null else activity.mDealsId,
                searchUUid = activity.searchUUid
        )
    }

}
