/*
 * Base for the web handlers. It parses the params string into a JSONObject once, at construction,
 * and exposes it as paramsObj. Its handler does nothing, and subclasses call it through super
 * before doing their own work.
 */
package com.jd.mca.webview.handlers

import android.app.Activity
import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.ext.BugReport
import org.json.JSONException
import org.json.JSONObject

open class BaseHandler(params: String?) : IHandler {
    var paramsObj: JSONObject? = parseParams(params)

    /**
     * Malformed JSON is reported to BugReport and gives null, so subclasses must treat paramsObj
     * as possibly null.
     */
    private fun parseParams(paramsStr: String?): JSONObject? = try {
        JSONObject(paramsStr)
    } catch (error: JSONException) {
        BugReport.throwable(error)
        null
    }

    override fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?) {
    }
}
