/*
 * Stores the home and register links a web page sends, passing each one to its own CommonUtil
 * setter.
 */
package com.jd.mca.webview.handlers

import android.app.Activity

import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.util.CommonUtil

import timber.log.Timber

class SetJoybuyLinkHandler(params: String?) : BaseHandler(params) {

    override fun <T> handler(
        activity: Activity,
        webView: IWebView?,
        handlerCallBack: HandlerCallBack<T>?
    ) {
        super.handler(activity, webView, handlerCallBack)
        // Each link sits in its own try, so a failure while storing the home link still lets the
        // register link be stored.
        try {
            // A null paramsObj yields an empty string, and that empty string is still passed to
            // the setter.
            val homeLink = paramsObj?.optString("homeLink") ?: ""
            CommonUtil.setJoybuyH5HomeLink(homeLink)
        } catch (e: Exception) {
            Timber.i("Can not decode joybuy home link")
        }
        try {
            val registerLink = paramsObj?.optString("registerLink") ?: ""
            CommonUtil.setJoybuyRegisterLink(registerLink)
        } catch (e: Exception) {
            Timber.i("Can not decode joybuy register link")
        }
    }
}
