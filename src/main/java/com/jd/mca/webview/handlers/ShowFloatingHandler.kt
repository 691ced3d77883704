/*
 * Forwards a web page's bottom tab switch flag to CommonUtil.emitBottomTabSwitch, logging any
 * failure.
 */
package com.jd.mca.webview.handlers

import android.app.Activity

import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.util.CommonUtil

import timber.log.Timber

class ShowFloatingHandler(params: String?) : BaseHandler(params) {

    override fun <T> handler(
        activity: Activity,
        webView: IWebView?,
        handlerCallBack: HandlerCallBack<T>?
    ) {
        super.handler(activity, webView, handlerCallBack)
        try {
            // Only the exact string "0" gives false: "1", any other value, or a null paramsObj
            // (null != "0") all give true.
            val showFloatingBtn = paramsObj?.optString("bottomTabSwitch") != "0"
            CommonUtil.emitBottomTabSwitch(showFloatingBtn)
        } catch (e: Exception) {
            Timber.i("Failed to get bottom tab switch")
        }
    }
}
