/*
 * Ignores the reloaded cart and emits one false, so a successful reload after deleting the listed
 * items still reports the check as not passed.
 */
package com.jd.mca.cart

import com.jd.mca.api.entity.CartEntity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import timber.log.Timber

object CheckAlcoholCartToFalse : Function<CartEntity, ObservableSource<out Boolean>> {
    override fun apply(it: CartEntity): ObservableSource<out Boolean> {
        Timber.i("---call onnext3")
        return Observable.just(false)
    }
}
