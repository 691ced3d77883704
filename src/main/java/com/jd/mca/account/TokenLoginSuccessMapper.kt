/*
 * Switches an activity result into JDLoginUtil's token-login-success stream. The result itself is
 * never read and only triggers the switch.
 */
package com.jd.mca.account

import com.jd.mca.base.BaseActivity
import com.jd.mca.util.jd.JDLoginUtil
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object TokenLoginSuccessMapper :
    Function<BaseActivity.ActivityResult, ObservableSource<out Unit>> {

    override fun apply(result: BaseActivity.ActivityResult) = JDLoginUtil.tokenLoginSuccess()
}
