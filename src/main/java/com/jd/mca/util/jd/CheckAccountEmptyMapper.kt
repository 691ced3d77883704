/*
 * Ignores its input and checks the captured account instead. A non-empty account yields one Unit;
 * an empty one pushes true to mAccountEmptySubject and yields an empty source.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class CheckAccountEmptyMapper(
    private val account: String
) : Function<String, ObservableSource<out Unit>> {

    override fun apply(it: String): ObservableSource<out Unit> {
        return if (account.isNotEmpty()) Observable.just(Unit) else {
            JDLoginUtil.mAccountEmptySubject.onNext(true)
            Observable.empty()
        }
    }
}
