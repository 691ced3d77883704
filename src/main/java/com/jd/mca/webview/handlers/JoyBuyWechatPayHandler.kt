/*
 * Opens a pay URL from the page with an ACTION_VIEW intent. If an app accepts it, the handler
 * records in MigrationUtil that a pay result page should be shown, along with payResultUrl.
 */
package com.jd.mca.webview.handlers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.util.MigrationUtil
import timber.log.Timber

class JoyBuyWechatPayHandler(params: String?) : BaseHandler(params) {
    override fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?) {
        super.handler(activity, webView, handlerCallBack)
        val wechatPayUrl = paramsObj?.optString("wechatPayUrl")
        // A missing or empty wechatPayUrl, or null params, stops here before any intent is built.
        if (wechatPayUrl.isNullOrEmpty()) {
            Timber.i("wechatPayUrl 不存在")
            return
        }
        val payResultUrl = paramsObj?.optString("payResultUrl")
        if (payResultUrl == null) {
            Timber.i("payResultUrl 不存在")
            return
        }
        val value = Uri.parse(wechatPayUrl)
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, value))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            return
        }
        // Both values are set only after startActivity returns normally, so they reflect a
        // launched payment.
        MigrationUtil.showJoyBuyPayResultPage = true
        MigrationUtil.joyBuyPayResultUrl = payResultUrl
    }
}
