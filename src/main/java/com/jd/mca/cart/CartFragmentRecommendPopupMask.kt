/*
 * Forwards each Boolean to showWindowMask; a null value throws at the !!.
 */
package com.jd.mca.cart

import io.reactivex.rxjava3.functions.Consumer

class CartFragmentRecommendPopupMask(private val fragment: CartFragment) : Consumer<Boolean> {

    override fun accept(show: Boolean?) = fragment.showWindowMask(show!!)
}
