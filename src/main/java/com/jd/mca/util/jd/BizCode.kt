package com.jd.mca.util.jd

import com.jd.mca.JDApplication
import com.jd.mca.R

/**
 * Text shown for a sign-in SDK reply: the SDK's own message where it gave one, else the app's
 * general error text with the reply code.
 */
object BizCode {
    fun getMsg(replyCode: Any?, replyMsg: String? = null): String =
        replyMsg?.takeIf { it.isNotEmpty() }
            ?: "${JDApplication.instance.getString(R.string.common_api_error)} ($replyCode)"
}
