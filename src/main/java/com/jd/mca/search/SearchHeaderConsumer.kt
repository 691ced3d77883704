/*
 * Renders the header above one page of search results and then passes that page on to the
 * fragment. It takes a sku list, the same type SearchResultSkusFunction emits, and shows the
 * searched keyword and any corrected phrase keyword in bold dark text. It then decides which of
 * the two messages is visible. Finally it updates the fragment's paging state, hands both the raw
 * and the valid skus to makeSearchResult, and asks for recommendations when needRecommend is set.
 * It holds no state of its own and reads mKeyword, phraseKeyword and needRecommend from the
 * fragment.
 */
package com.jd.mca.search

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import io.reactivex.rxjava3.functions.Consumer

internal class SearchHeaderConsumer(
    private val fragment: SearchResultFragment,
    private val resultHeaderMsg: TextView,
    private val resultCorrectionMsg: TextView,
    private val pageIndex: Int
) : Consumer<List<AggregateSku>> {
    override fun accept(skus: List<AggregateSku>) {
        // Highlight the keyword in bold and dark text inside the header message
        val headerSpan = SpannableString(
            fragment.getString(R.string.search_result_header_msg, fragment.mKeyword)
        ).apply {
            // The keyword is found ignoring case. Both spans share this start and the keyword
            // length, and INCLUSIVE_INCLUSIVE lets them grow if text is inserted at either edge.
            val start = indexOf(fragment.mKeyword, 0, true)
            setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + fragment.mKeyword.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.text_33)),
                start,
                start + fragment.mKeyword.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        if (skus.isEmpty()) {
            resultHeaderMsg.text = headerSpan
            resultHeaderMsg.visibility = View.VISIBLE
        }
        // This branch sets the final visibility. With no phrase keyword, the correction message is hidden,
        // and the header stays visible only for an empty first page.
        if (fragment.phraseKeyword.isNotEmpty()) {
            val span = SpannableString(
                fragment.getString(R.string.search_result_correction_msg, fragment.phraseKeyword)
            ).apply {
                // This applies the same bold, dark emphasis as the header, here to the corrected
                // phrase inside the correction message.
                val start = indexOf(fragment.phraseKeyword, 0, true)
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + fragment.phraseKeyword.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.text_33)),
                    start,
                    start + fragment.phraseKeyword.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            resultCorrectionMsg.text = span
            resultCorrectionMsg.visibility = View.VISIBLE
            resultHeaderMsg.text = headerSpan
            resultHeaderMsg.visibility = View.VISIBLE
        } else {
            resultCorrectionMsg.visibility = View.GONE
            resultHeaderMsg.visibility = if (skus.isEmpty() && pageIndex == 1) View.VISIBLE else View.GONE
        }
        // Skus flagged invalid are dropped here, but makeSearchResult still gets the full list
        // too. With 10 returned skus and 2 invalid, it receives 10 and 8.
        val availableSkus = skus.filterNot { it.invalid }
        if (pageIndex == 1) {
            // Only the first page sets the footer flag. Later pages report a load-more event with
            // their own index instead.
            fragment.mShowFooterIfNeeded = true
        } else {
            fragment.reportLoadMoreEvent(pageIndex)
        }
        // An empty page leaves mPage unchanged. If page 3 comes back empty, mPage stays at 2.
        if (skus.isNotEmpty()) {
            fragment.mPage = pageIndex
        }
        // The last argument is true only for page 1.
        fragment.makeSearchResult(skus, availableSkus, pageIndex == 1)
        if (fragment.needRecommend) {
            fragment.getRecommend()
        }
    }
}
