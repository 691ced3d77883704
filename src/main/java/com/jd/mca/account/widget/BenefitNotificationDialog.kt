/*
 * Shows a frameless dialog that asks the user to opt in to notifications. Tapping agree sends a
 * `switchOnNotification(3)` request, then logs an analytics event with `ads_agree` = 1 and closes
 * the dialog. Tapping cancel logs the same event with 0 and closes it. The passed `context` must
 * be a `LifecycleOwner`, because every subscription is bound to its lifecycle through
 * `RxUtil.autoDispose`.
 */
package com.jd.mca.account.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.databinding.BenefitNotificationDialogBinding
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

class BenefitNotificationDialog(context: Context) : Dialog(context, R.style.FramelessDialog) {
    private val mBinding = BenefitNotificationDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(mBinding.root)
        // Taps outside the dialog do not close it, so the choice is made with the two buttons.
        setCanceledOnTouchOutside(false)
        // Size the dialog to the screen width once it has been laid out
        mBinding.root.globalLayouts().take(1)
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Only the first layout pass reaches this code (`take(1)`). Reassigning
                    // `layoutParams` requests another layout, which would otherwise run this
                    // again.
                    val params = mBinding.root.layoutParams as ViewGroup.MarginLayoutParams
                    // Width is the screen width minus 72dp in pixels. For example, a 1080px screen
                    // at density 3 gives 1080 - 216 = 864px.
                    params.width = SystemUtil.getScreenWidth(context) - SystemUtil.dip2px(context, 72f)
                    mBinding.root.layoutParams = params
                }

        // `switchMap` drops a request still in flight when the button is tapped again. The event
        // and dismissal happen only once the request emits. `context` is already smart-cast to
        // `LifecycleOwner` by the earlier `as`.
        mBinding.tvAgree.clicks()
                .switchMap { ApiFactory.getInstance().switchOnNotification(3) }
                .to(RxUtil.autoDispose(context))
                .subscribe {
                    JDAnalytics.trackEvent("registerOrLogin", "RegisterOrLoginPage_Click_notificationPopup", mapOf("ads_agree" to 1))
                    dismiss()
                }

        mBinding.tvCancel.clicks()
                .to(RxUtil.autoDispose(context))
                .subscribe {
                    JDAnalytics.trackEvent("registerOrLogin", "RegisterOrLoginPage_Click_notificationPopup", mapOf("ads_agree" to 0))
                    dismiss()
                }
    }
}
