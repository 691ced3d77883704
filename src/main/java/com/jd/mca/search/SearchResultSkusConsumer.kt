/*
 * Updates the screen once a page of products has been extracted. It builds the header message, and
 * when present the corrected-phrase message, each with its keyword shown bold and colored. It then
 * records paging state, hands the products to the activity, and starts a recommendation load when
 * the response asked for one. phraseKeyword and needRecommend are read from the activity, so they
 * reflect whatever the data consumer last stored.
 */
package com.jd.mca.search

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import io.reactivex.rxjava3.functions.Consumer

internal class SearchResultSkusConsumer(
        private val activity: SearchResultActivity,
        private val resultHeaderMsg: TextView,
        private val resultCorrectionMsg: TextView,
        private val pageIndex: Int
) : Consumer<List<AggregateSku>> {

    override fun accept(skus: List<AggregateSku>) {

        val headerMsg = activity.getString(R.string.search_result_header_msg, activity.mKeyword)
        val headerSpanText = SpannableString(headerMsg)
        // The keyword is found ignoring case, and the bold and color spans cover exactly its
        // length.
        val keywordStart = headerSpanText.indexOf(activity.mKeyword, 0, true)
        headerSpanText.setSpan(StyleSpan(Typeface.BOLD), keywordStart, keywordStart + activity.mKeyword.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        headerSpanText.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_33)), keywordStart, keywordStart + activity.mKeyword.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // An empty page shows the plain "results for keyword" header.
        if (skus.isEmpty()) {
            resultHeaderMsg.text = headerSpanText
            resultHeaderMsg.visibility = View.VISIBLE
        }

        // With a corrected phrase both messages show; otherwise both are hidden, except the
        // empty-result header set above for page 1.
        if (activity.phraseKeyword.isNotEmpty()) {
            val correctionMsg = activity.getString(R.string.search_result_correction_msg, activity.phraseKeyword)
            val correctionSpanText = SpannableString(correctionMsg)
            val phraseStart = correctionSpanText.indexOf(activity.phraseKeyword, 0, true)
            correctionSpanText.setSpan(StyleSpan(Typeface.BOLD), phraseStart, phraseStart + activity.phraseKeyword.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            correctionSpanText.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.text_33)), phraseStart, phraseStart + activity.phraseKeyword.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            resultCorrectionMsg.text = correctionSpanText
            resultCorrectionMsg.visibility = View.VISIBLE

            resultHeaderMsg.text = headerSpanText
            resultHeaderMsg.visibility = View.VISIBLE
        } else {
            resultCorrectionMsg.visibility = View.GONE
            // Example: with no correction, page 2 returning nothing hides the header, while page 1
            // returning nothing keeps the header set above.
            if (skus.isNotEmpty() || pageIndex > 1) {
                resultHeaderMsg.visibility = View.GONE
            }
        }

        // Products marked invalid are passed on separately, alongside the full list.
        val validSkus = skus.filter { !it.invalid }

        // Only later pages report a load-more event. Page 1 re-enables the footer instead.
        if (pageIndex == 1) {
            activity.mShowFooterIfNeeded = true
        } else {
            activity.reportLoadMoreEvent(pageIndex)
        }

        // An empty page leaves mPage unchanged, so the page counter does not move past the last
        // page that had results.
        if (skus.isNotEmpty()) {
            activity.mPage = pageIndex
        }

        // The last argument tells the activity whether this is the first page.
        activity.makeSearchResult(skus, validSkus, pageIndex == 1)

        if (activity.needRecommend) {
            activity.getRecommend()
        }

        // The overall trace stops after every page, including empty ones.
        activity.traceStop()
    }

}
