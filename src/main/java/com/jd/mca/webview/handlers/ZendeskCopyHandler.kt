/*
 * Hands a value from the web page to the activity's copyText extension, after logging a Zendesk
 * channel click with type 2.
 */
package com.jd.mca.webview.handlers

import android.app.Activity

import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.ext.BugReport
import com.jd.mca.util.copyText
import com.jd.mca.util.jd.JDAnalytics

class ZendeskCopyHandler(params: String?) : BaseHandler(params) {

    override fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?) {
        super.handler(activity, webView, handlerCallBack)
        try {
            // A null paramsObj skips both the event and the copy; any exception is passed to
            // BugReport.
            paramsObj?.let {
                val copyText = it.optString("copyValue")
                copyText?.let { text ->
                    JDAnalytics.trackEvent(
                        "zendeskfaq",
                        "zenddesk_channel_click",mapOf(
                            "type" to "2"
                        )
                    )
                    activity.copyText(text)
                }
            }
        } catch (e: Exception) {
            BugReport.throwable(e)
        }
    }
}
