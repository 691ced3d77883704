/*
 * Hosts a bridge-enabled WebView. It reads the page URL from the "url" argument, configures
 * WebSettings, installs a delegate and a DefaultStateView, loads the page and registers a
 * JavaScript handler. MWebDelegate may consume a navigation through payProcess or desProcess, and
 * it forwards page titles to eventListener. goBack and callHandler act only after onCreateView has
 * run, since iWebView is null before that.
 */
package com.jd.lib_webview.example

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.jd.lib_webview.DefaultStateView
import com.jd.lib_webview.WebviewDelegate
import com.jd.lib_webview.databinding.LibWebviewFragmentWebviewBinding
import com.jd.lib_webview.interfaces.CallBackFunction
import com.jd.lib_webview.interfaces.IWebView
import com.jd.lib_webview.jsbridge.BridgeHandler

import timber.log.Timber

open class ExampleWebFragment : Fragment() {
    private var binding: LibWebviewFragmentWebviewBinding? = null
    private val url: String by lazy {
        // Falls back to an empty string when there is no argument bundle or url.
        arguments?.getString("url") ?: ""
    }
    private var iWebView:IWebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LibWebviewFragmentWebviewBinding.inflate(inflater, container, false)
        initView()
        return binding?.root
    }


    private fun initView() {
        iWebView = binding?.fragWebviewWebview
        initSetting()
        setDelegate()
        // When the fragment has no activity, null is passed instead of a state view.
        iWebView?.setStateView(activity?.let { DefaultStateView(it) })
        iWebView?.doLoadUrl(url)
        registHandlers()
    }

    private fun registHandlers() {
        // Answers the page's getVersionInfo bridge call with a fixed version string.
        iWebView?.registerHandler("getVersionInfo", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                Timber.i("getVersionInfo 调用了")
                function?.onCallBack("vName=1.1.0 ;vCode=110")
            }
        })
    }

    fun goBack(){
        iWebView?.goBack()
    }

    private fun setDelegate() {
        iWebView?.setWebViewDelegate(MWebDelegate())
    }

    private fun initSetting() {
        iWebView?.getWebSetting()?.run {
            javaScriptEnabled = true // 支持js
            defaultTextEncodingName = "UTF-8"
            setSupportZoom(false)// 设置是否支持缩放
            builtInZoomControls = true
            setGeolocationEnabled(true)
            loadWithOverviewMode = true
            useWideViewPort = true
            // LOAD_NO_CACHE makes each load skip the cache and use the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
        }
    }

    inner class MWebDelegate : WebviewDelegate() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returning true stops the WebView from loading the URL; desProcess runs only when
            // payProcess returns false.
            return payProcess(url) || desProcess(url)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Reaches the fragment's eventListener because this is an inner class; a title that
            // arrives before the host sets the listener is dropped.
            eventListener?.onReceiveTitle(title)
        }
    }

    fun desProcess(url: String?): Boolean {
        if (url!=null&&url.startsWith("openapp")) {
            Toast.makeText(context,url,Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    fun callHandler(handlerName: String?, data: String?, callBack: CallBackFunction?){
        iWebView?.callHandler(handlerName,data,callBack)
    }


    fun payProcess(url: String?): Boolean {
        return false
    }

    interface EventListener {
        fun onReceiveTitle(title: String?)
    }

    var eventListener: EventListener? = null

}
