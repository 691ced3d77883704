/*
 * Ignores its params and only triggers CommonUtil.emitGetJoybuy each time it is invoked.
 */
package com.jd.mca.webview.handlers

import android.app.Activity
import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.util.CommonUtil

class GetJoybuyHandler(params: String?) : BaseHandler(params) {
    override fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?) {
        super.handler(activity, webView, handlerCallBack)
        CommonUtil.emitGetJoybuy()
    }
}
