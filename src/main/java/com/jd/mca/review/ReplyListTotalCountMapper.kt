/*
 * Turns a reply-list result into the total reply count, stores it on the fragment and passes it to
 * updateReviewCount. A missing total counts as 0, and an Ochama reply adds one, so 12 server
 * replies become 13.
 */
package com.jd.mca.review

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.UserReplyWrapper
import io.reactivex.rxjava3.functions.Function

internal class ReplyListTotalCountMapper(private val fragment: ReviewReplyListFragment) : Function<ColorResultEntity<UserReplyWrapper?>, Int> {
    override fun apply(it: ColorResultEntity<UserReplyWrapper?>): Int {
        fragment.mTotalElement = it.data?.totalElements ?: 0
        if (fragment.mOchamaResponse != null) fragment.mTotalElement++
        fragment.updateReviewCount(fragment.mTotalElement)
        return fragment.mTotalElement
    }
}
