/*
 * Forwards errors to the analytics BugReport: Rx errors go to rxError, caught exceptions to
 * trycatchError and request failures to httpError, passing any tag and extras along.
 */
package com.jd.mca.ext

object BugReport {
    fun rxError(it: Throwable){
        com.jd.mca.util.analytics.BugReport.rxError(it)
    }

    fun numberFormatException(e: NumberFormatException, tag: String? = null){
        com.jd.mca.util.analytics.BugReport.trycatchError(e, tag)
    }

    fun throwable(e: Throwable, tag: String? = null, ext:Map<String,String>? = null){
        com.jd.mca.util.analytics.BugReport.trycatchError(e, tag, ext)
    }

    fun mcaRequest(e: Throwable,tag: String? = null, ext:Map<String,String>? = null){
        com.jd.mca.util.analytics.BugReport.httpError(e, tag, ext)
    }
}
