/*
 * Completes a registration: clears all four validation errors in the view, stores the session pin
 * and wskey, then notifies login listeners, broadcasts the registration and binds the push client.
 */
package com.jd.mca.member.widget

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.jd.mca.util.CommonUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.jd.JDLoginUtil

import io.reactivex.rxjava3.functions.Consumer

import kotlin.Unit

internal class RegisterFinishConsumer(
    private val view: JoinMemberInfoView,
    private val context: Context
) : Consumer<Unit> {

    override fun accept(t: Unit) {
        view.clearEmailInvalid()
        view.clearMobileInvalid()
        view.clearCodeInvalid()
        view.clearPasswordInvalid()
        // Pin and wskey come from JDLoginUtil and are saved before the login-state event fires, so
        // listeners can read them.
        CommonUtil.setPin(context, JDLoginUtil.getPin())
        CommonUtil.setWskey(context, JDLoginUtil.getWskey())
        LoginUtil.emitLogStateChanged()
        (context as? Activity)?.sendBroadcast(Intent("ACTION_ACCOUNT_REGISTERED"))
        CommonUtil.bindPushClientId()
    }

}
