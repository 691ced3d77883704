/*
 * Renders a list of pickup stations as rows and reports row actions to the host through an Rx
 * stream. The adapter creates a view holder for each row, and convert passes each station to that
 * holder's bindData. bindData builds the icon, the numbered name, the address with its copy icon,
 * and the tip texts, and dims rows that are not available. The shared currPositionCode marks which
 * station is current, and changing it redraws every row. Taps on a row's time selector are pushed
 * into clickItemSubject, which onPickupStationClicks exposes for subscribers.
 */
package com.jd.mca.settlement.adapter

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.settlement.widget.OrderPickupStationFlowView
import com.jd.mca.settlement.widget.RoundedBackgroundSpan
import com.jd.mca.util.copyText
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ListOrderPickupStationAdapter(list: List<PickupStationEntity>) : RxBaseQuickAdapter<PickupStationEntity, ListOrderPickupStationAdapter.PickupListViewHolder>(
    R.layout.order_pickup_station_item_view,
    list,
) {
    /**
     * Placeholder text that is put into the address string and then covered by the copy icon's
     * ImageSpan, so its length sets the span ranges.
     */
    private val imageSpanCopy = "copy"
    private val imageSpanLastUsed by lazy { mContext.getString(R.string.order_confirm_pickup_last_used) }
    private val redColor by lazy { ContextCompat.getColor(mContext, R.color.color_ff6e04) }
    private val lightGrayColor by lazy { ContextCompat.getColor(mContext, R.color.text_66) }
    private val copyDrawable by lazy {
        ContextCompat.getDrawable(mContext, R.drawable.ic_copy_gray)
    }
    private val lastUsedDrawable by lazy {
        ContextCompat.getDrawable(mContext, R.drawable.ic_pickup_station_used)?.apply {
            setBounds(
                0, 0,
                SystemUtil.dip2px(mContext, 70f),
                SystemUtil.dip2px(mContext, 18f)
            )
        }
    }

    /**
     * A hot subject, so only subscribers attached before a click receive that click.
     */
    internal val clickItemSubject: PublishSubject<Pair<OrderPickupStationFlowView.PickupStationItemAction, PickupStationEntity>> = PublishSubject.create()
    fun onPickupStationClicks(): Observable<Pair<OrderPickupStationFlowView.PickupStationItemAction, PickupStationEntity>> {
        return clickItemSubject
    }

    /**
     * Each assignment redraws the whole list, because both the icon and the name color of every
     * row depend on this code.
     */
    var currPositionCode: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: PickupListViewHolder?, item: PickupStationEntity?) {
        if (holder != null && item != null) {
            // Passes the live layout position, which bindData turns into the 1-based number shown
            // in front of the name.
            holder.bindData(item, holder.layoutPosition)
            holder.addOnClickListener(R.id.pickup_station_today_tips)
        }
    }


    inner class PickupListViewHolder(view: View) : BaseQuickViewHolder<PickupStationEntity>(view) {
        private val ivPickupStationIcon = view.findViewById<ImageView>(R.id.iv_pickup_station_icon)
        private val tvPickupStationName = view.findViewById<TextView>(R.id.tv_pickup_station_name)
        private val pickupTodayTips = view.findViewById<View>(R.id.pickup_station_today_tips)
        private val tvPickupStationFreezer = view.findViewById<TextView>(R.id.tv_pickup_station_freezer)

        private val pickupStationSelectTime = view.findViewById<TextView>(R.id.pickup_station_select_time)
        private val pickupStationDistance = view.findViewById<TextView>(R.id.pickup_station_distance)
        private val pickupStationAddress = view.findViewById<TextView>(R.id.pickup_station_address)
        private val pickupStationInvalidTips = view.findViewById<TextView>(R.id.pickup_station_invalid_tips)
        private val pickupStationOpenTips = view.findViewById<TextView>(R.id.pickup_station_open_tips)

        init {
            // Wired once for each holder rather than on each bind; the subscription is disposed
            // with the lifecycle of mContext, so that context must be a LifecycleOwner or the cast
            // throws.
            pickupStationSelectTime.clicks()
                .compose(RxUtil.singleClick())
                .map { OrderPickupStationFlowView.PickupStationItemAction.ChoosePickupStationTime }
                .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                .subscribe {
                    // The item is looked up from layoutPosition at click time, so a recycled
                    // holder reports the station it shows now and not the one it was first created
                    // for.
                    getItem(layoutPosition)?.let { item ->
                        clickItemSubject.onNext(it to item)
                    }
                }
        }

        fun bindData(data: PickupStationEntity?, position: Int) {
            // Writes the display number into the entity itself, for example position 2 gives
            // number 3, and buildPickupStationName reads it back below.
            data?.number = position + 1
            pickupTodayTips.isVisible = data?.deliveryDayType == 1

            // The red icon needs both a matching site code and an available station, while the red
            // name color below needs only the match. A current but unavailable station therefore
            // gets a black icon with a red name.
            val logoRes = if (data?.siteCode == currPositionCode && data.available) {
                if (data.pickUpBox) R.drawable.ic_pickup_box_red else R.drawable.ic_pickup_station_red
            } else {
                if (data?.pickUpBox == true) {
                    R.drawable.ic_pickup_box_black
                } else {
                    R.drawable.ic_pickup_station_black
                }
            }

            val pickupDrawable = ContextCompat.getDrawable(mContext, logoRes)?.apply {
                setBounds(
                    0, 0,
                    SystemUtil.dip2px(mContext, 26f),
                    SystemUtil.dip2px(mContext, 26f)
                )
            }
            ivPickupStationIcon.setImageDrawable(pickupDrawable)

            if (data?.siteCode == currPositionCode) {
                tvPickupStationName.setTextColor(redColor)
            } else {
                tvPickupStationName.setTextColor(ContextCompat.getColor(tvPickupStationName.context, R.color.text_33))
            }
            tvPickupStationName.text = buildPickupStationName(
                data?.siteName ?: "", data?.isLastSelected == true, data?.number ?: position + 1
            )

            if (data?.freezer == true) {
                tvPickupStationFreezer.text = data.freezerMsg ?: ""
                tvPickupStationFreezer.visibility = View.VISIBLE
            } else {
                tvPickupStationFreezer.visibility = View.GONE
            }

            pickupStationDistance.text = data?.distanceText ?: ""
            pickupStationAddress.movementMethod = LinkMovementMethod.getInstance()
            pickupStationAddress.highlightColor = Color.TRANSPARENT
            pickupStationAddress.text = buildPickupStationAddress(data?.address ?: "")
            // INVISIBLE rather than GONE keeps the selector's space in the layout, and disabling
            // it stops the click stream from firing.
            pickupStationSelectTime.visibility = if (data?.available == true) View.VISIBLE else View.INVISIBLE
            pickupStationSelectTime.isEnabled = data?.available == true

            val invalidDetail = data?.unAvailableDetail ?: ""
            // The unavailable detail and the open tips are never shown together; when a detail is
            // present it wins and the open tips are hidden.
            if (invalidDetail.isEmpty()) {
                pickupStationInvalidTips.visibility = View.GONE
                val openTips = data?.openTips ?: ""
                pickupStationOpenTips.text = openTips
                if (openTips.isNotEmpty()) {
                    pickupStationOpenTips.visibility = View.VISIBLE
                } else {
                    pickupStationOpenTips.visibility = View.GONE
                }
            } else {
                pickupStationInvalidTips.visibility = View.VISIBLE
                pickupStationInvalidTips.text = invalidDetail
                pickupStationOpenTips.visibility = View.GONE
            }

            // Unavailable rows are drawn at half opacity; each branch sets a value, so recycled
            // rows never keep an old alpha.
            itemView.alpha = if (data?.available == true) {
                1f
            } else {
                0.5f
            }
        }

        // The "copy" placeholder after the address is drawn as the copy icon; tapping it copies the address
        private fun buildPickupStationAddress(address: String): CharSequence {
            // Returns plain text when there is no address or no copy icon, so no spans are set on
            // those paths.
            if (address.isEmpty()) return address
            copyDrawable ?: return address

            val imageSpan = ImageSpan(copyDrawable!!.apply {
                setBounds(0, 0, copyDrawable!!.intrinsicWidth, copyDrawable!!.intrinsicHeight)
            }, DynamicDrawableSpan.ALIGN_BASELINE)
            // For the address "Main St" (length 7), the string is "Main St copy   " (length 15).
            // The icon covers 8..12, the copy click covers 8..14, and the address click covers
            // 0..7.
            val spanString = SpannableString("$address $imageSpanCopy   ")
            spanString.setSpan(
                imageSpan,
                address.length + 1,
                address.length + 1 + imageSpanCopy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This span reaches two characters past the icon so the tap target is wider than the
            // icon. It carries the address, so tapping it copies the text and then clicks the row.
            spanString.setSpan(
                PickupClickSpan(itemView, address),
                address.length + 1,
                address.length + 1 + imageSpanCopy.length + 2,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Tapping the address text itself copies nothing; it only forwards the tap to the row
            // view.
            spanString.setSpan(
                PickupClickSpan(itemView, null),
                0,
                address.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return spanString
        }

        private fun buildPickupStationName(name: String, isLastUsed: Boolean, number: Int): CharSequence {
            // A station numbered 3 named "Alpha" gives "3.Alpha", and when it was last used the
            // label text is put in front. The spans below use the label's character length, so
            // they cover only that prefix.
            val originStr = "${if (isLastUsed) imageSpanLastUsed else ""}${number}.$name"
            val spanString = SpannableString(originStr)
            if (!isLastUsed) return spanString

            val textSize = imageSpanLastUsed.length
            val color = ContextCompat.getColor(mContext, R.color.color_ff6e04)
            val bgColor = ContextCompat.getColor(mContext, R.color.color_ffead6)
            val textMarginTop = SystemUtil.dip2px(mContext, 2f)
            spanString.setSpan(
                RoundedBackgroundSpan(mContext, color, bgColor, textMarginTop.toFloat()),
                0,
                textSize,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            val size = SystemUtil.sp2px(mContext, 12f).toInt()
            spanString.setSpan(
                AbsoluteSizeSpan(size),
                0, textSize,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            return spanString
        }
    }


    /**
     * Wraps a click so a text span can copy a string and then forward the tap to a view; either
     * argument may be null to skip that step.
     */
    inner class PickupClickSpan(val target: View? = null, val copy: String? = null) : ClickableSpan() {

        override fun onClick(widget: View) {
            // The copy happens only when the context is an Activity; otherwise the tap still
            // reaches the target.
            copy?.let { (mContext as? Activity)?.copyText(it) }
            // The row is clicked only while enabled, so a disabled target ignores taps.
            target?.takeIf { it.isEnabled }?.performClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Spans that have a target are drawn gray with no underline, so they do not look like
            // links; spans without one keep the default link style.
            if (target != null) {
                ds.color = lightGrayColor
                ds.isUnderlineText = false
            } else {
                super.updateDrawState(ds)
            }
        }
    }

    fun indexOf(item: PickupStationEntity): Int {
        // Finds the position in the adapter's data by equality, or -1 when the item is not there.
        return data.indexOf(item)
    }

    fun getCurrStation(): PickupStationEntity? {
        // Returns the first station whose site code matches currPositionCode, or null when none
        // matches.
        return data.find { it.siteCode == currPositionCode }
    }
}
