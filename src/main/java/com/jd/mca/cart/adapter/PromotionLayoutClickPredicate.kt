/*
 * Passes only clicks on the promotion layout, for filtering a stream of item clicks.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter.ClickItem
import io.reactivex.rxjava3.functions.Predicate

object PromotionLayoutClickPredicate : Predicate<ClickItem> {

    override fun test(clickItem: ClickItem): Boolean {
        return clickItem.view.id == R.id.promotion_layout
    }

}
