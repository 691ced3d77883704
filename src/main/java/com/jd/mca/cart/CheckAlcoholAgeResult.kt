package com.jd.mca.cart

import com.jd.mca.api.entity.ColorResultEntity

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import timber.log.Timber

/**
 * Refreshes the cart after deletion. Success, error and completion all map to false.
 */
class CheckAlcoholAgeResult(private val fragment: CartFragment) : Function<ColorResultEntity<Unit>, ObservableSource<out Boolean>> {

    override fun apply(it: ColorResultEntity<Unit>): ObservableSource<out Boolean> {
        // Only the first false is passed on, so a refresh that emits one cart and then completes
        // yields false once.
        return fragment.getCart(false).flatMap(CheckAlcoholCartToFalse, CheckAlcoholErrorToFalse) {
            Timber.i("---call onnext5")
            Observable.just(false)
        }.take(1)
    }
}
