/*
 * Ignores each emitted string and calls recoverWindowAlpha on the fragment's context, which must
 * be a BaseActivity.
 */
package com.jd.mca.cart

import com.jd.mca.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

class CartFragmentCouponPopupRecover(private val fragment: CartFragment) : Consumer<String> {

    override fun accept(it: String?) {
        (fragment.context as BaseActivity<*>).recoverWindowAlpha()
    }
}
