/*
 * Chooses which tip the activity shows when the edit dialog reports that a quantity limit was
 * reached.
 */
package com.jd.mca.category

import com.jd.mca.api.entity.CartSku
import com.jd.mca.widget.edit.NumberLimited

import io.reactivex.rxjava3.functions.Consumer

class QuantityEditsLimitListener(private val single: CartSku, private val activity: CategoryResultActivity) : Consumer<NumberLimited> {

    override fun accept(it: NumberLimited) {
        when {
            it.isUpperLimited -> {
                // An upper limit equal to maxBuyUnitNum gives the max tip. Any other upper limit,
                // such as a smaller saleNum, gives the sale-number tip.
                if (it.limitedValue == single.maxBuyUnitNum) {
                    activity.showMaxTip(single)
                } else {
                    activity.showArriveSaleNumTip()
                }
            }
            else -> activity.showMinTip()
        }
    }
}
