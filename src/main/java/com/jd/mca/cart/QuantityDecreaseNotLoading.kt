/*
 * Gate for decrease events that passes one only while the hosting BaseActivity is not loading, so
 * taps during a pending update are dropped.
 */
package com.jd.mca.cart

import com.jd.mca.base.BaseActivity
import io.reactivex.rxjava3.functions.Predicate
import kotlin.Pair

/**
 * 没刷新中
 */
class QuantityDecreaseNotLoading(private val fragment: CartFragment) : Predicate<Pair<Int, Int>> {

    override fun test(it: Pair<Int, Int>): Boolean {
        return !(fragment.context as BaseActivity<*>).isLoading()
    }
}
