/*
 * Returns whatever JDVerifyUtil.getVerify gives on each invocation.
 */
package com.jd.mca.member.widget

import com.jd.mca.util.jd.JDVerifyUtil
import com.jd.verify.Verify

object MVerifyFunction : () -> Verify {

    override fun invoke(): Verify {
        return JDVerifyUtil.getVerify()
    }

}
