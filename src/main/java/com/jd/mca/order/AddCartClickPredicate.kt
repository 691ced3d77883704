/*
 * Keeps only adapter click events whose clicked view has the add_cart_textview id, dropping clicks
 * on every other view.
 */
package com.jd.mca.order

import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter
import io.reactivex.rxjava3.functions.Predicate

internal object AddCartClickPredicate :
    Predicate<RxBaseQuickAdapter.ClickItem> {
    override fun test(clickItem: RxBaseQuickAdapter.ClickItem): Boolean {
        return clickItem.view.id == R.id.add_cart_textview
    }
}
