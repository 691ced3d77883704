/*
 * Shows a frameless, wrap-content coupon popup whose claim area behaves differently for logged-in
 * and logged-out users. After building the dialog, callers call updateWindow, which picks the
 * background and click action and then fills the discount, validity and threshold texts from the
 * coupon. Every dismissal clears the register-with-code flag and asks DialogManagerUtil to update.
 * The context is cast to LifecycleOwner for auto-disposal, so it must be one.
 */
package com.jd.mca.activity

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.databinding.DialogActiveCouponBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.DialogManagerUtil
import com.jd.mca.util.LoginUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics

class ActiveCouponDialog(context: Context) : Dialog(context, R.style.FramelessDialog) {

    private val viewBinding = DialogActiveCouponBinding.inflate(LayoutInflater.from(context))
    /**
     * Keeps the context exactly as passed, because the dialog's own context is the themed one and
     * the LifecycleOwner casts below use this field.
     */
    private val mContext = context

    init {
        setContentView(viewBinding.root)
        window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.NO_GRAVITY)

        // Outside touches don't close the popup, so it closes through the close button, the claim
        // area or back.
        setCanceledOnTouchOutside(false)
        viewBinding.btnAdClose.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { dismiss() }
        setOnDismissListener {
            CommonUtil.setJumpFromRegisterWithCode(false)
            DialogManagerUtil.requestUpdate()
        }
    }

    /**
     * isLogin picks the background and click action: logged-in users only dismiss, while others
     * are sent to registration with searchCode. Both paths log the same event and differ only in
     * is_log.
     */
    fun updateWindow(isLogin: Boolean, coupon: CouponEntity?, searchCode: String) {
        if (isLogin) {
            viewBinding.couponLayout.background =
                mContext.getDrawable(R.drawable.bg_dialog_active_coupon_claim)
            viewBinding.couponLayout.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                .subscribe {
                    // With a null coupon, batchId.toString() yields the text "null" instead of
                    // failing.
                    JDAnalytics.trackEvent(
                        "specialpage",
                        "mca_specialpage_Click_code_popup",
                        mapOf(
                            "is_log" to "1",
                            "batch_id" to coupon?.batchId.toString()
                        )
                    )
                    dismiss()
                }
        } else {
            viewBinding.couponLayout.background =
                mContext.getDrawable(R.drawable.bg_dialog_active_coupon_signup)
            viewBinding.couponLayout.clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                .subscribe {
                    LoginUtil.requestRegister(context, false, searchCode = searchCode)
                    JDAnalytics.trackEvent(
                        "specialpage",
                        "mca_specialpage_Click_code_popup",
                        mapOf(
                            "is_log" to "0",
                            "batch_id" to coupon?.batchId.toString()
                        )
                    )
                    dismiss()
                }
        }
        processCoupon(coupon)
    }

    private fun processCoupon(coupon: CouponEntity?) {
        coupon?.let {
            // couponMode 1 shows a fixed, price-formatted amount plus the off label, and any other
            // mode shows a percentage.
            val couponOff = if (coupon.couponMode == 1) {
                context.getString(
                    R.string.common_price,
                    CommonUtil.makePrice(coupon.couponAmount)
                ) + " " +
                        context.getString(R.string.common_off)
            } else {
                // Normalises savedRate so it ends with "%": "15" becomes "15%", "15%" stays, and
                // null or empty shows "0" with no percent sign.
                val saved = if (coupon.savedRate.isNullOrEmpty()) {
                    "0"
                } else if (!coupon.savedRate.endsWith("%")) {
                    "${coupon.savedRate}%"
                } else {
                    coupon.savedRate
                }
                "$saved ${context.getString(R.string.common_off)}"
            }
            viewBinding.tvCouponOff.text = couponOff
            // A start or end time of 0 falls back to the batch's own start or end before
            // formatting.
            val date = CommonUtil.getCouponShowTimeNew(
                context,
                coupon.validityType,
                coupon.relativeDays,
                if (coupon.startTime == 0L) coupon.batchStart else coupon.startTime,
                if (coupon.endTime == 0L) coupon.batchEnd else coupon.endTime
            )
            viewBinding.tvCouponDate.text = date

            // The threshold line appears only for a positive quota. For example, quota 50 shows
            // the label with a price built from "50.0", while 0 hides the line.
            val floatValue = coupon.couponQuota.toFloat()
            if (floatValue > 0f) {
                viewBinding.tvCouponThreshold.visibility = View.VISIBLE
                val price = context.getString(R.string.common_price, floatValue.toString())
                viewBinding.tvCouponThreshold.text =
                    "${context.getString(R.string.voucher_list_use_quota)} $price"
            } else {
                viewBinding.tvCouponThreshold.visibility = View.GONE
            }
        }
    }
}
