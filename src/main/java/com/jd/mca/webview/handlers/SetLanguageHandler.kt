/*
 * Switches the app language to the one a web page asks for, limited to a fixed set of codes, and
 * logs instead of throwing on failure.
 */
package com.jd.mca.webview.handlers

import android.app.Activity

import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.util.CommonUtil

import timber.log.Timber

class SetLanguageHandler(params: String?) : BaseHandler(params) {

    override fun <T> handler(
        activity: Activity,
        webView: IWebView?,
        handlerCallBack: HandlerCallBack<T>?
    ) {
        super.handler(activity, webView, handlerCallBack)
        try {
            val lang = paramsObj?.optString("language") ?: ""
            // Unsupported or missing languages fall back to English
            val validateLang = when (lang) {
                "zh", "en", "fr", "de", "nl" -> lang
                else -> "en"
            }
            // setLanguage is only called on a real change: a page sending "es" while the app is
            // already "en" maps to "en" and does nothing.
            if (validateLang != CommonUtil.language) {
                CommonUtil.setLanguage(activity, validateLang, true)
            }
        } catch (e: Exception) {
            Timber.i("Failed to get language")
        }
    }
}
