/*
 * Binds each pickup point row in a selectable list. Each row gets a numbered name with an optional
 * last-used badge and an address whose trailing icon copies the address, while taps on the address
 * text select the row. There are two separate selection states. currentPosition highlights the
 * container and redraws every row when it is set. selectedLocker is matched by id to show the
 * check mark. LockerClickSpan carries the tap behaviour for the address spans, and the view holder
 * sends one analytics exposure per item.
 */
package com.jd.mca.settlement.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.jd.mca.R
import com.jd.mca.api.entity.CarrierServicePointInfo
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemLockerBinding
import com.jd.mca.settlement.popup.OpeningHoursPopupWindow
import com.jd.mca.settlement.widget.RoundedBackgroundSpan
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.copyText
import com.jd.mca.util.jd.JDAnalytics

class CarrierServicePointAdapter(data: List<CarrierServicePointInfo>) : RxBaseQuickAdapter<CarrierServicePointInfo, CarrierServicePointAdapter.CarrierServicePointViewHolder>(R.layout.item_locker, data) {

    var selectedLocker: CarrierServicePointInfo? = null
    private val mOpeningHoursWindow by lazy { OpeningHoursPopupWindow(mContext) }
    private val imageSpanLastUsed by lazy { mContext.getString(R.string.order_confirm_pickup_last_used) }
    private val imageSpanCopy = "copy"
    private val copyDrawable by lazy { ContextCompat.getDrawable(mContext, R.drawable.ic_copy_gray) }

    override fun convert(holder: CarrierServicePointViewHolder, item: CarrierServicePointInfo) {
        // Header rows are subtracted so numbering and the currentPosition check use the data
        // index. For example, with one header, layout position 3 becomes index 2 and the name
        // shows "3.".
        val mPosition = holder.layoutPosition - headerLayoutCount

        holder.addOnClickListener(R.id.tv_select_locker)

        getBinding(holder, ItemLockerBinding::bind).apply {
            ImageUtil.loadImage(ivIcon, item.iconImg)
            tvLockerAddress.apply {
                // LinkMovementMethod is what lets the ClickableSpans in the address receive taps,
                // and the transparent highlight hides the tap highlight.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                text = buildLockerAddress(tvLockerAddress, item.address, mPosition)
            }
            tvLockerName.text = buildPickupStationName(item.name, item.isLastSelected, mPosition + 1)
            llContainer.isSelected = mPosition == currentPosition
            if (item.id == selectedLocker?.id) {
                tvLockerName.isSelected = true
                ivSelected.visibility = View.VISIBLE
            } else {
                tvLockerName.isSelected = false
                ivSelected.visibility = View.GONE
            }
            tvSeeOpeningHours.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvSeeOpeningHours.setOnClickListener {
                // One lazily created popup is reused for all rows, so setNewData must run before
                // show to display this row's item.
                mOpeningHoursWindow.setNewData(item)
                mOpeningHoursWindow.show(mContext)
            }
        }
    }

    /**
     * Builds "<badge>N.name", where the badge text appears only when isLastUsed is true. A null
     * isLastUsed counts as false.
     */
    private fun buildPickupStationName(name: String?, isLastUsed: Boolean?, number: Int): CharSequence {
        val prefix = if (isLastUsed == true) imageSpanLastUsed else ""
        val pickupName = "$prefix$number.$name"
        val pickupNameSb = SpannableString(pickupName)
        if (isLastUsed == true) {
            val endIndex = imageSpanLastUsed.length
            // Both spans cover only the badge range, from 0 to the badge text length, so the
            // number and name keep their normal style.
            pickupNameSb.setSpan(RoundedBackgroundSpan(mContext, ContextCompat.getColor(mContext, R.color.color_ff6e04), ContextCompat.getColor(mContext, R.color.color_ffead6), SystemUtil.dip2px(mContext, 2f).toFloat()), 0, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            pickupNameSb.setSpan(AbsoluteSizeSpan(SystemUtil.sp2px(mContext, 12f).toInt()), 0, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return pickupNameSb
    }

    /**
     * Lays out the text as "address copy   " with the word "copy" replaced by the icon. For an
     * address of length 9, the icon spans 10..14, the copy tap spans 10..16 (the icon plus two
     * trailing spaces), and the row tap spans 0..9. An empty address, or no drawable, gives plain
     * text without spans.
     */
    private fun buildLockerAddress(itemView: View? = null, address: String, mPosition: Int): CharSequence {
        val spannableString: CharSequence
        if (address.isEmpty()) {
            spannableString = address
        } else {
            if (copyDrawable != null) {
                // ImageSpan draws the drawable within its bounds, so the intrinsic size must be
                // set before wrapping it.
                copyDrawable!!.setBounds(0, 0, copyDrawable!!.intrinsicWidth, copyDrawable!!.intrinsicHeight)
                val imageSpan = ImageSpan(copyDrawable!!, DynamicDrawableSpan.ALIGN_BASELINE)
                val addressSpannable = SpannableString("$address $imageSpanCopy" + "   ")
                val start = address.length + 1  // space
                val end = start + imageSpanCopy.length
                addressSpannable.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                addressSpannable.setSpan(LockerClickSpan(itemView, address), start, end + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                // Passing the position makes a tap on the address body call clickItem with the
                // data index. Copying happens only from the icon span.
                addressSpannable.setSpan(LockerClickSpan(itemView, null, mPosition), 0, address.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString = addressSpannable
            } else {
                spannableString = address
            }
        }

        return spannableString
    }

    /**
     * Setting this refreshes the whole list, so the previously highlighted row and the new one
     * both redraw. A value of -1 matches no row.
     */
    var currentPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * onClick runs up to three actions in order. It copies the text when copy is set and the
     * context is an Activity. It clicks the target when that view is enabled. It calls clickItem
     * when a position is set.
     */
    inner class LockerClickSpan(val target: View? = null, val copy: String? = null, val position: Int? = null) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (copy != null) {
                (mContext as? Activity)?.copyText(copy)
            }
            target?.run {
                if (isEnabled) this else null
            }?.performClick()
            position?.let { clickItem(it) }
        }

        /**
         * With a target, the span draws in the grey text_66 colour without underline. Without one,
         * the default link styling applies.
         */
        override fun updateDrawState(ds: TextPaint) {
            target?.let {
                ds.color = ContextCompat.getColor(it.context, R.color.text_66);
                ds.isUnderlineText = false
            } ?: super.updateDrawState(ds)
        }
    }

    inner class CarrierServicePointViewHolder(view: View) : BaseQuickViewHolder<CarrierServicePointInfo>(view) {

        override fun onViewExposed(data: CarrierServicePointInfo?, position: Int) {
            // The innerExportExposedData flag on the data object limits tracking to once per item,
            // even when the row is rebound or exposed again. An empty subType is sent as null.
            data?.takeIf { !it.innerExportExposedData }?.apply {
                innerExportExposedData = true
                JDAnalytics.trackEvent("carrierServicePointList", "mca_carrierServicePointList_Exposure_point", mapOf("type" to type, "id" to id, "subType" to subType.takeUnless { subType.isNullOrEmpty() }))
            }

            super.onViewExposed(data, position)
        }
    }
}
