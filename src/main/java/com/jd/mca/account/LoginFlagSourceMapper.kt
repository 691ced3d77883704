/*
 * When CommonUtil reports a logged-in user, sends the register flag through the app login API
 * call; otherwise it emits the flag at once. Downstream always receives the original flag.
 */
package com.jd.mca.account

import com.jd.mca.api.ApiFactory
import com.jd.mca.util.CommonUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object LoginFlagSourceMapper : Function<Boolean, ObservableSource<out Boolean>> {

    override fun apply(isRegister: Boolean) = if (CommonUtil.isLogin()) {
        ApiFactory.getInstance().loginApp().map(LoginResultFlagMapper(isRegister))
    } else {
        Observable.just(isRegister)
    }
}
