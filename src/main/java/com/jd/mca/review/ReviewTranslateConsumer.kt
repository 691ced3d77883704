/*
 * Toggles the review header between translated and original text on each emission, updates the
 * toggle label and logs the switch. The review entity's isOriginalContent flag holds the state and
 * is flipped only after the text and label are set.
 */
package com.jd.mca.review

import com.jd.mca.R
import com.jd.mca.api.entity.ReviewEntity
import com.jd.mca.databinding.ReviewReplyListHeaderLayoutBinding
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class ReviewTranslateConsumer(private val reviewEntity: ReviewEntity, private val binding: ReviewReplyListHeaderLayoutBinding, private val fragment: ReviewReplyListFragment) : Consumer<Unit> {
    override fun accept(it: Unit) {
        // From translated to original, the original text is shown only if it is non-empty, and the
        // label offers translate. Otherwise the translated content is restored and the label
        // offers see original. An empty text leaves the view unchanged.
        if (!reviewEntity.isOriginalContent) {
            if (!reviewEntity.originalContent.isNullOrEmpty()) binding.contentTextview.setText(reviewEntity.originalContent)
            binding.tvTranslate.text = fragment.getString(R.string.review_list_translate)
        } else {
            if (reviewEntity.content.isNotEmpty()) binding.contentTextview.setText(reviewEntity.content)
            binding.tvTranslate.text = fragment.getString(R.string.review_list_see_original)
        }
        reviewEntity.isOriginalContent = !reviewEntity.isOriginalContent
        // translateType is read after the flip: 1 when the translation is now shown, 0 for the
        // original. The params map is null when pageParams is null.
        JDAnalytics.trackEvent(fragment.pageId, "mca_goodsreview_reply_list_Click_reviewTranslate", fragment.pageParams?.plus("translateType" to if (!reviewEntity.isOriginalContent) 1 else 0))
    }
}
