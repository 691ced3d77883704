/*
 * Flips a review row between its translated and original text each time the translate button
 * emits. The reply texts live in shared Ref holders, so each tap reads whatever values they hold
 * at that moment. The item's isOriginalContent flag records which version is on screen and is
 * flipped after the texts are swapped, and the button label is set to the other version.
 */
package com.jd.mca.review.widget

import com.jd.mca.R
import com.jd.mca.api.entity.ReviewEntity
import com.jd.mca.databinding.ItemReviewBinding
import com.jd.mca.util.jd.JDAnalytics

import io.reactivex.rxjava3.functions.Consumer

import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class TranslateToggleConsumer(
    private val item: ReviewEntity,
    private val ochamaReplyOriginal: Ref.ObjectRef<String>,
    private val binding: ItemReviewBinding,
    private val userReplyOriginal: Ref.ObjectRef<String>,
    private val adapter: ReviewListView.ReviewAdapter,
    private val ochamaReply: Ref.ObjectRef<String>,
    private val userReply: Ref.ObjectRef<String>
) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        if(!item.isOriginalContent){
            //原文展示
            if(ochamaReplyOriginal.element.isNotEmpty()){
                binding.tvOchamaReply.text = ochamaReplyOriginal.element
            }
            if(userReplyOriginal.element.isNotEmpty()){
                binding.tvCustomerReply.text = userReplyOriginal.element
            }
            if(!item.originalContent.isNullOrEmpty())
                binding.contentTextview.text = item.originalContent
            binding.tvTranslate.text = adapter.mContext.getString(R.string.review_list_translate)
        }else{
            //翻译展示
            if(ochamaReply.element.isNotEmpty()){
                binding.tvOchamaReply.text = ochamaReply.element
            }
            if(userReply.element.isNotEmpty()){
                binding.tvCustomerReply.text = userReply.element
            }
            if(item.content.isNotEmpty())
                binding.contentTextview.text = item.content
            binding.tvTranslate.text = adapter.mContext.getString(R.string.review_list_see_original)
        }
        // Flipped after the swap, so the analytics event below reports the state now shown.
        item.isOriginalContent = !item.isOriginalContent

        JDAnalytics.trackEvent(
            "goodsreview",
            "mca_goodsreview_Click_reviewTranslate",
            mapOf(
                "commentId" to item.commentId,
                "translateType" to if(item.isOriginalContent) 0L else 1L,
                "skuID" to adapter.skuId
            )
        )

    }
}
