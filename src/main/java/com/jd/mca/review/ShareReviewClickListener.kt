/*
 * On tap, builds share info from the review's share link and the SKU name. It then opens the share
 * flow with the fragment's context and page id and tags the event with the SKU id.
 */
package com.jd.mca.review

import android.view.View
import com.jd.mca.api.entity.ReviewDetail
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.share.ShareUtil

class ShareReviewClickListener(
    private val detail: ReviewDetail,
    private val fragment: ReviewReplyListFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        val share = ShareInfo().apply {
            shareLink = detail.commentDetail.shareLink
            shareTitle = detail.skuDetail.skuName
        }
        ShareUtil.share(
            share,
            fragment.context,
            fragment.pageId,
            "goodsReviewReplyList_share",
            mutableMapOf("skuId" to fragment.skuId.toString()),
        )
    }
}
