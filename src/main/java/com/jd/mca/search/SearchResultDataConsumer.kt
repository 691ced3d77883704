/*
 * Handles each search response on the UI side. It ends the loading indicator and network trace,
 * then forces the list into a single-column, non-grid layout with one fresh header. It stamps
 * tracking ids onto every returned product and copies the response's tags, ids, corrected phrase,
 * recommendation flag and promotion types into shared fields on the activity. Later steps read
 * those fields again: the next page request, the tracking map and the header messages.
 */
package com.jd.mca.search

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.SearchAggregateEntity
import com.jd.mca.util.SystemUtil
import io.reactivex.rxjava3.functions.Consumer

internal class SearchResultDataConsumer(
        private val activity: SearchResultActivity,
        private val viewTypeImageView: ImageView,
        private val resultEditLayout: LinearLayout,
        private val pageIndex: Int
) : Consumer<ColorResultEntity<SearchAggregateEntity>> {

    override fun accept(result: ColorResultEntity<SearchAggregateEntity>) {
        activity.dismissLoading()
        activity.traceNetworkStop()

        // The view-type toggle is hidden on every response, and the edit box gets a fixed 12dp
        // right margin in its place.
        viewTypeImageView.visibility = View.GONE

        resultEditLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            rightMargin = SystemUtil.dip2px(activity, 12f)
        }

        with(activity.mLayoutManager) {
            spanCount = 1
        }

        activity.mSkuAdapter.isGrid = false
        // Old headers are removed before the header is set again, so it is never added twice. The
        // full refresh only runs when something was actually removed.
        if (activity.mSkuAdapter.headerLayoutCount > 0) {
            activity.mSkuAdapter.removeAllHeaderView()
            activity.mSkuAdapter.notifyDataSetChanged()
        }
        activity.mSkuAdapter.setHeaderView(activity.mHeaderView)

        result.data?.let { data ->
            // Missing tracking values fall back to "-100"
            data.paragraph?.let {
                it.forEach { aggregateSku ->
                    aggregateSku.pvid = data.pvid?.takeIf { pvid -> pvid.isNotEmpty() } ?: "-100"
                    aggregateSku.logid = data.logid?.takeIf { logid -> logid.isNotEmpty() } ?: "-100"
                    aggregateSku.firstcid = data.logMap?.get("firstcid")?.toString() ?: "-100"
                    aggregateSku.secondcid = data.logMap?.get("secondcid")?.toString() ?: "-100"
                    aggregateSku.categoryId = data.logMap?.get("categoryId")?.toString() ?: "-100"
                    aggregateSku.fourthcid = data.logMap?.get("fourthcid")?.toString() ?: "-100"
                }
            }
            // The activity fields use "" rather than "-100" for missing ids. The request function
            // sends these values back with the next page.
            activity.mTagList = data.tags
            activity.pvid = data.pvid ?: ""
            activity.logid = data.logid ?: ""
            activity.searchUUid = data.logMap?.get("search_uuid")?.toString()
            activity.phraseKeyword = data.phraseKeyword ?: ""
            activity.needRecommend = data.needRecommend
            activity.promotionSubType = data.promo_info?.promo_sub_type ?: 0
            activity.promotionType = data.promo_info?.promo_type ?: 0
            // The result count may be null here and is passed on unchanged.
            val number = data.Head?.summary?.resultCount
            activity.reportLoadSkuNumberEvent(number, pageIndex)
            data.shareButton?.let {
                // The share button only appears when the link is non-empty. It is never hidden
                // again here.
                if (!it.shareLink.isNullOrEmpty()) {
                    activity.shareInfo = it
                    activity.shareView.visibility = View.VISIBLE
                }
            }
        }
    }

}
