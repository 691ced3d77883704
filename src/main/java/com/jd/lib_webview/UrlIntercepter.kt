/*
 * Decides whether a WebView navigation should leave the page. URLs starting with "http" stay in
 * the WebView. Any other non-empty URL is turned into an intent and started, and it is reported as
 * intercepted even when the launch fails.
 */
package com.jd.lib_webview

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 跳转拦截器
 */
object UrlIntercepter {
    /**
     * @return false 是不需要拦截   true 需要拦截
     */
    fun process(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        if (url.startsWith("http")) return false
        try {
            val intent = if (url.startsWith("android-app://")) { //需要打开第三方应用的
                Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME)
            } else if (url.startsWith("intent://")) {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
            if (url.startsWith("android-app://") || url.startsWith("intent://")) {
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing component and selector and adding BROWSABLE keeps the page-built intent
                // to activities that accept browser launches.
                intent.component = null
                intent.selector = null
            }
            context.startActivity(intent)
        } catch (e: Exception) {
        }
        return true
    }

    private fun smsto(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val index = url.indexOf(":")
        if (index != -1) {
            val number = url.substring(0, index)
            val content = url.substring(index + 1)
            IntentUtil.smsToSomeOne(context, number, content)
        }
        IntentUtil.smsToSomeOne(context, url, null)
    }


}
