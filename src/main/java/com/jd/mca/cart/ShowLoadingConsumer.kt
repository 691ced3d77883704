/*
 * Shows the loading indicator on each Unit event; the cast throws if the fragment's context is not
 * a BaseActivity.
 */
package com.jd.mca.cart

import com.jd.mca.base.BaseActivity

import io.reactivex.rxjava3.functions.Consumer

class ShowLoadingConsumer(private val fragment: CartFragment) : Consumer<Unit> {

    override fun accept(it: Unit) {
        (fragment.context as BaseActivity<*>).showLoading()
    }
}
