package com.jd.lib_webview

import android.graphics.Bitmap
import android.webkit.WebView

/**
 * Page events BaseWebview hands to its user (set with setWebViewDelegate). Every member does nothing by default;
 * shouldOverrideUrlLoading answers false, so the WebView loads the URL itself.
 */
open class WebviewDelegate {

    open fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = false

    open fun onReceivedTitle(view: WebView?, title: String?) {}

    open fun onProgressChanged(view: WebView?, newProgress: Int) {}

    open fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    open fun onPageFinished(view: WebView?, url: String?) {}

    open fun onLoadSuccess(url: String?) {}
}
