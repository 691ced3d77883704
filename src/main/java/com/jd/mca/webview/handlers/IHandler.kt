/*
 * Contract every web handler implements: one call that takes the activity, an optional web view
 * and an optional callback.
 */
package com.jd.mca.webview.handlers

import android.app.Activity
import com.jd.lib_webview.interfaces.IWebView

interface IHandler {
    fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?)
}
