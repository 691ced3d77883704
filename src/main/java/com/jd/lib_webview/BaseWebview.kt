/*
 * Wraps a lazily built WebView in a FrameLayout together with a progress bar, a swappable state
 * view and a JavaScript bridge. The constructor reads the styled attributes, adds the WebView, the
 * JS interface, the progress bar and the state view in that order, and observes the host
 * lifecycle. A load through doLoadUrl or doLoadDataWithBaseUrl installs the inner clients. Their
 * callbacks reset and set the shared flags isErro, isPageFinished and isShowProgress, drive the
 * progress bar, and notify the delegate and state view. Messages from page JS and sends from
 * native code both go through BridgeHelper.
 */
package com.jd.lib_webview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.jd.lib_webview.interfaces.CallBackFunction
import com.jd.lib_webview.interfaces.IStateView
import com.jd.lib_webview.interfaces.IWebView
import com.jd.lib_webview.interfaces.WebViewJavascriptBridge
import com.jd.lib_webview.jsbridge.BridgeHandler
import com.jd.lib_webview.jsbridge.BridgeHelper

import com.tbruyelle.rxpermissions3.RxPermissions

import timber.log.Timber

/**
 * The host context carries unchecked requirements. goBack casts it to Activity, the geolocation
 * prompt casts it to FragmentActivity, and automatic teardown happens only when it is a
 * LifecycleOwner.
 */
open class BaseWebview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), WebViewJavascriptBridge,
    IWebView, LifecycleObserver {

    private var isCommonWebview  = false
    /**
     * Guards destroyWebview so the teardown sequence runs at most once.
     */
    private var isDestory = false
    /**
     * Set by a main-frame load error and cleared on the next onPageStarted; while true, titles and
     * load success are not reported and goBack finishes the activity.
     */
    internal var isErro = false
    /**
     * Set when progress reaches 100 or onPageFinished fires, whichever comes first, and cleared at
     * each page start.
     */
    private var isPageFinished = false


    /**
     * Every use goes through a safe call, so a null delegate means no notifications and no URL
     * overriding by the delegate.
     */
    internal var webviewDelegate: WebviewDelegate? = null

    /**
     * Created on the first bridge call or page event, and bound to this view.
     */
    private val bridgeHelper: BridgeHelper by lazy {
        BridgeHelper(
            this
        )
    }
    private var TAG = BaseWebview::class.java.simpleName
    /**
     * Starts as a DefaultStateView, which init attaches through attachStateView.
     */
    private var stateVew: IStateView? = DefaultStateView(context)
    /**
     * Comes from the isEnableProgress attribute or setProgressEnable; together with isShowProgress
     * it gates progress bar updates.
     */
    private var isEnbaleProgress = true
    /**
     * Recomputed on each overridden navigation as whether the URL starts with http; it starts
     * true, so an initial loadUrl shows progress.
     */
    private var isShowProgress = true

    /**
     * Built during init by addMWebView, which is its first access.
     */
    protected val mWebview: WebView by lazy {
        WebView(context)
    }
    /**
     * The lazy block reads progressHeight and progressColor once, when attachProgressView first
     * touches it in init, so later changes to those vars do not reach the bar.
     */
    private val progressBar: WebProgressBar by lazy {
        WebProgressBar(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                progressHeight
            )
            paintColor = progressColor
        }
    }

    /**
     * Set from the progressHeight attribute in init; defaults to 1dp in pixels.
     */
    var progressHeight: Int = 0

    var progressColor: Int = 0

    /**
     * When true, the WebView is added with WRAP_CONTENT height instead of MATCH_PARENT.
     */
    private var isAutoHeight = false


    /**
     * The attributes must be read before addMWebView and attachProgressView. The WebView height
     * depends on isAutoHeight, and the lazy progress bar takes progressHeight and progressColor when it is first
     * built.
     */
    init {
        // The defaults are a 1dp bar in #9B9B9B, a fixed height and progress enabled; the
        // TypedArray must be recycled once the values have been copied out.
        val array = context.obtainStyledAttributes(attrs, R.styleable.BaseWebview)
        progressHeight = array.getDimension(
            R.styleable.BaseWebview_progressHeight,
            dp2Px(1).toFloat()
        ).toInt()
        progressColor = array.getColor(R.styleable.BaseWebview_progressColor, Color.parseColor("#9B9B9B"))
        isAutoHeight = array.getBoolean(R.styleable.BaseWebview_isAutoHeight, false)
        isEnbaleProgress = array.getBoolean(R.styleable.BaseWebview_isEnableProgress, true)
        array.recycle()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        // The children stack in add order, WebView, progress bar, state view, so the full-size
        // state view covers the page. The lifecycle observer above is registered only when the
        // context is a LifecycleOwner; otherwise nothing calls destroyWebview automatically.
        addMWebView()

        initWebview()
        attachProgressView()
        attachStateView(stateVew)

    }

    /**
     * Scales by display density and truncates; for example, 1dp at density 2.75 gives 2.75, stored
     * as 2 px.
     */
    private fun dp2Px(dpValue: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    private fun initWebview() {
        // Exposes BaseJavascriptInterface to page scripts as the global object android, whose send
        // and response calls feed bridgeHelper.
        mWebview.addJavascriptInterface(BaseJavascriptInterface(), "android")
        registBaseHanders()
    }

    private fun addMWebView() {
        addView(
            mWebview,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                if (isAutoHeight) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Requires the context to be an Activity because of the casts. The activity is finished when
     * an error is shown, when there is no back entry, or when history holds fewer than two
     * entries; otherwise the WebView navigates back.
     */
    override fun goBack() {
        if (isErro || !mWebview.canGoBack()) {
            (context as Activity).finish()
        } else {
            if (mWebview.copyBackForwardList().size < 2) {
                (context as Activity).finish()
            } else {
                mWebview.goBack()
            }
        }
    }

    /**
     * Runs before each load, so the inner clients are installed only once loading is requested.
     */
    private fun initInnerClient() {
        mWebview.webViewClient = innerWebViewClient
        mWebview.webChromeClient = innerWebChromeClient
    }

    private fun attachProgressView() {
        addView(progressBar)
    }

    /**
     * Removes the current state view, then adds the new one full-size and wires retry to reload
     * and show loading. If the new view or its getStateView is null, the old view is removed but
     * stateVew keeps the old reference.
     */
    private fun attachStateView(newStateView: IStateView?) {
        val oldView = stateVew?.getStateView()
        oldView?.let { removeView(it) }
        newStateView?.getStateView()?.let {
            // Removing first lets the same state view be re-attached to this layout without adding
            // a child that already has this parent.
            removeView(it)
            addView(it, MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            stateVew = newStateView
            newStateView.setOnRetryListener {
                mWebview.reload()
                stateVew?.onLoading()
            }

            // Keeps the progress bar drawn above the newly added state view.
            bringChildToFront(progressBar)
        }

    }

    override fun loadJs(jsStr: String?) {
        if (!jsStr.isNullOrEmpty()) {
            // The result callback is null, so the script's return value is discarded; null or
            // empty strings are ignored.
            mWebview.evaluateJavascript(jsStr, null)
        }
    }

    /**
     * set default handler,  handles messages send by JS without assigned handler name.
     *
     * @param handler default handler
     */
    fun setDefaultHandler(handler: BridgeHandler) {
        bridgeHelper.setDefaultHandler(handler)
    }

    /**
     * send data to JS, default handler will be called.
     *
     * @param data Data which will send to JS.
     */
    override fun send(data: String) {
        send(data, null)
    }

    /**
     * send data to JS, default handler will be called.
     *
     * @param data     Data which will send to JS.
     * @param callBack callback function from JS
     */
    override fun send(data: String, callBack: CallBackFunction?) {
        // All sending, handler registration and handler calls are delegated to BridgeHelper, which
        // owns callbacks and message routing.
        bridgeHelper.send(data, callBack)
    }

    override fun registerHandler(handlerName: String, handler: BridgeHandler) {
        bridgeHelper.registerHandler(handlerName, handler)
    }

    override fun unregisterHandler(handlerName: String) {
        bridgeHelper.unregisterHandler(handlerName)
    }

    /**
     * Calls the registered JavaScript handler.
     *
     * @param handlerName Name of the JS handler.
     * @param data        Data which will send to JS.
     * @param callBack     Callback function from JS.
     */
    override fun callHandler(
        handlerName: String?,
        data: String?,
        callBack: CallBackFunction?
    ) {
        bridgeHelper.callHandler(handlerName, data, callBack)
    }

    override fun setStateView(stateView: IStateView?) {
        attachStateView(stateView)
    }


    override fun setProgressEnable(isEnable: Boolean) {
        // Affects only later progress updates; a bar already showing is not hidden here.
        isEnbaleProgress = isEnable
    }

    override fun canGoback(): Boolean {
        return mWebview.canGoBack()
    }

    override fun goBackOrForward(step: Int) {
        // Steps out of range are ignored; for example, -2 with only one earlier entry does
        // nothing.
        if (mWebview.canGoBackOrForward(step)) {
            mWebview.goBackOrForward(step)
        }
    }

    /**
     * @return returns webview
     */
    fun getWebView(): WebView {
        return mWebview
    }

    override fun setWebViewDelegate(webviewDelegate: WebviewDelegate?) {
        this.webviewDelegate = webviewDelegate
    }


    /**
     * Destroys the WebView when the lifecycle owner is destroyed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(lifecycleOwner: LifecycleOwner?) {
        // Called through the lifecycle observer registered in init.
        destroyWebview()
    }

    /**
     * Obtain WebView Settings
     */
    override fun getWebSetting(): WebSettings {
        return mWebview.settings
    }

    private fun destroyWebview() {
        // Teardown runs only on the main thread and otherwise returns silently without setting
        // isDestory.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }
        if (isDestory) {
            return
        }
        // The blank page replaces the current content before the view is detached, stopped and
        // cleared.
        mWebview.loadUrl("about:blank")
        mWebview.parent?.let {
            (it as ViewGroup).removeView(mWebview)
        }
        mWebview.stopLoading()
        mWebview.settings.javaScriptEnabled = false
        mWebview.clearView()
        mWebview.removeAllViews()
        mWebview.tag = null
        mWebview.webChromeClient = null
        // Drops any pending callbacks and messages on the WebView's handler before destroy.
        mWebview.handler?.removeCallbacksAndMessages(null)
        mWebview.clearHistory()
        mWebview.destroy()
        isDestory =  true
    }

    override fun doLoadUrl(url: String?) {
        // An empty URL loads nothing and shows the link-illegal message in the state view.
        if(!url.isNullOrEmpty()){
            initInnerClient()
            mWebview.loadUrl(url)
        }else{
            stateVew?.onErro(resources.getString(R.string.lib_webview_link_illegle))
        }
    }

    override fun doLoadDataWithBaseUrl(
        localUrl: String?,
        content: String?
    ) {
        // The error is shown only when both are empty. A base URL with empty content loads an
        // empty HTML string, and content without a base URL loads with that URL as null or empty.
        if (localUrl.isNullOrEmpty() && content.isNullOrEmpty()){
            stateVew?.onErro(resources.getString(R.string.lib_webview_link_illegle))
            return
        }
        initInnerClient()
        mWebview.loadDataWithBaseURL(localUrl, content?:"", "text/html", "UTF-8", null)
    }

    override fun getView(): View {
        return this
    }

    /**
     * Regist Base Handlers
     */
    private fun registBaseHanders() {
        // Now we don't need to regist handlers
    }

    /**
     * Handle onProgressChanged event
     */
    internal fun handleOnProgressChange(webView: WebView?, newProgress: Int) {
        // Progress 100 counts as finished even if onPageFinished has not arrived yet.
        if (newProgress >= 100 && !isPageFinished) {
            isPageFinished = true
        }

        // For example, after an overridden navigation to a non-http scheme, isShowProgress is
        // false and the bar keeps its last value.
        if(isEnbaleProgress && isShowProgress) {
            Timber.i("handleOnProgressChange ${webView?.url}   ${newProgress}")
            progressBar.smoothSetProgress(newProgress)
        }
    }


    private val innerWebChromeClient = object: WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {

            Timber.i( "onGeolocationPermissionsShowPrompt")
            // The combined grant result is passed to the WebView, and retain is false, so the
            // decision is not remembered for the origin.
            val rxPermissions = RxPermissions(context as FragmentActivity)
            rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe {
                    b-> callback?.invoke(origin, b, false)
                }

        }

        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // The alert text is shown as a toast and confirmed at once; returning true tells the
            // WebView the alert was handled, so no dialog appears.
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            result?.confirm()
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The delegate sees each progress value before the internal bar and finished flag are
            // updated.
            webviewDelegate?.onProgressChanged(view, newProgress)
            handleOnProgressChange(view, newProgress)
        }

        override fun getDefaultVideoPoster(): Bitmap? {
            // A 1x1 ARGB bitmap is used as the default video poster.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            Timber.i(consoleMessage?.message())
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Titles are not forwarded while a main-frame error is being shown.
            if(!isErro) {
                webviewDelegate?.onReceivedTitle(view, title)
            }
        }

        }


    /**
     * Handle onPageFinish event
     */
    protected fun onPageFinished(url: String?) {
        // Success reaches the state view and delegate only if no main-frame error occurred since
        // the last page start.
        isPageFinished = true
        if (!isErro) {
            stateVew?.onLoadSuccess()
            webviewDelegate?.onLoadSuccess(url)
        }
    }

    /**
     * Lets UrlIntercepter handle the url
     */
    private fun preProcessUrl(url: String?): Boolean {
        return UrlIntercepter.process(context, url)
    }

    /**
     * Java And JavaScript Relation
     */
    inner class BaseJavascriptInterface {

        /**
         * send message to native
         */
        @JavascriptInterface
        fun send(handlerName: String?, data: String, callbackId: String) {
            // Hands a JS message with its optional handler name and callback id to BridgeHelper
            // for dispatch.
            bridgeHelper.handleMessage(handlerName, data,  callbackId)
        }

        /**
         * response callback from js
         */
        @JavascriptInterface
        fun response(data: String, responseId: String) {
            // Hands a JS reply to BridgeHelper, matched by responseId to a pending native
            // callback.
            bridgeHelper.handleResponse(data, responseId)
        }
    }

    /**
     * Intercepts URL requests and reports page events to the delegate and the state view
     */
    private val innerWebViewClient = object: WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request yields the text null, which fails the http check below and is still
            // offered to the delegate.
            val url = request?.url.toString()
            Log.i(TAG, "shouldOverrideUrlLoading1: $url")
            // The prefix check also matches https.
            isShowProgress = url?.startsWith("http") == true
            // The delegate gets the first chance, then UrlIntercepter; returning false lets the
            // WebView load the URL itself.
            if (webviewDelegate?.shouldOverrideUrlLoading(view, url) == true) {
                return true
            }
            //先拦截一波
            if(preProcessUrl(url)) {
                return true
            }

            return false
        }

        // This is the older String overload of the same decision, used on API levels that call it;
        // the logic matches the request version.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            Log.i(TAG, "shouldOverrideUrlLoading2: $url")
            isShowProgress = url?.startsWith("http") ?: false
            if (webviewDelegate?.shouldOverrideUrlLoading(view, url) == true) {
                return true
            }

            if(preProcessUrl(url)) {
                return true
            }
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Resets bridge state, both flags and the bar before the delegate hears of the new
            // page.
            bridgeHelper.onPageStarted()
            isPageFinished = false
            isErro = false
            progressBar.setProgress(0)
            notifyOnPageStart(view, url, favicon)
            // The loading state is shown only while history is empty, i.e. on the first load;
            // later navigations keep the current state view.
            if (mWebview.copyBackForwardList().size == 0) {
                stateVew?.onLoading()
            }
        }

        private fun notifyOnPageStart(view: WebView?, url: String?, favicon: Bitmap?) {
            webviewDelegate?.onPageStarted(view, url, favicon)
        }

        private fun notifyOnPageFinish(view: WebView?, url: String?) {
            webviewDelegate?.onPageFinished(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            bridgeHelper.onPageFinished()
            notifyOnPageFinish(view, url)
            // This one-argument call resolves to the outer onPageFinished, which runs after the
            // bridge and delegate have been notified.
            onPageFinished(url)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // Passes every request through to default network loading.
            return super.shouldInterceptRequest(view, request)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)

            // Errors for subresources are ignored; only main-frame failures switch to the error
            // state.
            if (null == request || !request.isForMainFrame) {
                return
            }

            val errorCode = error?.errorCode
            val url = request.url
            Timber.i( "onReceivedError $errorCode,$url")
            // The error stays shown, and isErro stays true, until the next onPageStarted clears
            // it.
            stateVew?.onErro(error?.description?.toString())
            isErro = true
        }
    }


}
