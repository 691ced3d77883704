/*
 * Opens the googleLink from params with an ACTION_VIEW intent. A missing key or null params gives
 * an empty string, and then no intent is started.
 */
package com.jd.mca.webview.handlers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.jd.lib_webview.interfaces.IWebView

class JoybuyGoogleLoginHandler(params: String?) : BaseHandler(params) {
    override fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?) {
        super.handler(activity, webView, handlerCallBack)
        val googleLink = paramsObj?.optString("googleLink") ?: ""
        if (googleLink.isNotEmpty()) {
            val uri = Uri.parse(googleLink)
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
