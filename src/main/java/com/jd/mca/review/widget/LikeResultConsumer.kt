/*
 * Applies a like request's result to the review list. It first hides the loading indicator; on
 * success it copies the returned like state and count into the clicked row and redraws the list,
 * otherwise it shows the result message as a toast.
 */
package com.jd.mca.review.widget

import android.content.Context

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.UserLikeEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.util.toast

import io.reactivex.rxjava3.functions.Consumer

class LikeResultConsumer(
    private val context: Context,
    private val view: ReviewListView,
    private val clickItem: RxBaseQuickAdapter.ClickItem
) : Consumer<ColorResultEntity<UserLikeEntity>> {
    override fun accept(it: ColorResultEntity<UserLikeEntity>) {
        (context as BaseActivity<*>).dismissLoading()
        if (it.success == true) {
            val data = it.data
            // A successful result with null data leaves the list unchanged.
            if (data != null) {
                // clickItem.position is used directly as an index into the adapter's data list.
                val entity = view.mReviewAdapter.data[clickItem.position]
                entity.isLike = data.isLike
                entity.likeNum = data.likeNum
                view.mReviewAdapter.notifyDataSetChanged()
            }
        } else {
            context.toast(it.msg)
        }
    }
}
