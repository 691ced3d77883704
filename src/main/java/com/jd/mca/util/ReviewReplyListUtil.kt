/*
 * Opens the review reply list for a SKU and comment from the current activity. HomeActivity
 * handles it itself, any other activity starts ReviewReplyListActivity with both ids, and with no
 * current activity nothing happens.
 */
package com.jd.mca.util

import android.content.Intent
import com.jd.mca.main.HomeActivity
import com.jd.mca.review.ReviewReplyListActivity

object ReviewReplyListUtil {
    /**
     * 跳转单品评论讨论列表页
     */
    fun jumpReviewReplyListPage(skuId: Long, commentId: Long) {
        val activity = ActivityManagerUtil.getCurrentActivity()
        if (activity is HomeActivity) {
            activity.jumpReviewReplyListPage(skuId,commentId)
        } else if (activity != null) {
            val intent = Intent(activity, ReviewReplyListActivity::class.java)
            intent.putExtra("TAG_SKU_ID", skuId)
            intent.putExtra("TAG_COMMENT_ID", commentId)
            activity.startActivity(intent)
        }
    }
}
