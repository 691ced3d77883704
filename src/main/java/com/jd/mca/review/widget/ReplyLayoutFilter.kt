/*
 * Passes only click events whose clicked view has the reply layout id, dropping clicks on every
 * other view.
 */
package com.jd.mca.review.widget

import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter

import io.reactivex.rxjava3.functions.Predicate

object ReplyLayoutFilter : Predicate<RxBaseQuickAdapter.ClickItem> {
    override fun test(clickItem: RxBaseQuickAdapter.ClickItem): Boolean {
        return clickItem.view.id == R.id.ll_reply
    }
}
