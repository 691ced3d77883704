/*
 * Binds a list of pickup stations into rows and turns taps into events for subscribers. The
 * adapter keeps two separate pieces of selection state. currPositionCode is a site code that
 * decides the red icon and title colour. selectPosition is a row index that decides the
 * container's selected state and which rows still react to a whole-row tap. Setting either one
 * rebinds every row, while each holder subscribes to its views' clicks once and emits the item its
 * row shows at tap time.
 */
package com.jd.mca.settlement.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.OrderPickupStationItemViewBinding
import com.jd.mca.home.base.BaseAdapter
import com.jd.mca.home.base.BaseView
import com.jd.mca.settlement.model.PickupStationEntity
import com.jd.mca.settlement.widget.OrderPickupStationFlowView
import com.jd.mca.settlement.widget.RoundedBackgroundSpan
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.copyText
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The OrderPickupStationFlowView is only asked hasKeyword(), to decide whether a title may carry
 * the last-used label.
 */
class OrderPickupStationAdapter(
    val context: Context,
    val orderPickupStationFlowView: OrderPickupStationFlowView,
) : BaseAdapter<PickupStationEntity, OrderPickupStationAdapter.PickupStationViewHolder>() {

    // 复制, 上次使用
    private val imageSpanCopy = "copy"
    /**
     * Text of the last-used label; it is put in front of the title, and its length marks where the
     * badge spans end, so the row number starts right after it.
     */
    private val imageSpanLastUsed by lazy { context.getString(R.string.order_confirm_pickup_last_used) }

    /**
     * Site code of the chosen station, matched against each item's siteCode; each change rebinds
     * the whole list because every row compares itself with it.
     */
    var currPositionCode = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Resolved on first use and reused for the chosen title colour; the unchosen title colour is
     * looked up again on each bind.
     */
    private val redColor by lazy {
        ContextCompat.getColor(context, R.color.color_ff6e04)
    }

    /**
     * Colour that updateDrawState gives to both address click spans, since every PickupClickSpan
     * built in this adapter has a target.
     */
    private val lightGrayColor by lazy {
        ContextCompat.getColor(context, R.color.text_66)
    }
    /**
     * May be null; buildPickupStationAddress then returns the plain address without the copy icon,
     * and its bounds are reset to the intrinsic size on each build.
     */
    private val copyDrawable by lazy {
        // 复制按钮的图
        ContextCompat.getDrawable(context, R.drawable.ic_copy_gray)
    }

    private val lastUsedDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_pickup_station_used)
            ?.apply {
                setBounds(
                    0,
                    0,
                    SystemUtil.dip2px(context, 70f),
                    SystemUtil.dip2px(context, 18f)
                )
            }
    }

    /**
     * Row index that drives container.isSelected and filters whole-row taps; it starts at 0, so
     * the first row counts as selected until a caller sets it.
     */
    var selectPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Looks up by currPositionCode, not selectPosition; returns null when no item has that site
     * code, and the first match when several do.
     */
    fun getSelectItem() = dataSet.firstOrNull { it.siteCode == currPositionCode }

    /**
     * Returns -1 when the item is absent, as List.indexOf does, comparing with the entity's
     * equals.
     */
    fun indexOf(item: PickupStationEntity) = dataSet.indexOf(item)

    // 其余点击
    private val clickItemSubject =
        PublishSubject.create<Pair<OrderPickupStationFlowView.PickupStationItemAction, PickupStationEntity>>()
    /**
     * Emits an action paired with the tapped item: ChoosePickupStationTime from the time view, or
     * SelectPickupStation from a tap on any row other than selectPosition.
     */
    fun onPickupStationClicks(): Observable<Pair<OrderPickupStationFlowView.PickupStationItemAction, PickupStationEntity>> =
        clickItemSubject

    // 当日达提示点击
    private val clickTodayTips = PublishSubject.create<Pair<PickupStationEntity, Int>>()
    /**
     * Emits the tapped item with its layout position when a row's same-day tip is tapped.
     */
    fun onPickupTodayClicks() = clickTodayTips

    /**
     * viewType is ignored, so every row uses the same layout, inflated without attaching so the
     * list can attach it itself.
     */
    override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView<PickupStationEntity> {
        val layoutId = R.layout.order_pickup_station_item_view
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return PickupStationViewHolder(view)
    }

    /**
     * ViewHolder
     */
    inner class PickupStationViewHolder(itemView: View) : BaseView<PickupStationEntity>(itemView) {

        /**
         * Bound once per holder; the holder is reused for many items, so all per-item view state
         * is set in onBindView.
         */
        private val viewBinding: OrderPickupStationItemViewBinding =
            OrderPickupStationItemViewBinding.bind(itemView)

        /**
         * Subscriptions are made once per holder, so each handler reads layoutPosition at tap time
         * instead of keeping an item, which lets a recycled holder report the item it now shows.
         * When getItem yields null nothing is emitted. The cast below requires context to be a
         * LifecycleOwner, or creating a holder throws ClassCastException.
         */
        init {
            // 当日达tips点击
            viewBinding.pickupStationTodayTips.clicks()
                .compose(RxUtil.singleClick())
                .subscribe {
                    val item = getItem(layoutPosition)
                    if (item != null) {
                        clickTodayTips.onNext(item to layoutPosition)
                    }
                }

            // 点击整个item 或者是时间
            Observable.merge(
                viewBinding.pickupStationSelectTime.clicks()
                    .compose(RxUtil.singleClick())
                    .map { OrderPickupStationFlowView.PickupStationItemAction.ChoosePickupStationTime },
                itemView.clicks()
                    .compose(RxUtil.singleClick())
                    .filter {
                        //当前已经选中的地址，则不响应任何事件
                        //非选中的地址，则点击后选中该地址
                        selectPosition != layoutPosition
                    }
                    .map { OrderPickupStationFlowView.PickupStationItemAction.SelectPickupStation },
            )
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // The merged stream yields only the action, and the item is paired with it
                    // here from the row's current position.
                    val item = getItem(layoutPosition)
                    if (item != null) {
                        clickItemSubject.onNext(it to item)
                    }
                }

        }

        /**
         * Writes the 1-based row number back into the item (position 0 gives number 1) before the
         * title uses it. Each conditional view gets its visibility set in both branches, so a
         * reused holder keeps no stale visibility.
         */
        override fun onBindView(data: PickupStationEntity?, position: Int) {
            // 序号从 1 开始
            data?.number = position + 1

            // 当日达提示
            viewBinding.pickupStationTodayTips.visibility = if (data?.deliveryDayType == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // 图标
            viewBinding.ivPickupStationIcon.apply {
                // Red only when the item is the chosen site and is available, so a chosen but
                // unavailable site keeps black art; pickUpBox picks box art over station art in
                // either colour.
                val pickupStationIcon = when {
                    data == null -> {
                        // 黑色 或者 小票机
                        if (data?.pickUpBox == true) {
                            R.drawable.ic_pickup_box_black
                        } else {
                            R.drawable.ic_pickup_station_black
                        }
                    }

                    // 红色 或者 小票机
                    data.siteCode == currPositionCode && data.available -> {
                        if (data.pickUpBox) {
                            R.drawable.ic_pickup_box_red
                        } else {
                            R.drawable.ic_pickup_station_red
                        }
                    }

                    // 黑色 或者 小票机
                    else -> {
                        if (data.pickUpBox) {
                            R.drawable.ic_pickup_box_black
                        } else {
                            R.drawable.ic_pickup_station_black
                        }
                    }
                }
                val iconDrawable = ContextCompat.getDrawable(context, pickupStationIcon)
                    ?.apply {
                        setBounds(
                            0,
                            0,
                            SystemUtil.dip2px(context, 26f),
                            SystemUtil.dip2px(context, 26f)
                        )
                    }
                setImageDrawable(iconDrawable)
            }

            // 标题
            viewBinding.tvPickupStationName.apply {
                // Title colour follows currPositionCode alone, so a chosen but unavailable station
                // gets a red title while its icon stays black.
                val color = if (currPositionCode == data?.siteCode) {
                    redColor
                } else {
                    ContextCompat.getColor(context, R.color.text_33)
                }
                this.setTextColor(color)
                val itemName = data?.siteName ?: ""
                // The last-used label shows only for the previous choice and only while the flow
                // view reports no keyword; the number falls back to position + 1 when data is
                // null.
                val text = buildPickupStationName(
                    itemName,
                    data?.isLastSelected == true && orderPickupStationFlowView.hasKeyword() == false,
                    data?.number ?: (position + 1)
                )
                this.text = text
            }

            // 冷冻柜
            viewBinding.tvPickupStationFreezer.apply {
                if (data?.freezer == true) {
                    text = data.freezerMsg ?: ""
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            // Compares with the position passed to this bind, while the whole-row tap filter
            // compares with layoutPosition.
            viewBinding.container.isSelected = selectPosition == position

            viewBinding.pickupStationDistance.text = data?.distanceText ?: ""

            viewBinding.pickupStationAddress.apply {
                // LinkMovementMethod lets the ClickableSpans in the address receive taps, and the
                // transparent highlight hides the pressed-span background.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                text = buildPickupStationAddress(data?.address ?: "")
            }

            viewBinding.pickupStationSelectTime.apply {
                // INVISIBLE rather than GONE keeps the time view's space so the row layout stays
                // the same; disabling it also stops taps on it from emitting for unavailable
                // items.
                visibility = if (data?.available == true) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                isEnabled = data?.available == true
            }

            // 是否可用，为空时可用
            var invalidTips = data?.unAvailableDetail ?: ""
            // A non-empty unAvailableDetail replaces the opening hours: the invalid tip shows and
            // openTips is hidden. Otherwise openTips shows only when it is non-empty.
            if (invalidTips.isEmpty()) {
                viewBinding.pickupStationInvalidTips.visibility = View.GONE
                // 营业时间
                val openTips = data?.openTips ?: ""
                viewBinding.pickupStationOpenTips.text = openTips
                if (openTips.isNotEmpty()) {
                    viewBinding.pickupStationOpenTips.visibility = View.VISIBLE
                } else {
                    viewBinding.pickupStationOpenTips.visibility = View.GONE
                }
            } else {
                viewBinding.pickupStationInvalidTips.visibility = View.VISIBLE
                viewBinding.pickupStationInvalidTips.text = invalidTips
                viewBinding.pickupStationOpenTips.visibility = View.GONE
            }

            // 是否可选
            itemView.alpha = if (data?.available == true) {
                // Unavailable rows are only dimmed; a whole-row tap on one still emits
                // SelectPickupStation when it is not the selected row.
                1.0f
            } else {
                0.5f
            }

        }

        /**
         * 自提标题
         */
        private fun buildPickupStationName(
            name: String,
            lastUsed: Boolean,
            position: Int,
        ) = SpannableString("${if (lastUsed) imageSpanLastUsed else ""}$position.$name")
            .apply {

                // For example, with a label of length 4, the name Park and position 3, the text is
                // the label followed by 3.Park. The badge background and 12 sp size then cover
                // indices 0 to 3 only, so the number and name keep the view's own style. Without
                // the label, the text is just 3.Park with no spans.
                if (lastUsed) {
                    val start = 0
                    val end = imageSpanLastUsed.length
                    setSpan(
                        RoundedBackgroundSpan(
                            context,
                            ContextCompat.getColor(context, R.color.color_ff6e04),
                            ContextCompat.getColor(context, R.color.color_ffead6),
                            SystemUtil.dip2px(context, 2f).toFloat()
                        ),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        AbsoluteSizeSpan(SystemUtil.sp2px(context, 12f).toInt()),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

        /**
         * Returns the plain address when it is empty or there is no copy drawable. Otherwise it
         * appends a space, the copy placeholder and three spaces and sets spans on that, so the
         * result is a CharSequence of either kind.
         */
        private fun buildPickupStationAddress(
            address: String,
        ) =
            address.run {
                if (isEmpty()) {
                    return@run this
                }
                if (copyDrawable == null) {
                    return@run this
                }
                copyDrawable?.run {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    val imageSpan = ImageSpan(this, DynamicDrawableSpan.ALIGN_BASELINE)
                    SpannableString("$address $imageSpanCopy   ").apply {
                        // For the address Main St 5 (length 9), start is 10. The image replaces
                        // indices 10 to 13, the copy placeholder, and the copy click span covers
                        // 10 to 15, taking in two of the trailing spaces to widen the tap target.
                        val start = address.length + 1
                        setSpan(
                            imageSpan,
                            start,
                            start + imageSpanCopy.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // This span copies the address when context is an Activity, then clicks
                        // the row if the row is enabled.
                        setSpan(
                            PickupClickSpan(itemView, address),
                            start,
                            start + imageSpanCopy.length + 2,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        // The address text itself gets a span with no copy string, so tapping it
                        // only forwards a click to the row, which the row handles like a whole-row
                        // tap.
                        setSpan(PickupClickSpan(itemView), 0, address.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
    }

    /**
     * 自提地址
     */
    inner class PickupClickSpan(val target: View? = null, val copy: String? = null) : ClickableSpan() {
        /**
         * Copies only when copy is set and context is an Activity, then forwards a click to target
         * only while target is enabled, so a disabled row swallows the tap.
         */
        override fun onClick(widget: View) {
            copy?.let { (context as? Activity)?.copyText(it) }
            target?.run {
                if (isEnabled) {
                    this
                } else {
                    null
                }
            }?.performClick()
        }

        /**
         * Spans with a target drop the underline and use the light gray colour, so the address
         * reads like plain text; spans without one keep the default link style.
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
