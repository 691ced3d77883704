/*
 * Checks whether the email in the view is already registered and returns a Boolean stream; the
 * incoming Boolean is ignored. The email is read when each value arrives, not when the object is
 * built.
 */
package com.jd.mca.member.widget

import android.content.Context

import com.jd.mca.util.jd.JDLoginUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class RegisterEmailExistFunction(
    private val view: JoinMemberInfoView,
    private val context: Context
) : Function<Boolean, ObservableSource<out Boolean>> {

    override fun apply(it: Boolean): ObservableSource<out Boolean> {
        // An empty email short-circuits to false without calling JDLoginUtil, so
        // RegisterEmailNotExistPredicate would let it pass.
        return if (view.email.isEmpty()) {
            Observable.just(false)
        } else {
            JDLoginUtil.checkEmailExist(context, view.email)
        }
    }

}
