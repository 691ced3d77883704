/*
 * Hides the loading indicator on any result, successful or not; the adapter's context must be a
 * BaseActivity, or the cast fails.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.BaseActivity
import io.reactivex.rxjava3.functions.Consumer

class DismissLoadingConsumer(
    private val adapter: CartSuitAdapter
) : Consumer<ColorResultEntity<Unit>> {

    override fun accept(it: ColorResultEntity<Unit>) {
        (adapter.pContext as BaseActivity<*>).dismissLoading()
    }
    
}
