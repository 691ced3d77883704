/*
 * Hides the loading indicator when a reply-list result arrives, whatever the result holds. Nothing
 * happens when the fragment's context is not a BaseActivity.
 */
package com.jd.mca.review

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.UserReplyWrapper
import com.jd.mca.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

internal class ReplyListDismissLoadingConsumer(private val fragment: ReviewReplyListFragment) : Consumer<ColorResultEntity<UserReplyWrapper?>> {
    override fun accept(it: ColorResultEntity<UserReplyWrapper?>) {
        ((fragment.context as? BaseActivity<*>))?.dismissLoading()
    }
}
