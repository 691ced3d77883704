/*
 * Error branch of the age-check cleanup: logs, then turns a failure from the delete or the cart
 * reload into a single false, so the stream ends normally instead of erroring.
 */
package com.jd.mca.category

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

internal object CheckAlcoholSkusOnError : Function<Throwable, ObservableSource<out Boolean>> {
    override fun apply(it: Throwable): ObservableSource<out Boolean> {
        Timber.i("---call onnext4")
        return Observable.just(false)
    }
}
