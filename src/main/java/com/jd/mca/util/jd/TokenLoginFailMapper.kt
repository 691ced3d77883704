/*
 * Returns the failure message. msg must be non-null, because !! throws NullPointerException
 * otherwise.
 */
package com.jd.mca.util.jd

import io.reactivex.rxjava3.functions.Function

object TokenLoginFailMapper : Function<JDLoginUtil.LoginData, String> {
    override fun apply(t: JDLoginUtil.LoginData): String {
        return t.msg!!
    }
}
