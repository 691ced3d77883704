/*
 * Opens the review's report link in a web view on each emission. It then hides the
 * report-and-block option so the menu does not stay open after the choice.
 */
package com.jd.mca.review

import android.view.View
import com.jd.mca.api.entity.ReviewEntity
import com.jd.mca.databinding.ReviewReplyListHeaderLayoutBinding
import com.jd.mca.util.RouterUtil
import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class ReportLinkConsumer(private val reviewEntity: ReviewEntity, private val binding: ReviewReplyListHeaderLayoutBinding) : Consumer<Unit> {
    override fun accept(it: Unit) {
        RouterUtil.goWebview(reviewEntity.reportLink)
        binding.tvReportAndBlock.visibility = View.GONE
    }
}
