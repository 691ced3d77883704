/*
 * Runs the app login API after registration, but only while CommonUtil reports a logged-in
 * session. The incoming Unit is ignored.
 */
package com.jd.mca.member.widget

import com.jd.mca.api.ApiFactory
import com.jd.mca.util.CommonUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

internal object RegisterLoginFunction : Function<Unit, ObservableSource<out Any>> {

    override fun apply(t: Unit): ObservableSource<out Any> {
        // With no session, a single Unit is emitted instead, so the chain continues without a
        // network call.
        return if (CommonUtil.isLogin()) {
            ApiFactory.instance.loginApp()
        } else {
            Observable.just(Unit)
        }
    }

}
