/*
 * Reads a flash promotion from a fetched item's promo list and pushes its remaining time into the
 * fragment's basic product view.
 */
package com.jd.mca.product

import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.util.PromotionUtil

import io.reactivex.rxjava3.functions.Consumer

internal class FlashPromoUpdater(private val fragment: ProductDetailFragment) : Consumer<ColorResultEntity<AggregateSku>> {

    @Throws(Exception::class)
    override fun accept(entity: ColorResultEntity<AggregateSku>) {
        val sku = entity.data
        val promo = PromotionUtil.getFlashPromo(sku?.promoList)
        // A null item or a missing flash promotion leaves the view untouched.
        if (sku != null && promo != null) {
            fragment.mBinding.productBasicView.updateRemainingTime(promo.remainingTime)
        }
    }
}
