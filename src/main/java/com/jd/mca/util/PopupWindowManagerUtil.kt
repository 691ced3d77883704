/*
 * One shared PublishSubject signals popup windows to close; only current subscribers receive each
 * signal.
 */
package com.jd.mca.util

import io.reactivex.rxjava3.subjects.PublishSubject

object PopupWindowManagerUtil {

    private val mCloseSubject: PublishSubject<Unit> = PublishSubject.create()

    fun emitCloseWindow() {
        mCloseSubject.onNext(Unit)
    }

    fun toCloseWindow(): PublishSubject<Unit> = mCloseSubject

}
