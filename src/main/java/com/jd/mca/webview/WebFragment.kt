package com.jd.mca.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.adjust.sdk.webbridge.AdjustBridge
import com.google.gson.Gson
import com.jakewharton.rxbinding4.view.clicks
import com.jd.lib_webview.WebviewDelegate
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.GlobalParamHelper
import com.jd.mca.api.entity.ShareInfo
import com.jd.mca.base.BasePageFragment
import com.jd.mca.databinding.FragmentWebviewBinding
import com.jd.mca.share.RouterShareInfo
import com.jd.mca.share.ShareUtil
import com.jd.mca.unionlogin.UnionLoginActivity
import com.jd.mca.util.ActivityManagerUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.NetUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.hasLogin
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.webview.handlers.HandlerComponent
import java.net.URLDecoder
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

/**
 * Hosts a wrapped web view whose content comes from the "url" argument. isShowTitle only decides
 * whether the title bar is shown, and any value other than true, including null, hides it.
 */
class WebFragment(private val isShowTitle: Boolean? = true) : BasePageFragment<FragmentWebviewBinding>(R.layout.fragment_webview) {
  /**
   * Read once, on first access. A missing argument or a missing bundle gives an empty string,
   * which init then treats as inline markup rather than as an address.
   */
  private val url by lazy { arguments?.getString("url") ?: "" }

  override fun initBinding(view: View): FragmentWebviewBinding = FragmentWebviewBinding.bind(view)

  override fun reload() {
  }

  override fun init() {
    Timber.d("===url===$url")

    initTitleView()
    initSetting()
    initClient()

    mBinding.fragWebviewWebview.apply {
      setStateView(CustomStateView(requireActivity()))
      if (url.startsWith("http") || url.startsWith("file:///")) {
        doLoadUrl(url)
      } else {
        doLoadDataWithBaseUrl(CommonUtil.addViewport(url))
      }
    }
  }

  /**
   * Skips the http/file check done in init, so callers must pass an address.
   */
  fun loadUrl(url: String) {
    mBinding.fragWebviewWebview.doLoadUrl(url)
  }

  /**
   * The back and close buttons use singleClick to drop rapid repeat taps, and autoDispose to end
   * their subscriptions with this fragment's lifecycle.
   */
  private fun initTitleView() {
    mStatusBarTheme = Theme.LIGHT
    statusBarTheme = Theme.LIGHT

    mBinding.fragWebviewTitleView.isVisible = isShowTitle == true

    mBinding.backImageview
      .clicks()
      .compose(RxUtil.singleClick())
      .to(RxUtil.autoDispose(this))
      .subscribe {
        // Steps back through the page history and leaves the host activity open.
        goBack()
      }
    mBinding.backClose
      .clicks()
      .compose(RxUtil.singleClick())
      .to(RxUtil.autoDispose(this))
      .subscribe {
        // Closes the whole host activity, not just this page.
        requireActivity().finish()
      }
  }

  fun goBack() {
    mBinding.fragWebviewWebview.goBack()
  }

  private fun initClient() {
    mBinding.fragWebviewWebview.setWebViewDelegate(MWebViewDelegate())
  }

  private fun initSetting() {
    mBinding.fragWebviewWebview.getWebSetting().apply {
      javaScriptEnabled = true
      defaultTextEncodingName = "UTF-8"
      setSupportZoom(false)
      builtInZoomControls = true
      setGeolocationEnabled(true)
      loadWithOverviewMode = true
      textZoom = 100
      defaultFontSize = 16
      minimumFontSize = 12
      useWideViewPort = true
      // The cache mode is chosen once, at setup. With a connection, cache-control headers decide.
      // Offline, cached copies are served first, and a later change in connectivity does not
      // update this choice.
      cacheMode = if (NetUtil.checkNet(requireActivity())) {
        WebSettings.LOAD_DEFAULT // 根据cache-control获取数据。
      } else {
        WebSettings.LOAD_CACHE_ELSE_NETWORK // 没网，则从本地获取，即离线加载
      }
      databaseEnabled = true
      domStorageEnabled = true

      //添加user-agent自定属性标识
      userAgentString += GlobalParamHelper.getCusUserAgentStr()
      // Payment Request is turned on only where the installed WebView reports support for the
      // feature.
      if (WebViewFeature.isFeatureSupported(WebViewFeature.PAYMENT_REQUEST)) {
        WebSettingsCompat.setPaymentRequestEnabled(this, true)
      }
    }

    //Adjust picks up predefined WebView events from the JS code
    AdjustBridge.registerAndGetInstance(ActivityManagerUtil.getApplication(), mBinding.fragWebviewWebview.getWebView())
  }

  /**
   * An address on the matched host, or on any subdomain of it, is handed to another app through
   * ACTION_VIEW instead of loading in the page. The host is lowercased before comparison, so case
   * differences still match. URLs with no host return false.
   */
  private fun payProcess(url: String): Boolean {
    val host = Uri.parse(url).host?.lowercase() ?: return false
    if (host == "go.bunq.com" || host.endsWith(".go.bunq.com")) {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
      return true
    }
    return false
  }

  /**
   * This intercepts only when the user is not logged in and the global interception flag is set. A
   * matching login page always returns true, so the web view never loads it. Native login starts
   * only when the shared LoginUtil flag shows no such flow is running, which stops repeated
   * navigations from opening several logins.
   */
  private fun joyBuyLoginProcess(url: String): Boolean {
    if (requireContext().hasLogin()) {
      return false
    }

    if (CommonUtil.isInterceptJoybuyH5Login.not()) {
      return false
    }

    val httpUrl = url.toHttpUrlOrNull() ?: return false

    if (httpUrl.host.contains("joybuy") && httpUrl.encodedPath == "/login") {
      if (LoginUtil.isInJoybuyH5LoginProcess.not()) {
        LoginUtil.isInJoybuyH5LoginProcess = true

        // take(1) handles only the first login result. On success, credentials are fetched,
        // stored, set as cookies and emitted to listeners. The flag is cleared whatever the
        // outcome, which allows a later attempt.
        LoginUtil.requestLogin(requireContext()).take(1).to(RxUtil.autoDispose(this)).subscribe {
          if (it) {
            ApiFactory.instance.getJoybuyCredentials().to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
              it.data?.let {
                CommonUtil.setJoybuyCredentials(it)
                CommonUtil.setCookie(it.authTokenList)
                CommonUtil.emitJoybuyCredentials()
              }
            }
          }

          LoginUtil.isInJoybuyH5LoginProcess = false
        }
      }

      return true
    }
    return false
  }

  /**
   * This redirects to the native login screen only when all six OAuth query parameters are
   * present. If any one is missing, the URL falls through to later handlers. The full URL travels
   * as the intent data.
   */
  private fun joyBuyLinkOchamaAccountProcess(url: String): Boolean {
    val httpUrl = url.toHttpUrlOrNull() ?: return false

    if (httpUrl.host.contains("ochama") && httpUrl.encodedPath == "/oauth2"
      && httpUrl.queryParameterNames.contains("clientId")
      && httpUrl.queryParameterNames.contains("redirectUri")
      && httpUrl.queryParameterNames.contains("scope")
      && httpUrl.queryParameterNames.contains("responseType")
      && httpUrl.queryParameterNames.contains("state")
      && httpUrl.queryParameterNames.contains("accessType")) {
      val intent = Intent(requireContext(), UnionLoginActivity::class.java)

      intent.data = Uri.parse(url)
      intent.putExtra("TAG_IS_FROM_JOYBUY_H5", true)
      startActivity(intent)
      return true
    }
    return false
  }

  /**
   * The URL is matched by prefix against the configured return address. Only when safe_token is
   * present is it returned to the caller as TAG_DATA with RESULT_OK and the activity finished;
   * without it, the URL falls through.
   */
  private fun riskProcess(url: String): Boolean {
    if (url.startsWith(CommonUtil.getRiskReturnUrl())) {
      val safeToken = Uri.parse(url).getQueryParameter("safe_token")
      if (null != safeToken) {
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("TAG_DATA", safeToken))
        activity?.finish()
        return true
      }
    }

    return false
  }

  private fun desProcess(url: String): Boolean {
    // HandlerComponent's result decides whether this navigation is consumed.
    return HandlerComponent.doHandler<Any>(activity, url, webView = mBinding.fragWebviewWebview)
  }

  override fun onDestroyView() {
    //消除WebView对WeakReference的滥用而产生的内存泄漏。当需使用WebView的fragment替换成另一个fragment时，应及时将代理置语null。
    mBinding.fragWebviewWebview.setWebViewDelegate(null)
    super.onDestroyView()
  }

  override fun onDestroy() {
    //Unregister and destroy Adjust bridge collaborators
    AdjustBridge.unregister()
    super.onDestroy()
  }

  /**
   * The JSON parameter is URL-decoded and parsed as RouterShareInfo. Only category "doAction" with
   * des "shareInfo" shows the share button, and the inline return then exits shareProcess with
   * true. Decode or parse errors are logged, and the method returns false.
   */
  private fun shareProcess(url: String): Boolean {
    val uri = Uri.parse(url)
    CommonUtil.getJsonParamsFromUrl(uri)?.let {
      runCatching {
        val data = URLDecoder.decode(it, "UTF-8")
        val gson = Gson()

        gson.fromJson(data, RouterShareInfo::class.java)?.let {
          if (it.category == "doAction" && it.des == "shareInfo") {
            shareBtn(it)
            return true
          }
        }
      }.onFailure {
        it.printStackTrace()
      }
    }
    return false
  }

  /**
   * The share image is preloaded so it is ready when sharing starts. The button is visible only
   * when shareSwitch is "1" and shareLink is non-empty; otherwise it is hidden. Taps are throttled
   * to one per 1000 ms, log an analytics event, then open sharing with the activity id, or an
   * empty string when it is null.
   */
  private fun shareBtn(shareInfo: ShareInfo) {
    context?.let {
      shareInfo.weChatShareImg?.let { imgUrl ->
        ImageUtil.preloadImage(it, imgUrl)
      }
    }

    mBinding.webShareBtn.apply {
      if (shareInfo.shareSwitch == "1" && shareInfo.shareLink.isNullOrEmpty().not()) {
        isVisible = true
        mBinding.webShareBtn.clicks().compose(RxUtil.singleClick(1000L)).to(
          RxUtil.autoDispose(this@WebFragment.context as LifecycleOwner)
        ).subscribe {
          mdShareBtn(shareInfo.activityId)

          ShareUtil.share(
            shareInfo,
            this@WebFragment.getContext(),
            "specialpage",
            "activitypage_sharemenu",
            mutableMapOf(Pair("activeID", shareInfo.activityId ?: ""))
          )
        }
      } else {
        isVisible = false
      }
    }
  }

  private fun mdShareBtn(activityID: String?) {
    // A null id is sent as an empty string so the event always carries the key.
    JDAnalytics.trackEvent("specialpage", "activitypage_share",
      mapOf(Pair("activeID", activityID ?: "")))
  }

  inner class MWebViewDelegate : WebviewDelegate() {
    override fun onReceivedTitle(webView: WebView?, title: String?) {
      super.onReceivedTitle(webView, title)
      // The title is applied only when it is non-empty, does not start with "http" (so raw
      // addresses never show as titles) and the fragment is still attached.
      if (title?.isNotEmpty() == true && title.startsWith("http").not() && isAdded) {
        mBinding.titleTextview.text = title
      }
    }

    /**
     * Handlers run in a fixed order, and the first to return true consumes the navigation. For
     * example, a return URL carrying safe_token finishes the activity before any later handler
     * sees it. A detached fragment or a null url lets the web view load normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
      Timber.d("===shouldOverrideUrlLoading===$url")

      if (isAdded.not() || url == null) return false

      if (riskProcess(url)) return true

      if (payProcess(url)) return true

      if (shareProcess(url)) return true

      if (joyBuyLoginProcess(url)) return true

      if (joyBuyLinkOchamaAccountProcess(url)) return true

      if (desProcess(url)) return true

      return false
    }
  }
}
