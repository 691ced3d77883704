/*
 * Sends a string over the bridge, optionally with a callback for the response.
 */
package com.jd.lib_webview.interfaces

interface WebViewJavascriptBridge {

    fun send(data: String)

    fun send(data: String, responseCallback: CallBackFunction?)

}
