/*
 * Passes only clicks on a suit row's expand layout, for filtering a stream of item clicks.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter.ClickItem
import io.reactivex.rxjava3.functions.Predicate

object ExpandLayoutClickPredicate : Predicate<ClickItem> {

    override fun test(clickItem: ClickItem): Boolean {
        return clickItem.view.id == R.id.item_cart_suit_expandLayout
    }

}
