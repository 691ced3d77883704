/*
 * A Throwable whose single fake stack frame carries JSON-like error type, info and user pin, with
 * the url as file and status as line. The fillInStackTrace override skips capturing the real
 * stack.
 */
package com.jd.mca.util.analytics.coreapi

import com.jd.mca.JDApplication
import com.jd.mca.util.CommonUtil

class CoreApiException(msg:String, url : String?, errorType: String, httpStatusCode : Int, info:String = "") : Throwable(msg){
    var stack:StackTraceElement? = null
    init {
        val stackInfo = "{\"errorType\":\"${errorType}\",\"info\":\"${info}\", \"user\":\"${CommonUtil.getPin(JDApplication.instance)}\"}"
        stack = StackTraceElement("",stackInfo,url.toString(),httpStatusCode)
        stackTrace = arrayOf(stack!!)
    }

    override fun fillInStackTrace(): Throwable  = this
}
