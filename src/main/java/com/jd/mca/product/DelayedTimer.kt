/*
 * Turns any upstream item into a one-shot timer that emits a single 0L after 500 milliseconds,
 * ignoring the item itself.
 */
package com.jd.mca.product

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.TimeUnit

internal object DelayedTimer : Function<Any, ObservableSource<Long>> {

    @Throws(Exception::class)
    override fun apply(it: Any): ObservableSource<Long> {
        return Observable.timer(500, TimeUnit.MILLISECONDS)
    }
}
