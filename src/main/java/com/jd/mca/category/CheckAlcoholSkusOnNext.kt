/*
 * Value branch of the age-check cleanup: when the cart reload emits, it discards the cart and its
 * Int and emits false, marking that the user declined and the restricted skus were removed.
 */
package com.jd.mca.category

import com.jd.mca.api.entity.CartEntity
import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair
import timber.log.Timber

internal object CheckAlcoholSkusOnNext : Function<Pair<ColorResultEntity<CartEntity>, Int>, ObservableSource<out Boolean>> {
    override fun apply(it: Pair<ColorResultEntity<CartEntity>, Int>): ObservableSource<out Boolean> {
        Timber.i("---call onnext3")
        return Observable.just(false)
    }
}
