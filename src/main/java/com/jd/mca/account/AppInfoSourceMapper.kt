/*
 * Turns a register flag into an app-info request whose emission is replaced by that same flag
 * through AppInfoFlagMapper.
 */
package com.jd.mca.account

import com.jd.mca.api.ApiFactory
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object AppInfoSourceMapper : Function<Boolean, ObservableSource<out Boolean>> {

    override fun apply(isRegister: Boolean) =
        ApiFactory.getInstance().getAppInfo().map(AppInfoFlagMapper(isRegister))
}
