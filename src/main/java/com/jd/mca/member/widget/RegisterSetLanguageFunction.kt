/*
 * Sets the message language through the API, but only while CommonUtil reports a logged-in
 * session. Whatever value arrives is ignored.
 */
package com.jd.mca.member.widget

import com.jd.mca.api.ApiFactory
import com.jd.mca.util.CommonUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

internal object RegisterSetLanguageFunction : Function<Any, ObservableSource<out Any>> {

    override fun apply(it: Any): ObservableSource<out Any> {
        // With no session, a single Unit is emitted instead, so later steps still run without a
        // network call.
        return if (CommonUtil.isLogin()) {
            ApiFactory.instance.setMessageLanguage()
        } else {
            Observable.just(Unit)
        }
    }

}
