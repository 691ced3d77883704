/*
 * Passes only clicks on the decrease-quantity image, so a click stream can be filtered down to
 * that button.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter.ClickItem
import io.reactivex.rxjava3.functions.Predicate

object DecreaseQuantityClickPredicate : Predicate<ClickItem> {

    override fun test(clickItem: ClickItem): Boolean {
        return clickItem.view.id == R.id.decrease_quantity_imageview
    }

}
