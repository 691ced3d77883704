/*
 * Validates the view's current password through JDLoginUtil.checkPasswordFormat and ignores the
 * incoming Boolean. Its String result matches the input type that RegisterAccountConsumer and
 * RegisterSuccessFunction accept.
 */
package com.jd.mca.member.widget

import android.content.Context

import com.jd.mca.util.jd.JDLoginUtil

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class RegisterPasswordFormatFunction(
    private val context: Context,
    private val view: JoinMemberInfoView
) : Function<Boolean, ObservableSource<out String>> {

    override fun apply(it: Boolean): ObservableSource<out String> {
        return JDLoginUtil.checkPasswordFormat(context, view.password)
    }

}
