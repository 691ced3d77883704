/*
 * Shows the loading indicator and disables llCartCheckout for each emitted Boolean, whatever its
 * value is.
 */
package com.jd.mca.cart

import com.jd.mca.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

class CartFragmentNoAvailableDeleteLoading(private val fragment: CartFragment) : Consumer<Boolean> {

    override fun accept(it: Boolean) {
        //弹出加载对话框
        (fragment.context as BaseActivity<*>).showLoading()
        fragment.mBinding.cartCheckoutLayout.llCartCheckout.isEnabled = false
    }
}
