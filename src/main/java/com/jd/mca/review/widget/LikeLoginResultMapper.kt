/*
 * Ignores the boolean it receives and returns the click captured at construction, carrying the
 * click past the login step.
 */
package com.jd.mca.review.widget

import com.jd.mca.base.RxBaseQuickAdapter

import io.reactivex.rxjava3.functions.Function

class LikeLoginResultMapper(
    private val clickItem: RxBaseQuickAdapter.ClickItem
) : Function<Boolean, RxBaseQuickAdapter.ClickItem> {
    override fun apply(it: Boolean): RxBaseQuickAdapter.ClickItem {
        return clickItem
    }
}
