/*
 * Handles a registration API result for AccountActivity. On success it reports the sign-up to
 * Firebase, Facebook, Adjust and JD analytics, and it signals login success when the activity
 * requested it. On failure it logs the result to JD analytics and shows an error toast.
 */
package com.jd.mca.account

import com.jd.mca.R
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.TOAST_TYPE_ERROR
import com.jd.mca.util.toast
import com.jd.mca.util.analytics.AdjustAnalyticsUtil
import com.jd.mca.util.analytics.FacebookAnalyticsUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer

internal class RegisterResultHandler(
    private val activity: AccountActivity
) : Consumer<ColorResultEntity<Unit>> {

    override fun accept(result: ColorResultEntity<Unit>) {
        // Only an explicit true counts as success, so false or null goes to the failure branch.
        if (result.success == true) {
            FirebaseAnalyticsUtil.trackEvent("sign_up")
            FacebookAnalyticsUtil.trackRegisterEvent(activity)
            AdjustAnalyticsUtil.trackRegisterEvent()
            JDAnalytics.trackEvent(
                activity.pageId,
                "RegisterOrLoginPage_registerApi_result",
                mapOf(
                    "searchCode" to activity.mSearchCode,
                    "skuId" to activity.mSpecialSkuId,
                    "result" to 1,
                    "registerSource" to when {
                        // registerSource is 1 when a special SKU id is set (any value but -1),
                        // else 3 when a search code is present, else 0. For example, SKU -1 with
                        // search code "abc" gives 3.
                        activity.mSpecialSkuId != -1L -> 1
                        activity.mSearchCode.isNotEmpty() -> 3
                        else -> 0
                    }
                )
            )
            // Login success is emitted only when the launching intent carried TAG_NEED_LOGIN as
            // true, and a missing extra counts as false.
            if (activity.intent.getBooleanExtra(
                    "TAG_NEED_LOGIN",
                    false
                )
            ) {
                LoginUtil.emitLoginSuccess()
            }
        } else {
            JDAnalytics.trackEvent(
                activity.pageId,
                "RegisterOrLoginPage_registerApi_result",
                mapOf(
                    "searchCode" to activity.mSearchCode,
                    "skuId" to activity.mSpecialSkuId,
                    "result" to 2,
                    "registerSource" to when {
                        activity.mSpecialSkuId != -1L -> 1
                        activity.mSearchCode.isNotEmpty() -> 3
                        else -> 0
                    }
                )
            )
            // Falls back to the generic network-error string when the server sends no message.
            activity.toast(
                result.retMsg ?: activity.getString(R.string.error_network_tips),
                TOAST_TYPE_ERROR
            )
        }
    }
}
