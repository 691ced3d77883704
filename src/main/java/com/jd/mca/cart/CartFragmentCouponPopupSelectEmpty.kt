/*
 * No-op consumer that subscribes a cart request without acting on the emitted CartEntity.
 */
package com.jd.mca.cart

import com.jd.mca.api.entity.CartEntity
import io.reactivex.rxjava3.functions.Consumer

object CartFragmentCouponPopupSelectEmpty : Consumer<CartEntity> {

    override fun accept(entity: CartEntity?) {}
}
