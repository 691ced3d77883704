/*
 * Requests a fresh cart via getCart(true) on each emitted result. The request is auto-disposed
 * with the fragment and discarded through the no-op consumer. Unlike the coupon path, no scheduler
 * composer is applied.
 */
package com.jd.mca.cart

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.functions.Consumer

class CartFragmentInitRefreshCart(private val fragment: CartFragment) : Consumer<ColorResultEntity<Unit>> {

    override fun accept(it: ColorResultEntity<Unit>) {
        fragment.getCart(true).to(RxUtil.autoDispose(fragment)).subscribe(CartFragmentCouponPopupSelectEmpty)
    }
}
