/*
 * Discards the AccountData, turning each success event into a plain Unit signal.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object CheckAccountSuccessMapper : Function<JDLoginUtil.AccountData, Unit> {
    override fun apply(it: JDLoginUtil.AccountData) {}
}
