/*
 * Opens the product detail screen when a web page asks for it. The skuId from the parsed params is
 * wrapped in a productDetail LinkDataEntity and handed to RouterUtil.handLink, which does the
 * navigation.
 */
package com.jd.mca.webview.handlers

import android.app.Activity

import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.api.entity.LinkDataEntity
import com.jd.mca.util.RouterUtil

class ProductDetailHandler(params: String?) : BaseHandler(params) {

    override fun <T> handler(
        activity: Activity,
        webView: IWebView?,
        handlerCallBack: HandlerCallBack<T>?
    ) {
        super.handler(activity, webView, handlerCallBack)
        // A null paramsObj skips navigation entirely; super.handler runs first, before paramsObj
        // is read.
        paramsObj?.let {
            val skuId = it.optString("skuId")
            skuId?.let { it1 ->
                RouterUtil.handLink(
                    activity, LinkDataEntity(
                        des = "productDetail",
                        skuId = it1
                    )
                )
            }
        }

    }
}
