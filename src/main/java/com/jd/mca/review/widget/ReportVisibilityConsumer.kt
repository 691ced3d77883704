/*
 * Toggles the report and block view on each signal: when it is visible it becomes GONE, and when
 * GONE or INVISIBLE it becomes VISIBLE.
 */
package com.jd.mca.review.widget

import android.view.View

import androidx.core.view.isVisible

import com.jd.mca.databinding.ItemReviewBinding

import io.reactivex.rxjava3.functions.Consumer

import kotlin.Unit

class ReportVisibilityConsumer(
    private val binding: ItemReviewBinding
) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        binding.tvReportAndBlock.visibility = if (binding.tvReportAndBlock.isVisible) View.GONE else View.VISIBLE
    }
}
