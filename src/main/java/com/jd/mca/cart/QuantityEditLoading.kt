/*
 * Runs before a confirmed edit is sent: it shows the activity's loading state and disables the
 * checkout button. The emitted quantity is not used.
 */
package com.jd.mca.cart

import com.jd.mca.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * 设置刷新
 */
class QuantityEditLoading(private val fragment: CartFragment) : Consumer<Int> {

    override fun accept(t: Int) {
        (fragment.context as BaseActivity<*>).showLoading()
        (fragment.mBinding).cartCheckoutLayout.llCartCheckout.isEnabled = false
    }
}
