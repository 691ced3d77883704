/*
 * Shows a popup where the user picks home delivery or pickup at a locker, and reports the choice
 * as a locker id. The caller first passes the locker list and selected index to setLockerList,
 * which fills the list adapter and the summary card; show then sets the two checkboxes from the
 * stored locker's selected flag. One body holds two pages, the method page with the summary and
 * confirm button and the locker list, and they are swapped by visibility.
 * LockerAdapter.currentPosition is the shared selection state; confirm turns it into a locker id,
 * or an empty string for home delivery, and emits it through the subject from
 * onShippingMethodConfirm.
 */
package com.jd.mca.settlement.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jd.mca.R
import com.jd.mca.api.entity.LockerInfo
import com.jd.mca.api.entity.LockerTime
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemLockerBinding
import com.jd.mca.databinding.OrderConfirmShippingMethodPopupBinding
import com.jd.mca.settlement.adapter.LockerTimeAdapter
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.copyText
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.popup.BasePopupWindow

import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 配送方式（快递配送、自提）
 */
class ShippingMethodPopupWindow(
    val context: Context,
    extraTop: Int
) :
    BasePopupWindow<OrderConfirmShippingMethodPopupBinding>(
        context,
        OrderConfirmShippingMethodPopupBinding::inflate, extraTop
    ) {

    /**
     * A PublishSubject does not replay, so only observers subscribed before confirm is tapped
     * receive the chosen id.
     */
    private val shippingMethodSubject = PublishSubject.create<String>()
    /**
     * The locker set by setLockerList; show restores the checkboxes and summary card from it, so a
     * locker picked in the list but not confirmed is dropped on reopen.
     */
    private var mLockerInfo: LockerInfo? = null
    /**
     * The locker currently drawn in the summary card, updated by every updateLockerLayout call;
     * tapping the locker option selects the list row with this id.
     */
    private var mShownLocker: LockerInfo? = null

    /**
     * 取件点地址后面的复制icon
     */
    private val copyDrawable by lazy {
        // Lazily loaded once and reused by every address span, with its bounds reset each time an
        // address is built.
        ContextCompat.getDrawable(context, R.drawable.ic_copy_gray)
    }
    /**
     * Placeholder text that the image span draws over; its length sets the span range in
     * buildLockerAddress.
     */
    private val imageSpanCopy: String = "copy"

    /**
     * 取件点列表
     */
    private val mLockerAdapter by lazy {
        LockerAdapter(emptyList())
    }
    /**
     * 取件点营业时间列表
     */
    private val mTimeAdapter by lazy {
        LockerTimeAdapter(emptyList()).apply {
            setHeaderView(TextView(context).apply {
                setTextColor(ContextCompat.getColor(context, R.color.text_33))
                textSize = 12F
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                setText(R.string.order_detail_open_hour)
                setPadding(0, 0, 0, SystemUtil.dip2px(context, 8F))
            })
        }
    }

    /**
     * Subscriptions are bound to the context's lifecycle, so the context must be a LifecycleOwner.
     */
    init {
        // Starts on the method page title; showSelectMethodPage sets the same title when returning
        // from the list.
        setData(context.getString(R.string.order_confirm_shipping_method))

        bodyBinding.deliveryToHomeLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe{
                if (!bodyBinding.deliveryToHomeCheckbox.isChecked){
                    bodyBinding.deliveryToHomeCheckbox.isChecked = true
                    bodyBinding.deliveryToLockerCheckbox.isChecked = false
                    // Position -1 means no locker is selected, so a following confirm emits an
                    // empty id for home delivery.
                    mLockerAdapter.currentPosition = -1
                }
            }

        bodyBinding.deliveryToLockerLayout.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context))
            .subscribe {
                if (!bodyBinding.deliveryToLockerCheckbox.isChecked){
                    bodyBinding.deliveryToHomeCheckbox.isChecked = false
                    bodyBinding.deliveryToLockerCheckbox.isChecked = true
                    // If the shown locker is not in the list, indexOfLast returns -1, and confirm
                    // then sends an empty id.
                    mLockerAdapter.currentPosition = mLockerAdapter.data.indexOfLast { it.id == mShownLocker?.id }
                }
            }

        // 配送方式选择 „确定“
        bodyBinding.popupConfirm.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe{
                // Turns the selection into the emitted value: for example position 2 emits the id
                // of the third locker in the adapter, and -1 emits "".
                val lockId = if (mLockerAdapter.currentPosition == -1){
                    ""
                }else{
                    mLockerAdapter.data[mLockerAdapter.currentPosition].id
                }
                shippingMethodSubject.onNext(lockId)
                // The event type is "1" when a locker id was sent and "0" for home delivery.
                JDAnalytics.trackEvent(
                    "settle", "mca_settle_locker_Click_confirm",
                    mapOf("lockerId" to lockId, "type" to if (lockId.isNotEmpty()) "1" else "0"))
                dismiss()
            }

        bodyBinding.llViewOtherLockers.clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent(
                    "settle", "mca_settle_Click_view_other_locker", mapOf("lockerId" to mLockerInfo?.id))
                // Swaps to the list page, and the confirm button is hidden there, so a choice can
                // only be confirmed from the method page.
                bodyBinding.llSelectShippingMethod.visibility = View.GONE
                bodyBinding.rvSelectLocker.visibility = View.VISIBLE
                setData("Budbee Locker", showBackIcon = true)
                bodyBinding.popupConfirm.visibility = View.GONE
            }

        contentView.findViewById<View>(R.id.back).clicks()
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                // The back view is looked up on the whole content view rather than the body
                // binding, and leads back to the method page.
                showSelectMethodPage()
            }

        bodyBinding.rvLockerTime.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        bodyBinding.rvLockerTime.adapter = mTimeAdapter
        bodyBinding.rvSelectLocker.adapter = mLockerAdapter
        bodyBinding.rvSelectLocker.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Only taps on a row's select button are handled, since convert registers child clicks for
        // that view id alone.
        mLockerAdapter.itemChildClicks()
            .filter {
                it.view.id == R.id.tv_select_locker
            }
            .to(RxUtil.autoDispose(context))
            .subscribe{
                // Picking a row updates the selection, redraws the summary card with that locker,
                // returns to the method page and forces the locker checkbox on.
                mLockerAdapter.currentPosition = it.position
                val locker = mLockerAdapter.data[it.position]
                updateLockerLayout(locker)
                showSelectMethodPage()
                if (!bodyBinding.deliveryToLockerCheckbox.isChecked){
                    bodyBinding.deliveryToHomeCheckbox.isChecked = false
                    bodyBinding.deliveryToLockerCheckbox.isChecked = true
                }
            }
    }

    /**
     * All state is reset before super.show, so the popup opens on the method page with the stored
     * selection and not with leftovers from a previous opening.
     */
    override fun show(anchor: View) {
        // With no locker info the popup opens with home delivery checked and a selected flag of 0
        // in the event.
        val selected = mLockerInfo?.selected ?: false
        val lockId = if (selected) mLockerInfo?.id else ""
        JDAnalytics.trackEvent(
            "settle",
            "mca_settle_Click_open_locker_window", mapOf("lockerId" to lockId, "selectLocker" to if (selected) 1 else 0))
        showSelectMethodPage()
        if (selected) {
            bodyBinding.deliveryToHomeCheckbox.isChecked = false
            bodyBinding.deliveryToLockerCheckbox.isChecked = true
            // The row is found by id, so the selection follows the stored locker even if the list
            // order changed.
            mLockerAdapter.currentPosition = mLockerAdapter.data.indexOfLast { it.id == mLockerInfo?.id }
        } else {
            bodyBinding.deliveryToHomeCheckbox.isChecked = true
            bodyBinding.deliveryToLockerCheckbox.isChecked = false
            mLockerAdapter.currentPosition = -1
        }
        mLockerInfo?.let {
            updateLockerLayout(it)
        }

        super.show(anchor)
    }

    /**
     * An index of -1 means no locker is selected; the first locker is still shown in the summary
     * card, so the list is expected to hold at least one item.
     */
    fun setLockerList(lockerList: List<LockerInfo>, index: Int) {
        mLockerAdapter.setNewData(lockerList)
        mLockerAdapter.currentPosition = index
        val locker = lockerList[if (index > -1) index else 0]
        mLockerInfo = locker
        updateLockerLayout(locker)
    }

    private fun updateLockerLayout(locker: LockerInfo) {
        mShownLocker = locker
        bodyBinding.tvLockerName.text = locker.name
        bodyBinding.tvLockerAddress.apply {
            // LinkMovementMethod is needed for the clickable spans built below to receive taps;
            // the transparent highlight hides the press tint.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = buildLockerAddress(this, locker.address)
        }
        bodyBinding.tvLockerDistance.text = locker.distance
        bodyBinding.ivLocker.apply {
            ImageUtil.loadImage(this, locker.iconImg)
        }
        if (locker.openTimeInfoList.isNullOrEmpty()){
            bodyBinding.rvLockerTime.visibility = View.GONE
        }else{
            // The list is non-null past the isNullOrEmpty check.
            mTimeAdapter.setNewData(locker.openTimeInfoList!!)
            bodyBinding.rvLockerTime.visibility = View.VISIBLE
        }
    }

    private fun showSelectMethodPage(){
        setData(
            context.getString(
                R.string.order_confirm_shipping_method
            )
        )
        bodyBinding.llSelectShippingMethod.visibility = View.VISIBLE
        bodyBinding.rvSelectLocker.visibility = View.GONE
        bodyBinding.popupConfirm.visibility = View.VISIBLE
    }

    /**
     * Each span optionally copies text through the activity and forwards the tap to target as a
     * click when target is enabled.
     */
    inner class LockerClickSpan(val target: View? = null, val copy: String? = null) : ClickableSpan() {
        override fun onClick(widget: View) {
            copy?.let {
                (context as? Activity)?.let { activity -> activity.copyText(it) }
            }
            target?.apply {
                if (isEnabled){
                    performClick()
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // With a target the text keeps the gray color without underline; without one the
            // default link style applies.
            if (target != null) {
                ds.color = ContextCompat.getColor(target.context, R.color.text_66)
                ds.isUnderlineText = false
            } else {
                super.updateDrawState(ds)
            }
        }
    }

    /**
     * For "Main St 5" (length 9) the text becomes "Main St 5 copy   " (length 17): the icon covers
     * 10 to 14, the copy span covers 10 to 16, taking two trailing spaces as extra tap area, and 0
     * to 9 only forwards a click to itemView. An empty address, or a missing icon, returns the
     * plain address.
     */
    private fun buildLockerAddress(itemView: View? = null, address: String): CharSequence {
        return if (address.isEmpty()){
            address
        }else{
            copyDrawable?.let {
                // ImageSpan sizes itself from the drawable bounds, so they are set to the
                // intrinsic size before the span is created.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                val imageSpan = ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)
                SpannableString("$address $imageSpanCopy   ").apply {
                    var start = address.length + 1
                    var end = start + imageSpanCopy.length
                    setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        LockerClickSpan(itemView, address),
                        start,
                        end + 2,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    start = 0
                    end = address.length
                    setSpan(
                        LockerClickSpan(itemView),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            } ?: address
        }
    }

    inner class LockerAdapter(data: List<LockerInfo>) : RxBaseQuickAdapter<LockerInfo, LockerAdapter.LockerViewHolder>(R.layout.item_locker, data){

        /**
         * Read once when each view holder is created, so reassigning it only affects holders made
         * afterwards.
         */
        var gridLockerDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {}
        var currentPosition = -1
            set(value) {
                field = value
                // Redraws every row, since both the old and the new selected row must update their
                // selected state in convert.
                notifyDataSetChanged()
            }

        override fun convert(holder: LockerViewHolder, item: LockerInfo) {
            // The row is marked selected by comparing this position with currentPosition.
            val position = holder.layoutPosition
            holder.addOnClickListener(R.id.tv_select_locker)
            getBinding(holder, ItemLockerBinding::bind).let {
                it.tvLockerAddress.apply {
                    movementMethod = LinkMovementMethod.getInstance()
                    highlightColor = Color.TRANSPARENT
                    it.tvLockerAddress.text = buildLockerAddress(this, item.address)
                }
                it.tvLockerName.text = item.name
                it.tvLockerDistance.text = item.distance
                holder.timeAdapter.setNewData(item.openTimeInfoList)
                it.tvLockerName.isSelected = position == currentPosition
                it.tvSelectLocker.isSelected = position == currentPosition
                it.container.isSelected = position == currentPosition
            }
        }


        inner class LockerViewHolder(view: View) : BaseQuickViewHolder<LockerTime>(view) {
            /**
             * Each holder owns its own opening-hours adapter with a bold header, shown in a
             * two-column grid.
             */
            val timeAdapter = LockerTimeAdapter(emptyList()).apply {
                setHeaderView(TextView(context).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.text_33))
                    textSize = 12F
                    setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    setText(R.string.order_detail_open_hour)
                    setPadding(0, 0, 0, SystemUtil.dip2px(context, 8F))
                })
            }
            init {
                // When the row layout has no hours list, the adapter is created but never
                // attached.
                view.findViewById<RecyclerView>(R.id.rv_locker_opening_hrs)?.apply {
                    addItemDecoration(this@LockerAdapter.gridLockerDecoration)
                    layoutManager = GridLayoutManager(context, 2)
                    adapter = timeAdapter
                }
            }
        }
    }

    /**
     * Emits the confirmed locker id, or "" for home delivery, once per confirm tap.
     */
    fun onShippingMethodConfirm(): PublishSubject<String> {
        return shippingMethodSubject
    }
}
