/*
 * Native messages are JSON objects, passed as a quoted string to _handleMessageFromNative.
 * callHandler keys a response callback by a generated id, and handleResponse removes and fires it;
 * handleMessage replies to the page with the page's id as responseId. startupMessages doubles as
 * the readiness flag: it is a list while a page loads, becomes null once onPageFinished flushes
 * it, and onPageStarted brings it back for the next page.
 */
package com.jd.lib_webview.jsbridge

import android.os.Handler
import android.os.Looper
import com.jd.lib_webview.BaseWebview
import com.jd.lib_webview.interfaces.CallBackFunction
import org.json.JSONObject

/**
 * The native half of the JS bridge. Pages call window.android.send(handlerName, data, callbackId) and
 * window.android.response(data, responseId); native calls reach the page's window.WebViewJavascriptBridge,
 * which is injected once each page has finished loading. Messages sent before that wait in a queue.
 * A page's calls come on the WebView's bridge thread: handlers, answers and scripts run on the main thread.
 */
class BridgeHelper(private val webview: BaseWebview) {

    /**
     * Keyed by handler name; registering the same name again replaces the earlier handler.
     */
    private val handlers = HashMap<String, BridgeHandler>()
    /**
     * Each callback is removed on its first answer, so a second answer with the same id is
     * ignored.
     */
    private val responseCallbacks = HashMap<String, CallBackFunction>()
    private var defaultHandler: BridgeHandler? = null
    /**
     * Non-null means the bridge script is not yet loaded and messages are queued; null means they
     * are dispatched at once.
     */
    private var startupMessages: MutableList<JSONObject>? = ArrayList()
    /**
     * Incremented for each callback; together with the time, it keeps native callback ids distinct
     * within this helper.
     */
    private var uniqueId = 0L
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun onMain(block: () -> Unit) {
        // Runs inline when already on the main thread, keeping its order with the caller's work;
        // otherwise it posts to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post { block() }
    }

    fun setDefaultHandler(handler: BridgeHandler?) {
        defaultHandler = handler
    }

    fun registerHandler(handlerName: String, handler: BridgeHandler) {
        handlers[handlerName] = handler
    }

    fun unregisterHandler(handlerName: String) {
        handlers.remove(handlerName)
    }

    fun send(data: String?, callBack: CallBackFunction?) {
        callHandler(null, data, callBack)
    }

    fun callHandler(handlerName: String?, data: String?, callBack: CallBackFunction?) {
        val message = JSONObject().put("data", data ?: "")
        handlerName?.let { message.put("handlerName", it) }
        callBack?.let {
            // E.g. the third callback gets "native_cb_3_" followed by the current milliseconds.
            val callbackId = "native_cb_${++uniqueId}_${System.currentTimeMillis()}"
            responseCallbacks[callbackId] = it
            message.put("callbackId", callbackId)
        }
        // add returns a non-null Boolean, so the elvis dispatches only when the queue is null.
        startupMessages?.add(message) ?: dispatch(message)
    }

    /**
     * A page's call: the named handler (or the default one) answers through a callback that replies to the page.
     */
    fun handleMessage(handlerName: String?, data: String?, callbackId: String?) = onMain {
        // A known name picks its handler, and an unknown or null name falls to the default. With
        // neither, the call is dropped and the page's callback never fires.
        val handler = handlerName?.let { handlers[it] } ?: defaultHandler ?: return@onMain
        handler.handler(data, object : CallBackFunction {
            override fun onCallBack(data: String?) {
                // An empty callbackId means the page passed no callback, so no reply is sent.
                if (!callbackId.isNullOrEmpty()) {
                    dispatch(JSONObject().put("responseId", callbackId).put("responseData", data ?: ""))
                }
            }
        })
    }

    /**
     * The page's answer to a native call.
     */
    fun handleResponse(data: String?, responseId: String?) = onMain {
        // remove both finds and drops the callback, so it fires once; an unknown or null id does
        // nothing.
        responseCallbacks.remove(responseId)?.onCallBack(data)
    }

    fun onPageStarted() {
        // Recreates the queue only after the last page finished, so messages sent before this page
        // is ready wait again.
        if (startupMessages == null) startupMessages = ArrayList()
    }

    fun onPageFinished() {
        // The script returns early if the bridge object exists, so running it again on the same
        // page keeps the page's handlers.
        webview.loadJs(BRIDGE_JS)
        val queued = startupMessages ?: return
        // Cleared before dispatching, so a callHandler from here on sends directly instead of
        // queuing.
        startupMessages = null
        queued.forEach { dispatch(it) }
    }

    private fun dispatch(message: JSONObject) = onMain {
        // quote turns the JSON text into a JS string literal with quotes and backslashes escaped,
        // which the page then reads with JSON.parse.
        webview.loadJs("WebViewJavascriptBridge._handleMessageFromNative(${JSONObject.quote(message.toString())});")
    }

    companion object {
        /**
         * The page-side bridge. Page calls go out through window.android with a callback id of the
         * form cb_N_time. A message with responseId fires and deletes the matching page callback;
         * any other goes to a named or default handler, whose reply returns with the message's
         * callbackId. WebViewJavascriptBridgeReady fires once the bridge is installed.
         */
        private const val BRIDGE_JS = """(function() {
  if (window.WebViewJavascriptBridge) { return; }
  var handlers = {}, callbacks = {}, uid = 1, defaultHandler = null;
  function send(handlerName, data, responseCallback) {
    var callbackId = '';
    if (responseCallback) { callbackId = 'cb_' + (uid++) + '_' + new Date().getTime(); callbacks[callbackId] = responseCallback; }
    window.android.send(handlerName || null, data == null ? '' : String(data), callbackId);
  }
  window.WebViewJavascriptBridge = {
    registerHandler: function(name, handler) { handlers[name] = handler; },
    setDefaultHandler: function(handler) { defaultHandler = handler; },
    callHandler: function(name, data, responseCallback) { send(name, data, responseCallback); },
    send: function(data, responseCallback) { send(null, data, responseCallback); },
    _handleMessageFromNative: function(json) {
      var message = JSON.parse(json);
      if (message.responseId) {
        var callback = callbacks[message.responseId];
        if (callback) { delete callbacks[message.responseId]; callback(message.responseData); }
        return;
      }
      var handler = message.handlerName ? handlers[message.handlerName] : defaultHandler;
      if (!handler) { return; }
      handler(message.data, function(responseData) {
        if (message.callbackId) { window.android.response(responseData == null ? '' : String(responseData), message.callbackId); }
      });
    }
  };
  var event = document.createEvent('Events');
  event.initEvent('WebViewJavascriptBridgeReady');
  document.dispatchEvent(event);
})();"""
    }
}
