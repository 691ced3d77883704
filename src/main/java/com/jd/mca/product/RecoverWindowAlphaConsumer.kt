/*
 * Restores the host activity's window alpha on each Unit event; the fragment's context must be a
 * BaseActivity, otherwise the cast throws.
 */
package com.jd.mca.product

import com.jd.mca.base.BaseActivity

import io.reactivex.rxjava3.functions.Consumer

internal class RecoverWindowAlphaConsumer(private val fragment: ProductDetailFragment) : Consumer<Unit> {

    @Throws(Exception::class)
    override fun accept(it: Unit) {
        (fragment.context as BaseActivity<*>).recoverWindowAlpha()
    }
}
