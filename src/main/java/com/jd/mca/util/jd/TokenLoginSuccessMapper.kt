/*
 * Maps any LoginData to Unit, keeping only the fact that an event arrived.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object TokenLoginSuccessMapper : Function<JDLoginUtil.LoginData, Unit> {
    override fun apply(t: JDLoginUtil.LoginData) {

    }
}
