/*
 * Checks whether the view's originMobile is already registered and returns a Boolean stream; the
 * incoming Int is ignored. The value is read when each emission arrives.
 */
package com.jd.mca.member.widget

import android.content.Context

import com.jd.mca.util.jd.JDLoginUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class RegisterMobileExistFunction(
    private val view: JoinMemberInfoView,
    private val context: Context
) : Function<Int, ObservableSource<out Boolean>> {

    override fun apply(it: Int): ObservableSource<out Boolean> {
        // An empty originMobile short-circuits to false without calling JDLoginUtil, so
        // RegisterMobileNotExistPredicate would let it pass.
        return if (view.originMobile.isEmpty()) {
            Observable.just(false)
        } else {
            JDLoginUtil.checkMobileExist(context, view.originMobile)
        }
    }

}
