/*
 * Turns one search API response into that page's sku list, after running several side effects. It
 * refreshes the adapter's tracking parameters, stamps tags with log identifiers, updates the tag
 * and promotion UI, follows a jump link if the response has one, and reports the result to
 * JDAnalytics and ConstructorUtil. A missing paragraph yields an empty Observable, so nothing goes
 * downstream for that page. Otherwise the list is emitted once and the result state switches to
 * success.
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
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class SearchResultSkusFunction(
    private val fragment: SearchResultFragment,
    private val pageIndex: Int
) : Function<ColorResultEntity<SearchAggregateEntity>, ObservableSource<List<AggregateSku>>> {

    override fun apply(searchResult: ColorResultEntity<SearchAggregateEntity>): ObservableSource<List<AggregateSku>> {
        fragment.mSkuAdapter.apply {
            // Zero batch or promotion ids become null. "relate" is "1" only when a corrected
            // phrase keyword exists.
            val params = mutableMapOf<String, Any?>(
                "keywords" to fragment.mKeyword,
                "batchId" to if (fragment.mBatchId == 0L) null else fragment.mBatchId.toString(),
                "promoId" to if (fragment.mPromotionId == 0L) null else fragment.mPromotionId.toString(),
                "promoIdsearch" to fragment.mSource,
                "source" to fragment.mSource,
                "relatekeywords" to fragment.phraseKeyword,
                "relate" to if (fragment.phraseKeyword.isNullOrEmpty()) "0" else "1",
                "abTest21" to searchResult?.data?.searchABTestValue,
                "abTest25" to searchResult?.data?.testFlag,
            )
            // Entries from the promotion progress view are merged last, so they replace any keys
            // above with the same name.
            params.putAll(fragment.mBinding.promotionProgressView.trackMap)
            trackParams = params
        }
        fragment.mTagList?.onEach {
            // Any identifier missing from the response becomes "-100". logMap values are converted
            // with toString.
            it.logid = searchResult?.data?.logid ?: "-100"
            it.pvid = searchResult?.data?.pvid ?: "-100"
            it.firstcid = searchResult?.data?.logMap?.get("firstcid")?.toString() ?: "-100"
            it.secondcid = searchResult?.data?.logMap?.get("secondcid")?.toString() ?: "-100"
            it.categoryId = searchResult?.data?.logMap?.get("categoryId")?.toString() ?: "-100"
            it.fourthcid = searchResult?.data?.logMap?.get("fourthcid")?.toString() ?: "-100"
        }
        fragment.updateTag(fragment.mTagList ?: emptyList())
        fragment.updatePromo(searchResult?.data?.promo_info)
        // 码跳转
        val searchJumpLink = searchResult?.data?.searchJumpLink ?: ""
        if (searchJumpLink.isNotEmpty()) {
            // A non-empty jump link first emits the fragment on the back-click subject and then
            // navigates. Inside HomeActivity it calls searchJumpPage directly; anywhere else it
            // starts HomeActivity with the link and a jump flag. Processing continues afterwards,
            // and the sku list is still returned.
            fragment.mBackClickSubject.onNext(fragment)
            // This step is skipped when the fragment has no context.
            fragment.context?.let { context ->
                JDAnalytics.trackEvent(
                    "searchgoodslist",
                    "mca_searchgoodslist_Exposure_codeJump",
                    mapOf("url" to searchJumpLink, "keyword" to fragment.mKeyword)
                )
                if (context is HomeActivity) {
                    searchResult?.data?.searchJumpLink?.let { context.searchJumpPage(it) }
                } else {
                    val intent = Intent(fragment.requireContext(), HomeActivity::class.java)
                    intent.putExtra("TAG_URL", searchResult?.data?.searchJumpLink)
                    intent.putExtra("TAG_JUMP_ACTIVITY_PAGE", true)
                    fragment.startActivity(intent)
                }
            }
        }
        // 埋点查询结束
        val searchSkuResult = searchResult?.data?.paragraph
        JDAnalytics.trackEvent(
            fragment.pageId,
            "mca_searchgoodslist_search_result",
            fragment.mSkuAdapter.trackParams.toMutableMap().apply {
                this["page"] = pageIndex
                // A null paragraph is logged as the text "null". Skus 11 and 12 give "[11, 12]".
                this["skus"] = searchSkuResult?.map { it.skuId }.toString()
            }
        )
        ConstructorUtil.trackSearchResult(
            fragment.mKeyword,
            searchSkuResult?.size ?: 0,
            searchSkuResult?.map { it.skuId.toString() }?.toTypedArray() ?: emptyArray()
        )
        return when (val skuList = searchSkuResult) {
            null -> {
                fragment.toast(searchResult.msg, TOAST_TYPE_ERROR)
                // Only a failed first page replaces the result area with the network error state.
                // Later pages show just the toast.
                if (pageIndex == 1) {
                    fragment.mBinding.resultState.updateState(
                        State.ErrorState(fragment.getString(R.string.error_network_tips), R.drawable.ic_network_error)
                    )
                }
                Observable.empty()
            }
            else -> {
                fragment.mBinding.resultState.updateState(
                    State.SuccessState
                )
                Observable.just(skuList)
            }
        }
    }
}
