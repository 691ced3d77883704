/*
 * Stores two links from params in CommonUtil, deepLink and deferredDeepLink, each URL-decoded as
 * UTF-8.
 */
package com.jd.mca.webview.handlers

import android.app.Activity
import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.util.CommonUtil
import java.net.URLDecoder
import timber.log.Timber

class JumpJoybuyHandler(params: String?) : BaseHandler(params) {
    override fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?) {
        super.handler(activity, webView, handlerCallBack)
        // Each link has its own try, so a failure on one is only logged and the other is still
        // stored.
        try {
            val deepLink = URLDecoder.decode(paramsObj?.optString("deepLink"), "UTF-8")
            CommonUtil.setJoybuyFloattingDeepLink(deepLink)
        } catch (e: Exception) {
            Timber.i("Can not decode joybuy deeeplink")
        }

        try {
            val deepLink = URLDecoder.decode(paramsObj?.optString("deferredDeepLink"), "UTF-8")
            CommonUtil.setJoybuyFloattingDeferredDeepLink(deepLink)
        } catch (e: Exception) {
            Timber.i("Can not decode joybuy deferredDeeepLink")
        }
    }
}
