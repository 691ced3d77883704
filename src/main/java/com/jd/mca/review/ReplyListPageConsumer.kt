/*
 * Merges one fetched page of replies into the fragment's reply list and advances paging. Replies
 * whose ids are in the fragment's recently added set are dropped so they are not shown twice. On
 * refresh the list is rebuilt, with an Ochama reply first when the fragment holds one. Otherwise
 * the page is appended.
 */
package com.jd.mca.review

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.UserReplyEntity
import com.jd.mca.api.entity.UserReplyWrapper
import io.reactivex.rxjava3.functions.Consumer

internal class ReplyListPageConsumer(private val refresh: Boolean, private val fragment: ReviewReplyListFragment) : Consumer<ColorResultEntity<UserReplyWrapper?>> {
    override fun accept(it: ColorResultEntity<UserReplyWrapper?>) {
        val pageReplies: MutableList<UserReplyEntity> = mutableListOf()
        // Skip replies that were already added locally
        it.data?.data?.forEach { replyEntity ->
            if (!fragment.mRecentlyAddedReplyId.contains(replyEntity.replyId)) {
                pageReplies.add(replyEntity)
            }
        }
        if (refresh) {
            fragment.mUserReplies.clear()
            // The Ochama entry is added only on refresh, so it appears once at position 0, and the
            // adapter flag marks that position.
            if (fragment.mOchamaResponse != null) {
                pageReplies.add(0, UserReplyEntity(fragment.mOchamaResponse!!.commentId, fragment.mOchamaResponse!!.replyId, fragment.mOchamaResponse!!.content, fragment.mOchamaResponse!!.originalContent, "Ochama", "", fragment.mOchamaResponse!!.created))
                fragment.mUserReplyAdapter.containsOchamaResponse = true
            }
            fragment.mUserReplies.addAll(pageReplies)
            fragment.mUserReplyAdapter.setNewData(fragment.mUserReplies)
        } else {
            fragment.mUserReplies.addAll(pageReplies)
        }
        // The end of paging is judged on the unfiltered page. A page whose every reply was
        // filtered out still counts as non-empty and increments mPage.
        if (it.data?.data.isNullOrEmpty()) fragment.mUserReplyAdapter.loadMoreEnd(true) else {
            fragment.mUserReplyAdapter.loadMoreComplete()
            fragment.mPage++
        }
    }
}
