/*
 * Abstracts a web view: loading URLs or inline content, history navigation, state and progress
 * display, script execution, and a bridge of named handlers, with callHandler passing data and an
 * optional reply callback.
 */
package com.jd.lib_webview.interfaces

import android.content.Context
import android.view.View
import android.webkit.WebSettings
import com.jd.lib_webview.WebviewDelegate
import com.jd.lib_webview.jsbridge.BridgeHandler

interface IWebView {

    fun getView(): View

    fun getContext(): Context

    fun getWebSetting(): WebSettings

    fun doLoadUrl(url: String?)

    /**
     * Both parameters default to null, so either may be omitted.
     */
    fun doLoadDataWithBaseUrl(localUrl: String? = null, content: String? = null)

    fun setStateView(stateView: IStateView?)

    fun goBack()

    fun goBackOrForward(step: Int)

    fun canGoback(): Boolean

    fun setWebViewDelegate(webviewDelegate: WebviewDelegate?)

    fun setProgressEnable(isEnable: Boolean)

    fun loadJs(jsStr: String?)

    fun registerHandler(handlerName: String, handler: BridgeHandler)

    fun unregisterHandler(handlerName: String)

    fun callHandler(handlerName: String?, data: String?, callBack: CallBackFunction?)

}
