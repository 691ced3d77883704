/*
 * Shows llBottomPickupProgress only when three conditions hold: a positive free-pickup amount is
 * still needed, abTest is "B", and getWarehouseId() returns null. It never hides the view.
 */
package com.jd.mca.cart

import android.view.View
import com.jd.mca.util.CommonUtil
import io.reactivex.rxjava3.functions.Consumer

class CartFragmentRecommendPopupBottomProgress(private val fragment: CartFragment) : Consumer<Unit> {

    override fun accept(it: Unit) {
        // A null cart or a null amount counts as 0, which fails the > 0 check.
        val amountNeed = fragment.cart?.freePickupAmountNeed ?: 0f
        if (amountNeed > 0 && fragment.cart?.abTest == "B" && CommonUtil.getWarehouseId() == null) {
            fragment.mBinding.llBottomPickupProgress.visibility = View.VISIBLE
        }
    }
}
