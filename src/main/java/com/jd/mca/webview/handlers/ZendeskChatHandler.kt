/*
 * Logs a Zendesk channel click with type 1 and then opens Zendesk chat, without reading any
 * params. The copy and call handlers log the same event with types 2 and 3.
 */
package com.jd.mca.webview.handlers

import android.app.Activity

import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.util.ZendeskUtil
import com.jd.mca.util.jd.JDAnalytics

class ZendeskChatHandler(params: String?) : BaseHandler(params) {

    override fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?) {
        super.handler(activity, webView, handlerCallBack)
        JDAnalytics.trackEvent(
            "zendeskfaq",
            "zenddesk_channel_click",mapOf(
                "type" to "1"
            )
        )
        ZendeskUtil.openZendeskChat(activity)
    }
}
