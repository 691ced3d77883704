/*
 * Takes a (position, coupon) pair, ignores the Int, and stores the coupon on the fragment. It then
 * logs the confirm event and reloads the cart, with the result discarded.
 */
package com.jd.mca.cart

import androidx.lifecycle.LifecycleOwner
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer

class CartFragmentCouponPopupSelect(private val fragment: CartFragment) : Consumer<Pair<Int, CouponEntity>> {

    override fun accept(t: Pair<Int, CouponEntity>) {
        // Assigned first, so the tracked batchId below already reads the newly chosen coupon.
        fragment.mCurrentCoupon = t.second
        //埋点
        JDAnalytics.trackEvent(
            fragment.pageId, "mca_cart_Click_myvouchers_confirmselectvoucher",
            mapOf("batchId" to "${fragment.mCurrentCoupon?.batchId}")
        )
        // Runs through RxUtil's scheduler composer and is auto-disposed with the context's
        // lifecycle, so the context must be a LifecycleOwner.
        fragment.getCart(true).compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(fragment.context as LifecycleOwner))
            .subscribe(CartFragmentCouponPopupSelectEmpty)
    }
}
