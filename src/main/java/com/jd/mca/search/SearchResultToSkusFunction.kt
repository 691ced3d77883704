/*
 * Turns one search response into the product list for the next stage, and applies the response's
 * side effects along the way. It rebuilds the adapter's tracking parameters, stamps tracking ids
 * on the stored tags and refreshes them, and updates the promotion view. If the response carries a
 * jump link, it opens that link. It reports search analytics, then emits the product list. When
 * the response has no product list, it shows an error and emits nothing.
 */
package com.jd.mca.search

import android.content.Intent
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.SearchAggregateEntity
import com.jd.mca.main.HomeActivity
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.analytics.ConstructorUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.util.toast
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class SearchResultToSkusFunction(
        private val activity: SearchResultActivity,
        private val pageIndex: Int
) : Function<ColorResultEntity<SearchAggregateEntity>, ObservableSource<out List<AggregateSku>>> {

    override fun apply(result: ColorResultEntity<SearchAggregateEntity>): ObservableSource<out List<AggregateSku>> {
        // Zero batch or promotion ids are tracked as null, and "relate" is "1" only when a
        // corrected phrase exists. The promotion progress view's map is merged in last, so its
        // keys override any with the same name.
        activity.mSkuAdapter.trackParams = (mapOf(
                "keywords" to activity.mKeyword,
                "batchId" to if (activity.mBatchId == 0L) null else activity.mBatchId.toString(),
                "promoId" to if (activity.mPromotionId == 0L) null else activity.mPromotionId.toString(),
                "promoIdsearch" to activity.mSource,
                "source" to activity.mSource,
                "relatekeywords" to activity.phraseKeyword,
                "relate" to if (activity.phraseKeyword.isNotEmpty()) "1" else "0",
                "abTest21" to result.data?.searchABTestValue,
                "abTest25" to result.data?.testFlag
        ).toMutableMap().apply {
            putAll(activity.mBinding.promotionProgressView.trackMap)
        })

        // Here only a null id falls back to "-100", so an empty pvid or logid is kept as "". The
        // tag list is the one the activity already holds, and it is skipped when null.
        activity.mTagList?.forEach {
            it.logid = result.data?.logid ?: "-100"
            it.pvid = result.data?.pvid ?: "-100"
            it.firstcid = result.data?.logMap?.get("firstcid")?.toString() ?: "-100"
            it.secondcid = result.data?.logMap?.get("secondcid")?.toString() ?: "-100"
            it.categoryId = result.data?.logMap?.get("categoryId")?.toString() ?: "-100"
            it.fourthcid = result.data?.logMap?.get("fourthcid")?.toString() ?: "-100"
        }
        activity.updateTag(activity.mTagList.orEmpty())

        activity.updatePromo(result.data?.promo_info)

        val searchJumpLink = result.data?.searchJumpLink ?: ""
        // The jump opens the home activity with the link, but processing carries on and the
        // products are still emitted.
        if (searchJumpLink.isNotEmpty()) {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.putExtra("TAG_URL", result.data?.searchJumpLink)
            intent.putExtra("TAG_JUMP_ACTIVITY_PAGE", true)
            activity.startActivity(intent)
            JDAnalytics.trackEvent("searchgoodslist", "mca_searchgoodslist_Exposure_codeJump", mapOf(
                    "url" to searchJumpLink,
                    "keyword" to activity.mKeyword
            ))
        }

        val skus = result.data?.paragraph

        // The event uses a copy of the adapter's parameters plus the page and the sku ids as one
        // string, for example "[12, 34]", or "null" when there is no list.
        JDAnalytics.trackEvent(activity.pageId, "mca_searchgoodslist_search_result", activity.mSkuAdapter.trackParams.toMutableMap().apply {
            put("page", pageIndex)
            put("skus", "${skus?.map { it.skuId }}")
        })
        // A missing list is reported as 0 results with an empty id array.
        ConstructorUtil.trackSearchResult(activity.mKeyword, skus?.size ?: 0, (skus?.map { it.skuId.toString() }?.toTypedArray() ?: emptyArray()))

        // An empty but non-null list still counts as success. A null list shows the server message
        // as a toast, switches to the error state only on page 1, and emits nothing, so the skus
        // consumer does not run.
        return if (skus != null) {
            activity.mBinding.resultState.updateState(State.SuccessState)
            Observable.just(skus)
        } else {
            activity.toast(result.msg, TOAST_TYPE_ERROR)
            if (pageIndex == 1) {
                activity.mBinding.resultState.updateState(State.ErrorState(activity.getString(R.string.error_network_tips), R.drawable.ic_network_error))
            }
            Observable.empty()
        }
    }

}
