/*
 * A process-wide signal for new-user state changes. Because PublishSubject does not replay,
 * subscribers receive only the emissions made after they subscribe.
 */
package com.jd.mca.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object HomeUtil {
    private val mNewUserStateChangeSubject = PublishSubject.create<Unit>()



    fun emitNewUserStateChanged() {
        mNewUserStateChangeSubject.onNext(Unit)
    }

    fun newUserStateChanged() : Observable<Unit> {
        return mNewUserStateChangeSubject
    }
}
