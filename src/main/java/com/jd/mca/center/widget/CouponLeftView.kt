/*
 * Renders one coupon card from plain values. updateData fills in the discount, spending threshold,
 * validity text and optional rule description, then chooses the status visuals from showType.
 * setCouponIsUsable switches backgrounds and text colours between the active look and the greyed
 * look. updateData calls setCouponIsUsable itself in every showType branch, and applies
 * fromSettlement last so that flag overrides the buttons the branch chose. All state lives in
 * viewBinding's views, and any view a call does not set keeps what an earlier call left, such as
 * the discount text when couponMode is null.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.CouponLeftLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.functions.Consumer

class CouponLeftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with this as the parent, so the layout's views are attached to this LinearLayout
     * while it is being constructed.
     */
    val viewBinding = CouponLeftLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * When ruleDescDetail is non-empty, the view's context must be a LifecycleOwner, or the cast
     * below throws ClassCastException.
     */
    fun updateData(
        couponMode: Int?,
        couponAmount: Float?,
        saveRate: String?,
        couponQuota: Number?,
        couponDate: String? = null,
        showType: Int? = -1,
        expireInDays: Int,
        ruleDescDetail: String?,
        fromSettlement: Boolean = false,
        redeemCode: String? = null
    ) {
        when (couponMode) {
            // no mode: discount text is left as it is
            null -> {}
            // A null couponAmount is treated as 0f before it goes through makePrice and the
            // common_price format.
            1 -> {
                val discount = CommonUtil.makePrice(couponAmount ?: 0f)
                val title = context.getString(R.string.common_price, discount) + " " + context.getString(R.string.common_off)
                viewBinding.tvDiscountAmount.text = title
            }
            else -> {
                // For example, "15" becomes "15%", "15%" stays as it is, and "" becomes "0" with
                // no percent sign; a null saveRate falls through to "0" on the next line.
                val discount = saveRate?.let {
                    if (it.isEmpty()) "0" else if (it.endsWith("%")) it else "$it%"
                }
                val title = (discount ?: "0") + " " + context.getString(R.string.common_off)
                viewBinding.tvDiscountAmount.text = title
            }
        }
        //优惠券使用门槛
        couponQuota?.let {
            // Only a threshold above zero is shown, so 0 or a negative value hides it. The text
            // uses couponQuota.toString(), so a Float 50 prints as "50.0" while an Int 50 prints
            // as "50".
            if (it.toFloat() > 0) {
                val quota = context.getString(R.string.voucher_list_use_quota) +
                    " " + context.getString(R.string.common_price, couponQuota.toString())
                viewBinding.tvCouponQuota.visibility = View.VISIBLE
                viewBinding.tvCouponQuota.setText(quota)
            } else {
                viewBinding.tvCouponQuota.visibility = View.GONE
            }
        } ?: kotlin.run {
            viewBinding.tvCouponQuota.visibility = View.GONE
        }
        //优惠劵生效 过期时间
        viewBinding.tvStartEndTime.text = couponDate
        //优惠劵使用说明
        if(ruleDescDetail?.isNotEmpty() == true) {
            viewBinding.btnShowCouponDescription.visibility = View.VISIBLE
            viewBinding.tvRuleDescription.text = ruleDescDetail
            // Each click flips the description panel. The button is wired only when there is rule
            // text; otherwise the else branch hides both the button and the panel.
            viewBinding.btnShowCouponDescription.clicks()
                    .compose(RxUtil.singleClick())
                    .to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe(Consumer {
                        // A panel that is GONE or INVISIBLE becomes VISIBLE, and only a VISIBLE
                        // panel becomes GONE.
                        viewBinding.ruleDescriptionLayout.visibility =
                                if (viewBinding.ruleDescriptionLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    })
            CommonUtil.expandTouchArea(viewBinding.btnShowCouponDescription)
        } else {
            viewBinding.btnShowCouponDescription.visibility = View.GONE
            viewBinding.ruleDescriptionLayout.visibility = View.GONE
        }

        // 2 and 3 show a status image and hide both action buttons, and both grey out the card. 1
        // shows the use button. Any other value, including the default -1 and null, shows the get
        // button. In the active states the remaining-days tag appears only when expireInDays > 0,
        // so 0 hides it.
        when (showType) {
            // applied
            2 -> {
                viewBinding.tvExpirationDate.visibility = View.GONE
                viewBinding.ivStatus.visibility = View.VISIBLE
                viewBinding.ivStatus.setImageResource(R.drawable.img_voucher_applied)
                viewBinding.btnCouponUse.visibility = View.GONE
                viewBinding.btnCouponGet.visibility = View.GONE
                setCouponIsUsable(false)
            }
            // expired
            3 -> {
                viewBinding.tvExpirationDate.visibility = View.GONE
                viewBinding.ivStatus.visibility = View.VISIBLE
                viewBinding.ivStatus.setImageResource(R.drawable.img_voucher_expired)
                viewBinding.btnCouponUse.visibility = View.GONE
                viewBinding.btnCouponGet.visibility = View.GONE
                setCouponIsUsable(false)
            }
            // ready to use
            1 -> {
                if (expireInDays > 0) {
                    viewBinding.tvExpirationDate.visibility = View.VISIBLE
                    viewBinding.tvExpirationDate.text = context.getString(
                        R.string.center_coupon_remaining_days, expireInDays
                    )
                } else {
                    viewBinding.tvExpirationDate.visibility = View.GONE
                }
                viewBinding.ivStatus.visibility = View.GONE
                viewBinding.btnCouponUse.visibility = View.VISIBLE
                viewBinding.btnCouponGet.visibility = View.GONE
                setCouponIsUsable(true)
            }
            else -> {
                if (expireInDays > 0) {
                    viewBinding.tvExpirationDate.visibility = View.VISIBLE
                    viewBinding.tvExpirationDate.text = context.getString(
                        R.string.center_coupon_remaining_days, expireInDays
                    )
                } else {
                    viewBinding.tvExpirationDate.visibility = View.GONE
                }
                viewBinding.ivStatus.visibility = View.GONE
                viewBinding.btnCouponUse.visibility = View.GONE
                viewBinding.btnCouponGet.visibility = View.VISIBLE
                setCouponIsUsable(true)
            }
        }
        // This runs after the showType branch, so it hides the buttons in every state, and it
        // hides the description button even when rule text exists. ruleDescriptionLayout keeps
        // whatever visibility it already had.
        if(fromSettlement) {
            viewBinding.btnShowCouponDescription.visibility = View.GONE
            viewBinding.btnCouponUse.visibility = View.GONE
            viewBinding.btnCouponGet.visibility = View.GONE
        }
    }

    /**
     * Both branches set the same nine properties, so switching back and forth fully restores
     * either look: colorPrimary text for a usable coupon and color_bbbbbb text for an unusable
     * one.
     */
    fun setCouponIsUsable(isUsable: Boolean) {
        if (isUsable) {
            viewBinding.root.setBackgroundResource(R.drawable.coupon_corner_stroke_4_background)
            viewBinding.itemCouponInnerBorder.setBackgroundResource(R.drawable.bg_item_coupon)
            viewBinding.tvStartEndTime.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.colorPrimary
                )
            )
            viewBinding.tvExpirationDate.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.colorPrimary
                )
            )
            viewBinding.tvExpirationDate.setBackgroundResource(R.drawable.bg_item_coupon_tag)
            viewBinding.tvDiscountAmount
                .setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
            viewBinding.tvCouponQuota
                .setTextColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
            viewBinding.btnShowCouponDescription.setImageResource(R.drawable.icon_warn_coupon)
            viewBinding.itemCouponDashedLine
                .setBackgroundResource(R.drawable.item_coupon_dashed_line)
        } else {
            viewBinding.root.setBackgroundResource(R.drawable.coupon_corner_stroke_grey_4_background)
            viewBinding.itemCouponInnerBorder
                .setBackgroundResource(R.drawable.bg_item_coupon_unavailable)
            viewBinding.tvStartEndTime
                .setTextColor(ContextCompat.getColor(context!!, R.color.color_bbbbbb))
            viewBinding.tvExpirationDate
                .setTextColor(ContextCompat.getColor(context!!, R.color.color_bbbbbb))
            viewBinding.tvExpirationDate
                .setBackgroundResource(R.drawable.bg_item_coupon_tag_unavailable)
            viewBinding.tvDiscountAmount
                .setTextColor(ContextCompat.getColor(context!!, R.color.color_bbbbbb))
            viewBinding.tvCouponQuota
                .setTextColor(ContextCompat.getColor(context!!, R.color.color_bbbbbb))
            viewBinding.btnShowCouponDescription.setImageResource(R.drawable.icon_warn_coupon_grey)
            viewBinding.itemCouponDashedLine
                .setBackgroundResource(R.drawable.item_coupon_dashed_line_unavailable)
        }
    }
}
