/*
 * Flips the report-and-block option on each emission. VISIBLE becomes GONE, and any other state,
 * including INVISIBLE, becomes VISIBLE.
 */
package com.jd.mca.review

import android.view.View
import com.jd.mca.databinding.ReviewReplyListHeaderLayoutBinding
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class ReportAndBlockToggleConsumer(private val binding: ReviewReplyListHeaderLayoutBinding) : Consumer<Unit> {
    override fun accept(it: Unit) {
        binding.tvReportAndBlock.visibility = if (binding.tvReportAndBlock.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
