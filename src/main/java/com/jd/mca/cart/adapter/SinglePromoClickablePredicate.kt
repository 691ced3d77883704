/*
 * Decides whether a tapped single-promotion entry of the holder's suit may be acted on.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.api.entity.CartSuit
import com.jd.mca.base.RxBaseQuickAdapter.ClickItem
import io.reactivex.rxjava3.functions.Predicate

class SinglePromoClickablePredicate(
    private val adapter: CartSuitAdapter,
    private val holder: CartSuitAdapter.CartSuitViewHolder
) : Predicate<ClickItem> {

    override fun test(clickItem: ClickItem): Boolean {
        val suit = adapter.data[holder.layoutPosition - adapter.headerLayoutCount] as CartSuit
        val promo = suit.singlePromoInfoList[clickItem.position]
        // Needs stock left and skuStatus not 1; saleNum 3 with status 1 returns false.
        return promo.saleNum > 0 && promo.skuStatus != 1
    }
}
