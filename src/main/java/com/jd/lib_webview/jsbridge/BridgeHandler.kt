/*
 * Handler called with nullable data and an optional callback for answering.
 */
package com.jd.lib_webview.jsbridge

import com.jd.lib_webview.interfaces.CallBackFunction

interface BridgeHandler {

    fun handler(data: String?, function: CallBackFunction?)

}
