/*
 * Persists a red-point flag under one preference key and replays it through a BehaviorSubject, so
 * late subscribers get the latest value; getLanguageRedPointStatus derives the flag, then
 * emitRedPoint stores and broadcasts it.
 */
package com.jd.mca.util

import android.content.Context
import com.jd.mca.JDApplication
import com.jd.mca.base.AppPreferences
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

object LanguageRedPointUtil {

    private val redPointEmitter = BehaviorSubject.create<Boolean>()

    fun redPointChange(): Observable<Boolean> {
        return redPointEmitter
    }

    fun emitRedPoint(status: Boolean) {
        AppPreferences.preferences.put("symbol_red_point_17", status)
        redPointEmitter.onNext(status)
    }


    fun getLanguageRedPointStatus() {
        val version = SystemUtil.getVersionName(JDApplication.getInstance() as Context)
        // Defaults to true when nothing is stored; because the result is written back, a launch on
        // a non-1.7 version stores false, which then stays.
        val status = AppPreferences.preferences.getBoolean("symbol_red_point_17", true)
        // The red point is only shown for 1.7.x versions
        val isShowRedPoint = version.startsWith("1.7") && status
        emitRedPoint(isShowRedPoint)

    }


}
