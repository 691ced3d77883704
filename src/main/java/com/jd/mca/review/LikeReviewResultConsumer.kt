/*
 * Applies a like or unlike response to the review header. It dismisses the loading indicator. On
 * success it copies the server's like state and count into the shared ReviewEntity and restyles
 * the like label; otherwise it shows the response message as a toast. Because
 * LikeReviewRequestFunction reads this same entity, the next tap toggles from the server's state.
 */
package com.jd.mca.review

import androidx.core.content.ContextCompat
import com.jd.mca.R
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.ReviewEntity
import com.jd.mca.api.entity.UserLikeEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.databinding.ReviewReplyListHeaderLayoutBinding
import com.jd.mca.util.toast
import io.reactivex.rxjava3.functions.Consumer

class LikeReviewResultConsumer(
    private val fragment: ReviewReplyListFragment,
    private val reviewEntity: ReviewEntity,
    private val binding: ReviewReplyListHeaderLayoutBinding
) :
    Consumer<ColorResultEntity<UserLikeEntity>> {
    override fun accept(it: ColorResultEntity<UserLikeEntity>) {
        (fragment.context as? BaseActivity<*>)?.dismissLoading()
        // The loading indicator is dismissed above, before this check, so it closes on both
        // success and failure.
        if (it.success == true) {
            // A successful result with null data leaves the entity and the label untouched.
            it.data?.let { data ->
                reviewEntity.run {
                    isLike = data.isLike
                    likeNum = data.likeNum
                    // Liked uses color_944904 and the icon_liked drawable at the start; otherwise
                    // color_161616 and icon_like, so both states fully reset the view.
                    if (isLike) {
                        binding.tvLike.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.color_944904
                            )
                        )
                        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_liked,
                            0,
                            0,
                            0
                        )
                    } else {
                        binding.tvLike.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.color_161616
                            )
                        )
                        binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_like,
                            0,
                            0,
                            0
                        )
                    }
                    // A positive count is formatted into the label, so likeNum 3 fills the count
                    // string with 3. Zero or below shows the zero-count text instead.
                    if (likeNum > 0) {
                        binding.tvLike.text = fragment.getString(
                            R.string.review_list_helpful_count,
                            likeNum
                        )
                    } else {
                        binding.tvLike.text = fragment.getString(R.string.review_list_helpful_zero)
                    }
                }
            }
        } else {
            (fragment.context as? BaseActivity<*>)?.run {
                // The toast is shown only when the fragment's context is a BaseActivity.
                toast(it.msg)
            }
        }
    }
}
