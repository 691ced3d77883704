/*
 * Keeps only adapter click events whose clicked view has the return_textview id, dropping clicks
 * on every other view.
 */
package com.jd.mca.order

import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import io.reactivex.rxjava3.functions.Predicate

internal object ReturnClickPredicate :
    Predicate<RxBaseQuickAdapter.ClickItem> {
    override fun test(clickItem: RxBaseQuickAdapter.ClickItem): Boolean {
        return clickItem.view.id == R.id.return_textview
    }
}
