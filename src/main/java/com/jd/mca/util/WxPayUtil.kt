/*
 * Relays payment results through one shared PublishSubject (true for success, false for failure),
 * which reaches only subscribers present when a result is emitted.
 */
package com.jd.mca.util

import io.reactivex.rxjava3.subjects.PublishSubject

object WxPayUtil {

    private val payResultSubject = PublishSubject.create<Boolean>()

    fun emitPaySuccess() {
        payResultSubject.onNext(true)
    }
    fun emitPayFail() {
        payResultSubject.onNext(false)
    }

    fun payResultSubject(): PublishSubject<Boolean> {
        return payResultSubject
    }
}
