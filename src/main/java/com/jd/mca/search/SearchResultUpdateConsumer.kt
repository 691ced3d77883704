/*
 * Applies a fresh search response to the fragment. It dismisses loading, forces single-column list
 * mode, re-attaches the header view and stamps each sku with tracking identifiers. It also copies
 * response fields into fragment state that SearchRequestFunction, SearchResultSkusFunction and
 * SearchHeaderConsumer read.
 */
package com.jd.mca.search

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.SearchAggregateEntity
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.functions.Consumer

internal class SearchResultUpdateConsumer(
    private val fragment: SearchResultFragment,
    private val viewTypeImageview: ImageView,
    private val resultEditLayout: LinearLayout,
    private val pageIndex: Int
) : Consumer<ColorResultEntity<SearchAggregateEntity>> {
    override fun accept(result: ColorResultEntity<SearchAggregateEntity>) {
        fragment.dismissLoading()
        viewTypeImageview.visibility = View.GONE
        (resultEditLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            rightMargin = SystemUtil.dip2px(fragment.requireContext(), 12f)
            resultEditLayout.layoutParams = this
        }
        // Each response resets the list to one column with the grid flag off, whatever layout was
        // in use before.
        fragment.mLayoutManager.spanCount = 1
        fragment.mSkuAdapter.isGrid = false
        if (fragment.mSkuAdapter.headerLayoutCount > 0) {
            fragment.mSkuAdapter.removeAllHeaderView()
            fragment.mSkuAdapter.notifyDataSetChanged()
        }
        fragment.mSkuAdapter.setHeaderView(fragment.mHeaderView)
        val searchResult = result.data
        // A response with null data leaves all fragment state from the previous response
        // unchanged.
        if (searchResult != null) {
            searchResult.paragraph?.forEach {
                it.apply {
                    // A null or empty pvid or logid becomes "-100", and so does each missing
                    // logMap entry.
                    pvid = searchResult.pvid.let { if (it.isNullOrEmpty()) "-100" else it }
                    logid = searchResult.logid.let { if (it.isNullOrEmpty()) "-100" else it }
                    firstcid = searchResult.logMap?.get("firstcid")?.toString() ?: "-100"
                    secondcid = searchResult.logMap?.get("secondcid")?.toString() ?: "-100"
                    categoryId = searchResult.logMap?.get("categoryId")?.toString() ?: "-100"
                    fourthcid = searchResult.logMap?.get("fourthcid")?.toString() ?: "-100"
                }
            }
            // mTagList, pvid, logid and searchUUid set here are sent with the next request built
            // by SearchRequestFunction. phraseKeyword and needRecommend drive
            // SearchHeaderConsumer.
            fragment.mTagList = searchResult.tags
            fragment.pvid = searchResult.pvid ?: ""
            fragment.logid = searchResult.logid ?: ""
            // searchUUid stays null when logMap or its search_uuid entry is missing.
            fragment.searchUUid = searchResult.logMap?.get("search_uuid")?.toString()
            fragment.phraseKeyword = searchResult.phraseKeyword ?: ""
            fragment.needRecommend = searchResult.needRecommend
            fragment.promotionSubType = searchResult.promo_info?.promo_sub_type ?: 0
            fragment.promotionType = searchResult.promo_info?.promo_type ?: 0
            val total = searchResult.Head?.summary?.resultCount
            fragment.reportLoadSkuNumberEvent(total, pageIndex)
            // This is the only place the share icon is made visible, and only for a non-empty
            // link. A later response without a link does not hide it here.
            searchResult.shareButton?.let {
                if (!it.shareLink.isNullOrEmpty()) {
                    fragment.shareInfo = it
                    fragment.mBinding.searchResultTitleLayout.shareImageview.visibility =
                        View.VISIBLE
                }
            }
        }
    }
}
