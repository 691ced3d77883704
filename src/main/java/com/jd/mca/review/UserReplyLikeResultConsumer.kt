/*
 * Applies a like response to one reply row. On success it copies the server's like state and count
 * into the reply and restyles the like label. On failure it shows the server message as a toast.
 */
package com.jd.mca.review

import android.app.Activity
import androidx.core.content.ContextCompat
import com.jd.mca.R
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.UserLikeEntity
import com.jd.mca.api.entity.UserReplyEntity
import com.jd.mca.databinding.ItemUserReplyBinding
import com.jd.mca.util.toast
import io.reactivex.rxjava3.functions.Consumer

internal class UserReplyLikeResultConsumer(private val adapter: ReviewReplyListFragment.UserReplyAdapter, private val item: UserReplyEntity, private val binding: ItemUserReplyBinding) : Consumer<ColorResultEntity<UserLikeEntity?>> {
    override fun accept(it: ColorResultEntity<UserLikeEntity?>) {
        // Loading is dismissed before the success check, so it also closes on failure responses.
        adapter.activity.dismissLoading()
        if (it.success == true) {
            val data = it.data
            // A successful response with no data leaves both the item and the row unchanged.
            if (data != null) {
                item.isLike = data.isLike
                item.likeNum = data.likeNum
                if (item.isLike) {
                    binding.tvLike.setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_944904))
                    binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_liked, 0, 0, 0)
                } else {
                    binding.tvLike.setTextColor(ContextCompat.getColor(adapter.mContext, R.color.color_161616))
                    binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_like, 0, 0, 0)
                }
                // A likeNum of 3 shows the helpful-count string with 3. A likeNum of 0 or less
                // shows the zero string.
                if (item.likeNum > 0) {
                    binding.tvLike.text = adapter.mContext.getString(R.string.review_list_helpful_count, item.likeNum)
                } else {
                    binding.tvLike.text = adapter.mContext.getString(R.string.review_list_helpful_zero)
                }
            }
        } else {
            (adapter.activity as Activity).toast(it.msg)
        }
    }
}
