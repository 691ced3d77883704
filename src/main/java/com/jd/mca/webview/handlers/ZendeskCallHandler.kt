/*
 * Opens the phone dialer on a number a web page supplies, and asks for CALL_PHONE first when it
 * has not been granted. The click is logged to analytics with type 3 before anything else. The
 * dialer is then reached either directly or through a one-shot permission stream tied to the
 * activity lifecycle. Exceptions go to BugReport instead of being thrown.
 */
package com.jd.mca.webview.handlers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LifecycleOwner

import com.jd.lib_webview.interfaces.IWebView
import com.jd.mca.Constants
import com.jd.mca.base.BaseActivity
import com.jd.mca.ext.BugReport
import com.jd.mca.util.PermissionUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.luck.picture.lib.permissions.PermissionChecker

class ZendeskCallHandler(params: String?) : BaseHandler(params) {

    override fun <T> handler(activity: Activity, webView: IWebView?, handlerCallBack: HandlerCallBack<T>?) {
        super.handler(activity, webView, handlerCallBack)
        try {
            paramsObj?.let {
                val phoneNumber = it.optString("phoneNumber")
                phoneNumber?.let { phone ->
                    JDAnalytics.trackEvent(
                        "zendeskfaq",
                        "zenddesk_channel_click",mapOf(
                            "type" to "3"
                        )
                    )
                    // Only a BaseActivity host goes on from here; any other Activity gets the
                    // analytics event but no dialer.
                    if (activity is BaseActivity<*>) {
                        // The code is made before the branch so that the permission results below
                        // can be matched to this request.
                        val requestCode = PermissionUtil.makePermissionCode()
                        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)) {
                            // ACTION_DIAL shows the number in the dialer; the user still places
                            // the call.
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:$phone")
                            activity.startActivity(intent)
                        } else {
                            // Results are filtered to this request code and the first match is
                            // taken, with its second value read as the granted flag. autoDispose
                            // ends the subscription with the activity lifecycle, and a denial
                            // opens nothing.
                            PermissionUtil.requestPermissions(activity,
                                Constants.PERMISSION_CALL_PHONE,
                                requestCode
                            )
                                .filter { res -> res.first == requestCode }
                                .take(1)
                                .map { res -> res.second }
                                .to(RxUtil.autoDispose(activity as LifecycleOwner))
                                .subscribe { flag ->
                                    if (flag) {
                                        val intent = Intent(Intent.ACTION_DIAL)
                                        intent.data = Uri.parse("tel:$phone")
                                        activity.startActivity(intent)
                                    }
                                }
                        }
                    }

                }
            }
        } catch (e: Exception) {
            BugReport.throwable(e)
        }
    }
}
