/*
 * Sends the user's pin back to the page. It wraps the pin from CommonUtil in a Response and
 * serializes it with Gson. It then runs a javascript: call to the function named by
 * callbackMethod, with that JSON as the only argument.
 */
package com.jd.mca.webview.handlers

import android.app.Activity
import com.google.gson.Gson
import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.ext.BugReport
import com.jd.mca.util.CommonUtil

class GetPinHandler(params: String?) : BaseHandler(params) {
    override fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?) {
        super.handler(activity, webView, handlerCallBack)
        try {
            val pin = CommonUtil.getPin(activity)
            val response = Response<Any?>()
            // An empty pin gives code -1, msg "fail" and null data; any other pin gives code 1,
            // msg "success" and a PinEntity.
            if (pin.isEmpty()) {
                response.code = -1
                response.msg = "fail"
                response.data = null
            } else {
                response.code = 1
                response.msg = "success"
                response.data = PinEntity(pin)
            }
            val callbackMethod = paramsObj?.opt("callbackMethod")
            val gson = Gson()
            val callbackParam = gson.toJson(response)
            // For callbackMethod "onPin" the script is javascript:onPin({...}); opt returns null
            // for a missing key, and the concatenation then writes "null" as the function name.
            val callbackStr = "javascript:" + callbackMethod + "(" + callbackParam + ")"
            webView?.loadJs(callbackStr)
        } catch (e: Exception) {
            BugReport.throwable(e)
        }
    }
}
