/*
 * Turns a cart reload error into a single false, so a failed reload ends the age check just as a
 * successful one does.
 */
package com.jd.mca.cart

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import timber.log.Timber

object CheckAlcoholErrorToFalse : Function<Throwable, ObservableSource<out Boolean>> {
    override fun apply(it: Throwable): ObservableSource<out Boolean> {
        Timber.i("---call onnext4")
        return Observable.just(false)
    }

}
