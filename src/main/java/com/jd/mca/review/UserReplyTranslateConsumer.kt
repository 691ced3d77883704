/*
 * Switches one reply row between translated and original text on each emission, relabels the
 * toggle and logs the click. The reply's isOriginalContent flag carries the state. Unlike the
 * header toggle, the text is set even when it is null or empty.
 */
package com.jd.mca.review

import com.jd.mca.R
import com.jd.mca.api.entity.UserReplyEntity
import com.jd.mca.databinding.ItemUserReplyBinding
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer

internal class UserReplyTranslateConsumer(private val item: UserReplyEntity, private val binding: ItemUserReplyBinding, private val adapter: ReviewReplyListFragment.UserReplyAdapter, private val position: Int) : Consumer<Unit> {
    override fun accept(it: Unit) {
        if (!item.isOriginalContent) {
            binding.contentTextview.text = item.originalContent
            binding.tvTranslate.text = adapter.mContext.getString(R.string.review_list_translate)
        } else {
            binding.contentTextview.text = item.content
            binding.tvTranslate.text = adapter.mContext.getString(R.string.review_list_see_original)
        }
        item.isOriginalContent = !item.isOriginalContent
        // translateType uses the flipped flag: 0 for original, 1 for translated. replyType is 1
        // only for row 0 when the adapter holds an Ochama reply.
        JDAnalytics.trackEvent("goodsReviewReplyList", "mca_goodsreview_reply_list_Click_replyTranslate", mapOf("commentId" to item.commentId, "replyId" to item.replyId, "translateType" to if (item.isOriginalContent) 0L else 1L, "replyType" to if (adapter.containsOchamaResponse && position == 0) 1L else 0L))
    }
}
