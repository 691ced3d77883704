/*
 * Routes a web URL to a native handler. For URLs that start with the virtual scheme, it pulls out
 * the JSON params, uses the des and category fields to build a concrete BaseHandler and runs it at
 * once against the activity and web view. The returned Boolean tells the caller whether the URL
 * was taken. Any scheme match counts, even when no handler results. Parsing errors are reported
 * and treated as no handler.
 */
package com.jd.mca.webview.handlers

import android.app.Activity
import android.net.Uri
import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.ext.BugReport
import com.jd.mca.util.CommonUtil
import org.json.JSONObject

object HandlerComponent {
    private const val DES_SCHEME = "openapp.ochama://virtual"
    /**
     * Every des mapped by the factories below appears here, and the list is checked first. A new
     * handler needs an entry both here and in its factory, or it is rejected before dispatch.
     */
    private val deses = arrayOf(
        "addCart",
        "closeWindow",
        "productDetail",
        "newWindow",
        "webGetUserPin",
        "paymentResult",
        "copy",
        "onlineChat",
        "copyEmail",
        "callPhone",
        "jumpJoybuy",
        "joybuyWechatPay",
        "getJoybuy",
        "showBottomTab",
        "setLanguage",
        "setJoybuyLink",
        "joybuyGoogleLogin"
    )

    /**
     * Returns false without an activity, because every handler needs one to act on.
     */
    fun <T> doHandler(activity: Activity?, url: String?, handlerCallBack: HandlerCallBack<T>? = null, webView: IWebView? = null): Boolean {
        if (activity == null) return false
        val handler = createHandler(url)
        handler?.handler(activity, webView, handlerCallBack)
        // A scheme URL with an unknown des runs nothing but still returns true, so the caller
        // treats it as consumed; an https URL returns false.
        return handler != null || isDesScheme(url)
    }

    private fun isDesScheme(url: String?): Boolean = url?.startsWith(DES_SCHEME) ?: false

    /**
     * Only URLs with the scheme get past the first check. Category "doAction" or "jump" selects a
     * factory; "info" and any other category give null.
     */
    private fun createHandler(url: String?): BaseHandler? {
        if (!isDesScheme(url)) return null
        try {
            val uri = Uri.parse(url)
            val jsonParamsStr = CommonUtil.getJsonParamsFromUrl(uri)
            // If the URL carries no JSON params string, this block is skipped and the method
            // reaches the final return null.
            jsonParamsStr?.let {
                val obj = JSONObject(it)
                val des = obj.optString("des")
                val category = obj.optString("category")
                if (!deses.contains(des)) return null
                // For {"des":"addCart","category":"doAction","skuId":1,"count":2}, an
                // AddToCartHandler is built from the whole JSON string. Handlers therefore read
                // their own fields from the same object that holds des and category.
                when (category) {
                    "info" -> return createInfoHandler(des, it)
                    "doAction" -> return createActionHandler(des, it)
                    "jump" -> return createJumpHandler(des, it)
                    else -> return null
                }
            }
        } catch (e: Exception) {
            // Failures in Uri parsing, JSON parsing or any handler constructor are reported and
            // give null, so doHandler then returns true only because of the scheme match.
            BugReport.throwable(e)
            return null
        }
        return null
    }

    private fun createActionHandler(des: String?, paramsStr: String?): BaseHandler? {
        return when (des) {
            "webGetUserPin" -> GetPinHandler(paramsStr)
            "addCart" -> AddToCartHandler(paramsStr)
            "closeWindow" -> CloseWindowHandler(paramsStr)
            "copy" -> CopyHandler(paramsStr)
            "jumpJoybuy" -> JumpJoybuyHandler(paramsStr)
            "joybuyWechatPay" -> JoyBuyWechatPayHandler(paramsStr)
            "getJoybuy" -> GetJoybuyHandler(paramsStr)
            "onlineChat" -> ZendeskChatHandler(paramsStr)
            "copyEmail" -> ZendeskCopyHandler(paramsStr)
            "callPhone" -> ZendeskCallHandler(paramsStr)
            "showBottomTab" -> ShowFloatingHandler(paramsStr)
            "setLanguage" -> SetLanguageHandler(paramsStr)
            "setJoybuyLink" -> SetJoybuyLinkHandler(paramsStr)
            "joybuyGoogleLogin" -> JoybuyGoogleLoginHandler(paramsStr)
            else -> null
        }
    }

    private fun createJumpHandler(des: String?, paramsStr: String?): BaseHandler? {
        return when(des) {
            "productDetail" -> ProductDetailHandler(paramsStr)
            "newWindow" -> NewWindowHandler(paramsStr)
            "paymentResult" -> OrderResultHandler(paramsStr)
            else -> null
        }
    }

    /**
     * Returns null for every des, so the info category never produces a handler.
     */
    private fun createInfoHandler(des: String?, paramsStr: String?): BaseHandler? {
        return null
    }

}
