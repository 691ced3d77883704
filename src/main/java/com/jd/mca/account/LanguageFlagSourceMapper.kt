/*
 * When CommonUtil reports a logged-in user, sends the register flag through the message-language
 * API call; otherwise it emits the flag at once. In both cases downstream receives the original
 * flag.
 */
package com.jd.mca.account

import com.jd.mca.api.ApiFactory
import com.jd.mca.util.CommonUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object LanguageFlagSourceMapper : Function<Boolean, ObservableSource<out Boolean>> {

    override fun apply(isRegister: Boolean) = if (CommonUtil.isLogin()) {
        ApiFactory.getInstance().setMessageLanguage().map(LanguageResultFlagMapper(isRegister))
    } else {
        Observable.just(isRegister)
    }
}
