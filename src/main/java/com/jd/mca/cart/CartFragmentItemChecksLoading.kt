/*
 * For each (suit, item) index pair, shows the activity's loading indicator and disables
 * llCartCheckout. The indices themselves are not used, and nothing here re-enables the layout.
 */
package com.jd.mca.cart

import com.jd.mca.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

class CartFragmentItemChecksLoading(private val fragment: CartFragment) : Consumer<Pair<Int, Int>> {

    override fun accept(it: Pair<Int, Int>) {
        val activity = fragment.context as BaseActivity<*>
        activity.showLoading()
        fragment.mBinding.cartCheckoutLayout.llCartCheckout.isEnabled = false
    }
}
