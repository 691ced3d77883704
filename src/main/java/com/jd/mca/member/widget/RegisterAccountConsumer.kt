/*
 * Starts registration through JDLoginUtil with the view's code, password, verify type and account,
 * ignoring the emitted String.
 */
package com.jd.mca.member.widget

import com.jd.mca.member.VerifyType
import com.jd.mca.util.jd.JDLoginUtil

import io.reactivex.rxjava3.functions.Consumer

internal class RegisterAccountConsumer(
    private val view: JoinMemberInfoView
) : Consumer<String> {

    override fun accept(t: String) {
        // MOBILE picks the mobile field; any other verify type falls back to email.
        val account =
            if (view.currentVerifyType == VerifyType.MOBILE) view.mobile else view.email
        JDLoginUtil.register(account, view.code, view.password, view.currentVerifyType)
    }

}
