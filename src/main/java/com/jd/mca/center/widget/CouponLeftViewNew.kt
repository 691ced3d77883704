/*
 * Renders the left part of a coupon card from an inflated layout. updateData first recolors nine
 * text views by validity, then uses the coupon mode to choose between the amount layout and the
 * discount layout, and finally fills or hides the name, quota and date rows. The view keeps no
 * fields of its own; all state lives in the child views, so a reused view shows whatever the
 * latest call set. A row hidden by one call stays hidden until a later call makes it visible
 * again. With a null mode, both layouts also keep their previous visibility.
 */
package com.jd.mca.center.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.jd.mca.R
import com.jd.mca.util.CommonUtil
import com.jd.mca.widget.textview.JdFontTextView

class CouponLeftViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Inflates the layout and attaches it to this view, so every findViewById in updateData
        // searches these inflated children and relies on their ids being present.
        inflate(context, R.layout.coupon_left_layout_new, this)
    }

    /**
     * couponMode 1 shows a fixed amount, any other non-null mode shows the save rate, and null
     * leaves the amount and discount layouts untouched. home forces price formatting of the
     * amount, and maxLines applies only when a name is shown.
     */
    fun updateData(
        couponMode: Int?,
        couponName: String?,
        couponAmount: Float?,
        saveRate: String?,
        couponQuota: Number?,
        couponDate: String? = null,
        home: Boolean = false,
        isValid: Boolean = true,
        maxLines: Int = 2
    ) {
        // Both branches color the same nine views, one color for valid coupons and another for
        // invalid ones, so a reused view switches fully between the two states.
        if (isValid) {
            findViewById<JdFontTextView>(R.id.tv_currency_icon)
                .setTextColor(ContextCompat.getColor(context, R.color.color_F2270C))
            findViewById<JdFontTextView>(R.id.couponAmount_textview)
                .setTextColor(ContextCompat.getColor(context, R.color.color_F2270C))
            findViewById<TextView>(R.id.coupon_name_textview)
                .setTextColor(ContextCompat.getColor(context, R.color.color_F2270C))
            findViewById<JdFontTextView>(R.id.tv_off)
                .setTextColor(ContextCompat.getColor(context, R.color.color_F2270C))
            findViewById<JdFontTextView>(R.id.couponDiscount_textview)
                .setTextColor(ContextCompat.getColor(context, R.color.color_F2270C))
            findViewById<JdFontTextView>(R.id.tv_percent_sign)
                .setTextColor(ContextCompat.getColor(context, R.color.color_F2270C))
            findViewById<JdFontTextView>(R.id.tv_off_discount)
                .setTextColor(ContextCompat.getColor(context, R.color.color_F2270C))
            findViewById<TextView>(R.id.coupon_start_end_date)
                .setTextColor(ContextCompat.getColor(context, R.color.color_F2270C))
            findViewById<TextView>(R.id.coupon_quota_textview)
                .setTextColor(ContextCompat.getColor(context, R.color.color_F2270C))
        } else {
            findViewById<JdFontTextView>(R.id.tv_currency_icon)
                .setTextColor(ContextCompat.getColor(context, R.color.color_B9BEC7))
            findViewById<JdFontTextView>(R.id.couponAmount_textview)
                .setTextColor(ContextCompat.getColor(context, R.color.color_B9BEC7))
            findViewById<JdFontTextView>(R.id.tv_off)
                .setTextColor(ContextCompat.getColor(context, R.color.color_B9BEC7))
            findViewById<JdFontTextView>(R.id.couponDiscount_textview)
                .setTextColor(ContextCompat.getColor(context, R.color.color_B9BEC7))
            findViewById<TextView>(R.id.coupon_name_textview)
                .setTextColor(ContextCompat.getColor(context, R.color.color_B9BEC7))
            findViewById<JdFontTextView>(R.id.tv_percent_sign)
                .setTextColor(ContextCompat.getColor(context, R.color.color_B9BEC7))
            findViewById<JdFontTextView>(R.id.tv_off_discount)
                .setTextColor(ContextCompat.getColor(context, R.color.color_B9BEC7))
            findViewById<TextView>(R.id.coupon_start_end_date)
                .setTextColor(ContextCompat.getColor(context, R.color.color_B9BEC7))
            findViewById<TextView>(R.id.coupon_quota_textview)
                .setTextColor(ContextCompat.getColor(context, R.color.color_B9BEC7))
        }
        couponMode?.let {
            when (it) {
                1 -> {
                    // In mode 1 the discount layout is hidden and saveRate is ignored.
                    findViewById<ConstraintLayout>(R.id.couponAmount_layout).visibility = VISIBLE
                    findViewById<ConstraintLayout>(R.id.couponDiscount_layout).visibility = GONE
                    couponAmount?.let {
                        if (home) {
                            // On the home screen every amount, whole or fractional, goes through
                            // makePrice.
                            findViewById<JdFontTextView>(R.id.couponAmount_textview).text = CommonUtil.makePrice(couponAmount)
                        } else {
                            // Whole amounts drop the fraction: 20.0f minus its toInt 20 is 0f, so
                            // "20" is shown; 20.5f leaves 0.5f and goes through makePrice.
                            if ((couponAmount - couponAmount.toInt()) == 0f) {
                                findViewById<JdFontTextView>(R.id.couponAmount_textview).text = couponAmount.toInt().toString()
                            } else {
                                findViewById<JdFontTextView>(R.id.couponAmount_textview).text = CommonUtil.makePrice(couponAmount)
                            }
                        }
                    } ?: run {
                        // A null amount shows "0" rather than keeping the previous text.
                        findViewById<JdFontTextView>(R.id.couponAmount_textview).text = "0"
                    }
                }

                else -> {
                    findViewById<ConstraintLayout>(R.id.couponAmount_layout).visibility = GONE
                    findViewById<ConstraintLayout>(R.id.couponDiscount_layout).visibility = VISIBLE
                    // Empty rate shows "0"; a trailing percent sign is dropped
                    findViewById<JdFontTextView>(R.id.couponDiscount_textview).text = saveRate?.let {
                        // For example, "15%" is shown as "15", and "0.8" is shown unchanged.
                        if (saveRate.isEmpty()) "0" else if (saveRate.endsWith("%")) saveRate.substring(0, saveRate.length - 1) else saveRate
                    } ?: run {"0"}
                }
            }
        }

        // Only a null or empty name hides the row. When the row is hidden, its maxLines and text
        // are not reset, so it keeps the old text.
        if (couponName.isNullOrEmpty()) {
            findViewById<TextView>(R.id.coupon_name_textview).visibility = GONE
        } else {
            findViewById<TextView>(R.id.coupon_name_textview).maxLines = maxLines
            findViewById<TextView>(R.id.coupon_name_textview).text = couponName
            findViewById<TextView>(R.id.coupon_name_textview).visibility = VISIBLE
        }

        // A null quota hides the view. Any other quota is passed into the format string.
        if (couponQuota == null) {
            findViewById<TextView>(R.id.coupon_quota_textview).visibility = GONE
        } else {
            findViewById<TextView>(R.id.coupon_quota_textview).visibility = VISIBLE
            // The quota is inserted as text through toString, so a Float 100.0 yields "100.0"
            // while an Int 100 yields "100".
            findViewById<TextView>(R.id.coupon_quota_textview)
                .text = context.getString(R.string.center_coupon_quota, couponQuota.toString())
        }

        // Unlike the name, an empty date string stays visible; only null hides the row.
        if (couponDate == null) {
            findViewById<TextView>(R.id.coupon_start_end_date).visibility = GONE
        } else {
            findViewById<TextView>(R.id.coupon_start_end_date).visibility = VISIBLE
            findViewById<TextView>(R.id.coupon_start_end_date).text = couponDate
        }
    }

}
