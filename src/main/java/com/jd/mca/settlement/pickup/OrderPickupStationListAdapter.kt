/*
 * Displays a list of pickup stations and turns taps on each row into events for subscribers. Two
 * values drive how rows look: `currPositionCode` picks the station drawn in the highlight colour,
 * matched by `siteCode`, and `selectPosition` picks the row container marked as selected. Changing
 * either one redraws every row. Each view holder subscribes to its own clicks once, when it is
 * created. Those clicks are pushed into two subjects, which callers read through
 * `onPickupStationClicks` and `onPickupTodayClicks`. The name and address texts are built as
 * spans, so parts of a single `TextView` can show a badge, show an icon, or react to taps.
 */
package com.jd.mca.settlement.pickup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.OrderPickupStationItemViewBinding
import com.jd.mca.home.base.BaseAdapter
import com.jd.mca.home.base.BaseView
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.settlement.widget.RoundedBackgroundSpan
import com.jd.mca.util.copyText
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderPickupStationListAdapter(val context: Context) :BaseAdapter<PickupStationEntity,OrderPickupStationListAdapter.PickupStationViewHolder>() {

    /**
     * Index of the row whose container is marked selected. Clicks on this row are ignored as
     * reselections. The setter redraws the whole list, not just the old and new rows.
     */
    var selectPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Placeholder text that an `ImageSpan` draws over. Its length sets the span ranges in
     * `buildPickupStationAddress`.
     */
    private val imageSpanCopy = "copy"
    private val imageSpanLastUsed: String by lazy {
        context.getString(R.string.order_confirm_pickup_last_used)
    }
    /**
     * `siteCode` of the station to highlight. It is independent of `selectPosition`, so the two
     * can point at different rows.
     */
    var currPositionCode: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private val redColor: Int by lazy {
        ContextCompat.getColor(context, R.color.color_ff6e04)
    }
    private val lightGrayColor: Int by lazy {
        ContextCompat.getColor(context, R.color.text_66)
    }
    private val copyDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_copy_gray)
    }
    private val lastUsedDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_pickup_station_used)?.apply {
            setBounds(0, 0, SystemUtil.dip2px(context, 70f), SystemUtil.dip2px(context, 18f))
        }
    }

    /**
     * 自提点条目点击操作
     */
    private val clickItemSubject: PublishSubject<Pair<OrderPickupStationFlowLayout.mPickupStationItemAction, PickupStationEntity>> = PublishSubject.create()

    /**
     * 自提点今日营业时间点击标志的点击事件
     */
    private val clickTodayTips: PublishSubject<Pair<PickupStationEntity,Int>> = PublishSubject.create()

    /**
     * Emits a pair of the action that was taken and the station in the tapped row.
     */
    fun onPickupStationClicks(): Observable<Pair<OrderPickupStationFlowLayout.mPickupStationItemAction, PickupStationEntity>> {
        return clickItemSubject
    }

    /**
     * Finds the station by `siteCode`, not by `selectPosition`. It returns the first match, or
     * null when no station has that code.
     */
    fun getSelectItem(): PickupStationEntity? {
        return dataSet.find {
            currPositionCode == it.siteCode
        }
    }

    /**
     * Emits the tapped station together with its adapter position.
     */
    fun onPickupTodayClicks(): PublishSubject<Pair<PickupStationEntity,Int>> {
        return clickTodayTips
    }

    /**
     * Uses the entity's equality and returns -1 when the item is not in the data set.
     */
    fun indexOf(item: PickupStationEntity): Int {
        return dataSet.indexOf(item)
    }

    override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView<PickupStationEntity> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.order_pickup_station_item_view, parent, false)
        return PickupStationViewHolder(view)
    }

    inner class PickupStationViewHolder(itemView: View) : BaseView<PickupStationEntity>(itemView) {

        private val viewBinding: OrderPickupStationItemViewBinding = OrderPickupStationItemViewBinding.bind(itemView)

        /**
         * These subscriptions are made once per holder, so they read `layoutPosition` when the tap
         * happens rather than keeping the item that was bound. If `getItem` returns null, nothing
         * is emitted.
         */
        init {
            viewBinding.pickupStationTodayTips.clicks()
                    .compose(RxUtil.singleClick())
                    .subscribe {
                        getItem(layoutPosition)?.run {
                            clickTodayTips.onNext(this to layoutPosition)
                        }
                    }

            // Joins the time-picker button and the whole row into one action stream. It ties that
            // stream to the lifecycle of `context`, so `context` must be a `LifecycleOwner` or
            // this cast throws.
            Observable.merge(
                    viewBinding.pickupStationSelectTime.clicks()
                            .compose(RxUtil.singleClick())
                            .map {
                                OrderPickupStationFlowLayout.mPickupStationItemAction.ChoosePickupStationTime
                            },
                    itemView.clicks()
                            .compose(RxUtil.singleClick())
                            .filter {
                                selectPosition != layoutPosition
                            }
                            .map {
                                OrderPickupStationFlowLayout.mPickupStationItemAction.SelectPickupStation
                            }
            ).to(RxUtil.autoDispose(context as LifecycleOwner))
                    .subscribe {
                        // Pairs the action with the item currently at this row's position.
                        getItem(layoutPosition)?.let { pickupStation ->
                            clickItemSubject.onNext(it to pickupStation)
                        }
                    }
        }

        override fun onBindView(data: PickupStationEntity?, position: Int) {
            // Writes a 1-based number back into the entity. For example, position 0 is shown as
            // "1.".
            data?.number = position + 1

            viewBinding.run {
                // The today-hours tip is shown only when `deliveryDayType` is 1.
                pickupStationTodayTips.isVisible = data?.deliveryDayType == 1

                tvPickupStationName.apply {
                    if (currPositionCode == data?.siteCode) {
                        setTextColor(redColor)
                    } else {
                        setTextColor(ContextCompat.getColor(context, R.color.text_33))
                    }
                    text = buildPickupStationName(data?.siteName
                            ?: "", data?.isLastSelected ?: false, data?.number ?: (position + 1))
                }

                //自提点图标
                ivPickupStationIcon.apply {
                    // The red icon needs a matching `siteCode` and an available station. A
                    // highlighted station that is unavailable still gets the black icon.
                    // `pickUpBox` chooses between the box icon and the station icon.
                    val resourceId = if (data?.siteCode == currPositionCode && data.available) {
                        if (data.pickUpBox) {
                            R.drawable.ic_pickup_box_red
                        } else {
                            R.drawable.ic_pickup_station_red
                        }

                    } else {
                        if (data?.pickUpBox == true) {
                            R.drawable.ic_pickup_box_black
                        } else {
                            R.drawable.ic_pickup_station_black
                        }
                    }

                    val icon = ContextCompat.getDrawable(context, resourceId)
                    // The icon is set to a 26dp square, whatever the drawable's own size.
                    icon?.setBounds(0, 0, SystemUtil.dip2px(context, 26f), SystemUtil.dip2px(context, 26f))
                    setImageDrawable(icon)
                }

                //冷柜
                tvPickupStationFreezer.apply {
                    // The freezer text is assigned only when `freezer` is true. Otherwise the view
                    // is hidden and keeps its old text.
                    visibility = if (data?.freezer == true) {
                        text = data.freezerMsg ?: ""
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                //选中自提点
                container.isSelected = selectPosition == position
                //自提点距离
                pickupStationDistance.apply {
                    text = data?.distanceText ?: ""
                }
                //自提点地址
                pickupStationAddress.apply {
                    // The movement method lets the `ClickableSpan`s in the address receive taps.
                    // The transparent highlight hides the tint that appears while a span is
                    // pressed.
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                    text = buildPickupStationAddress(data?.address ?: "")
                }
                //选择自提点时间
                pickupStationSelectTime.apply {
                    // `isInvisible` keeps the button's space, so the layout does not shift when a
                    // station becomes unavailable.
                    isInvisible = data?.available != true
                    isEnabled = data?.available == true
                }
                //自提点不可用原因
                val unAvailableDetail = data?.unAvailableDetail ?: ""
                // When there is no unavailability reason, the reason view is hidden and the
                // opening tips are filled in. In either case, the block below sets the opening
                // tips again, so their final visibility depends only on `openTips`.
                if (unAvailableDetail.isEmpty()) {
                    pickupStationInvalidTips.isVisible = false

                    val openTips = data?.openTips ?: ""
                    pickupStationOpenTips.text = openTips
                    if (openTips.isNotEmpty()) {
                        pickupStationOpenTips.isVisible = true
                    } else {
                        pickupStationOpenTips.isVisible = false
                    }
                } else {
                    pickupStationInvalidTips.apply {
                        isVisible = true
                        text = unAvailableDetail
                    }
                }

                //自提点营业时间
                pickupStationOpenTips.apply {
                    text = data?.openTips ?: ""
                    isVisible = !data?.openTips.isNullOrEmpty()
                }

                // Unavailable stations, and rows with null data, are drawn at half opacity.
                itemView.alpha = if (data?.available == true) 1f else .5f
            }
        }

        /**
         * For address "ABC" the result is "ABC copy   ", 11 characters. The image covers [4,8),
         * which is "copy". The copy-and-click span covers [4,10), which is the icon plus two
         * spaces so the tap target is wider. The plain row-click span covers [0,3). An empty
         * address, or a missing copy drawable, returns the address unchanged.
         */
        private fun buildPickupStationAddress(address: String): CharSequence {
            var string: CharSequence = address

            if (address.isEmpty()) {
                return string
            }

            copyDrawable?.let {
                // An `ImageSpan` draws nothing without bounds, so they are set to the drawable's
                // intrinsic size.
                it.bounds = Rect(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                val imageSpan = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
                string = SpannableString("$address $imageSpanCopy   ").apply {
                    setSpan(imageSpan, address.length + 1, address.length + 1 + imageSpanCopy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(PickupClickSpan(itemView, address), address.length + 1, address.length + 1 + imageSpanCopy.length + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(PickupClickSpan(itemView), 0, address.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            return string
        }

        /**
         * Produces "number.name", for example "2.Station". When `isLastUsed` is true, the
         * localized last-used label comes first. That label gets a rounded orange-on-light-orange
         * background and is drawn at 12sp.
         */
        private fun buildPickupStationName(name: String, isLastUsed: Boolean, number: Int): CharSequence {
            val string: CharSequence = SpannableString("${if (isLastUsed) imageSpanLastUsed else ""}$number.$name").apply {
                if (isLastUsed) {
                    setSpan(
                            RoundedBackgroundSpan(
                                    context,
                                    ContextCompat.getColor(context, R.color.color_ff6e04),
                                    ContextCompat.getColor(context, R.color.color_ffead6),
                                    SystemUtil.dip2px(context, 2f).toFloat()
                            ),
                            0,
                            imageSpanLastUsed.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(AbsoluteSizeSpan(SystemUtil.sp2px(context, 12f).toInt()), 0, imageSpanLastUsed.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            return string
        }
    }

    /**
     * Handles taps inside the address text. If `copy` is set and `context` is an `Activity`, it
     * copies that text. If `target` is set, it forwards the tap to `target` as a click. The
     * address span in this adapter does both.
     */
    inner class PickupClickSpan constructor(
        private val target: View? = null,
        private val copy: String? = null
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            copy?.run {
                (context as? Activity)?.copyText(this)
            }

            target?.run {
                // A disabled target is not clicked.
                if (isEnabled) {
                    this
                } else {
                    null
                }
            }?.performClick()
        }

        /**
         * Spans that have a target keep the address in light gray with no underline. Only spans
         * without a target get the default link style.
         */
        override fun updateDrawState(ds: TextPaint) {
            if (target != null) {
                ds.color = lightGrayColor
                ds.isUnderlineText = false
            } else {
                super.updateDrawState(ds)
            }
        }
    }
}
