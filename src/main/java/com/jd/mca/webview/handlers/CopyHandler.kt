/*
 * Copies the page-supplied copyValue to the clipboard with the copyText extension. It also tracks
 * an invitefriends copy event that carries the same value as its code. Any exception is reported
 * instead of thrown.
 */
package com.jd.mca.webview.handlers

import android.app.Activity
import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.ext.BugReport
import com.jd.mca.util.copyText
import com.jd.mca.util.jd.JDAnalytics

class CopyHandler(params: String?) : BaseHandler(params) {
    override fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?) {
        super.handler(activity, webView, handlerCallBack)
        try {
            // optString returns an empty string for a missing key, so an absent copyValue still
            // copies and tracks an empty string; only a null params object skips both steps.
            paramsObj?.optString("copyValue")?.let {
                activity.copyText(it)
                JDAnalytics.trackEvent("invitefriends", "mca_invitefriends_Click_copy", mapOf("code" to it))
            }
        } catch (e: Exception) {
            BugReport.throwable(e)
        }
    }
}
