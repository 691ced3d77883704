/*
 * Sets up the WebView wrapped by BaseWebview for app pages and sends link navigation to
 * HandlerComponent. Each constructor applies the same settings to mWebview, then installs
 * MWebViewDelegate and a CustomStateView. The delegate's shouldOverrideUrlLoading passes every URL
 * to desProcess. desProcess hands the URL and the host Activity to HandlerComponent.doHandler and
 * returns its Boolean as the override answer.
 */
package com.jd.mca.webview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import com.jd.lib_webview.BaseWebview
import com.jd.lib_webview.WebviewDelegate
import com.jd.mca.api.GlobalParamHelper
import com.jd.mca.util.NetUtil
import com.jd.mca.webview.handlers.HandlerComponent

class CommonWebView : BaseWebview {

    /**
     * All three constructors run the same setup block, so a settings change must be repeated in
     * each one to keep views built from code and from XML alike.
     */
    constructor(context: Context) : super(context) {
        mWebview.apply {
            settings.javaScriptEnabled = true
            settings.defaultTextEncodingName = "UTF-8"
            settings.setSupportZoom(false)
            settings.builtInZoomControls = true
            settings.setGeolocationEnabled(true)
            settings.setLoadWithOverviewMode(true)
            settings.textZoom = 100
            settings.defaultFontSize = 16
            settings.minimumFontSize = 12
            settings.useWideViewPort = true
            // Network state is checked only once, here at construction; if the device was offline,
            // cached pages are used even when expired, and the mode is not updated when the
            // connection comes back.
            settings.cacheMode =
                if (NetUtil.checkNet(this@CommonWebView.context)) {
                    WebSettings.LOAD_DEFAULT
                } else {
                    WebSettings.LOAD_CACHE_ELSE_NETWORK  //没网，则从本地获取，即离线加载
                }
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            // The app's string is appended to the platform default with no separator added here,
            // so any leading space has to come from getCusUserAgentStr.
            settings.userAgentString = settings.userAgentString + GlobalParamHelper.getCusUserAgentStr()
        }
        setWebViewDelegate(MWebViewDelegate())
        setStateView(CustomStateView(context))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mWebview.apply {
            settings.javaScriptEnabled = true
            settings.defaultTextEncodingName = "UTF-8"
            settings.setSupportZoom(false)
            settings.builtInZoomControls = true
            settings.setGeolocationEnabled(true)
            settings.setLoadWithOverviewMode(true)
            settings.textZoom = 100
            settings.defaultFontSize = 16
            settings.minimumFontSize = 12
            settings.useWideViewPort = true
            settings.cacheMode =
                if (NetUtil.checkNet(this@CommonWebView.context)) {
                    WebSettings.LOAD_DEFAULT
                } else {
                    WebSettings.LOAD_CACHE_ELSE_NETWORK  //没网，则从本地获取，即离线加载
                }
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            settings.userAgentString = settings.userAgentString + GlobalParamHelper.getCusUserAgentStr()
        }
        setWebViewDelegate(MWebViewDelegate())
        setStateView(CustomStateView(context))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mWebview.apply {
            settings.javaScriptEnabled = true
            settings.defaultTextEncodingName = "UTF-8"
            settings.setSupportZoom(false)
            settings.builtInZoomControls = true
            settings.setGeolocationEnabled(true)
            settings.setLoadWithOverviewMode(true)
            settings.textZoom = 100
            settings.defaultFontSize = 16
            settings.minimumFontSize = 12
            settings.useWideViewPort = true
            settings.cacheMode =
                if (NetUtil.checkNet(this@CommonWebView.context)) {
                    WebSettings.LOAD_DEFAULT
                } else {
                    WebSettings.LOAD_CACHE_ELSE_NETWORK  //没网，则从本地获取，即离线加载
                }
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            settings.userAgentString = settings.userAgentString + GlobalParamHelper.getCusUserAgentStr()
        }
        setWebViewDelegate(MWebViewDelegate())
        setStateView(CustomStateView(context))
    }

    /**
     * It is declared inner so its override can reach desProcess and the outer view's context.
     */
    inner class MWebViewDelegate : WebviewDelegate() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            return desProcess(url)
        }

    }

    private fun desProcess(url: String?): Boolean {
        // The view's context is passed only when it is an Activity; a wrapping context such as a
        // ContextThemeWrapper gives null instead of a failed cast.
        return HandlerComponent.doHandler<Any>(context as? Activity, url)
    }

}
