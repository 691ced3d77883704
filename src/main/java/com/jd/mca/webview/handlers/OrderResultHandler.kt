/*
 * Posts a LinkDataEntity with des "paymentResult" on the "openapp.ochama" LiveEventBus channel
 * after 500 ms. Reacting to it is left to that channel's subscribers, and the params are never
 * read.
 */
package com.jd.mca.webview.handlers

import android.app.Activity
import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.api.entity.LinkDataEntity
import com.jeremyliao.liveeventbus.LiveEventBus

class OrderResultHandler(params: String?) : BaseHandler(params) {
    override fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?) {
        super.handler(activity, webView, handlerCallBack)

        val result = LinkDataEntity(des = "paymentResult")
        LiveEventBus.get("openapp.ochama", LinkDataEntity::class.java)
            .postDelay(result, 500L)
    }
}
