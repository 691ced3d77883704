/*
 * Passes a true on as a single true; on false it hides the loading indicator and returns an empty
 * stream, so later steps get no value.
 */
package com.jd.mca.cart

import com.jd.mca.base.BaseActivity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class DismissLoadingFunction(private val fragment: CartFragment) : Function<Boolean, ObservableSource<out Boolean>> {

    override fun apply(it: Boolean): ObservableSource<out Boolean> {
        return if (it) {
            Observable.just(true)
        } else {
            (fragment.context as BaseActivity<*>).dismissLoading()
            // Completing with no item ends the chain here, unlike emitting false.
            Observable.empty()
        }
    }
}
