/*
 * Passes the url field from params to RouterUtil.goWebview. Null params skip it, but a missing url
 * key passes an empty string.
 */
package com.jd.mca.webview.handlers

import android.app.Activity
import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.util.RouterUtil

class NewWindowHandler(params:String?) : BaseHandler(params) {
    override fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?) {
        super.handler(activity, webView, handlerCallBack)
        paramsObj?.optString("url")?.let {
            RouterUtil.goWebview(it)
        }
    }
}
