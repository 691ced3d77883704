/*
 * Shows a popup listing the order's coupons in two sections: ones the user can pick and ones they
 * cannot. The user can pick at most one coupon from the first section. The chosen index is held
 * only in AvailableAdapter.currentPosition, where -1 means no coupon is chosen. Tapping a row
 * toggles that index, and updateAvailableCoupons and updateCurrentPosition set it from outside.
 * The confirm button reads the index, emits it with the coupon id through the subject, then
 * dismisses the popup. A section whose list is empty is hidden, and the adapter behind it keeps
 * its old rows.
 */
package com.jd.mca.order.widget

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.databinding.OrderCouponPopLayoutBinding
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.center.widget.CouponLeftView
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.popup.BasePopupWindow

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderCouponPopupWindow2(context: Context) : BasePopupWindow<OrderCouponPopLayoutBinding>(context, OrderCouponPopLayoutBinding::inflate) {

    /**
     * Emits only to observers subscribed at that moment, with no replay; first is the chosen index
     * into the available list or -1, second is that coupon's id or null.
     */
    private val mCouponSubject = PublishSubject.create<Pair<Int, Long?>>()
    private val mAvailableAdapter by lazy { AvailableAdapter(emptyList()) }
    private val mUnavailableAdapter by lazy { UnavailableAdapter(emptyList()) }

    init {
        // Hands the title string to the base popup.
        setData(context.getString(R.string.order_confirm_coupon))

        bodyBinding.root.findViewById<RecyclerView>(R.id.available_coupon_recyclerview).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAvailableAdapter
        }
        bodyBinding.root.findViewById<RecyclerView>(R.id.unavailable_coupon_recyclerview).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mUnavailableAdapter
        }
        // The Context must be a LifecycleOwner, or this cast throws; the same holds for the
        // item-click subscription below.
        bodyBinding.root.findViewById<TextView>(R.id.coupon_confirm_textview).clicks()
                .compose(RxUtil.singleClick())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe {
                    // Maps -1 to null; otherwise the index is read against the adapter's current
                    // data, so a choice at index 2 whose coupon id is 88 emits (2, 88).
                    val couponId = if (mAvailableAdapter.currentPosition < 0) null else mAvailableAdapter.data[mAvailableAdapter.currentPosition].couponId
                    mCouponSubject.onNext(mAvailableAdapter.currentPosition to couponId)

                    // The emit happens before dismiss, so listeners get the choice while the popup
                    // is still open.
                    dismiss()
                }

        mAvailableAdapter.itemClicks()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { position ->
                    // Clicking the selected coupon again deselects it
                    mAvailableAdapter.currentPosition = if (mAvailableAdapter.currentPosition == position) -1 else position
                    // A full refresh is needed because both the old and the new row must redraw
                    // their checkbox, and convert derives each box from currentPosition.
                    mAvailableAdapter.notifyDataSetChanged()
                }
    }

    /**
     * The index is set before setNewData so the freshly bound rows show the right checkbox; with
     * an empty list only the section is hidden, and the old rows and index stay in the adapter.
     */
    fun updateAvailableCoupons(coupons: List<CouponEntity>, currentPosition: Int) {
        if (coupons.isNotEmpty()) {
            bodyBinding.root.findViewById<LinearLayout>(R.id.available_coupon_layout).visibility = View.VISIBLE
            mAvailableAdapter.currentPosition = currentPosition
            mAvailableAdapter.setNewData(coupons)
        } else {
            bodyBinding.root.findViewById<LinearLayout>(R.id.available_coupon_layout).visibility = View.GONE
        }
    }

    /**
     * No selection state here; an empty list hides the section but leaves the previous rows in the
     * adapter.
     */
    fun updateUnavailableCoupons(coupons: List<CouponEntity>) {
        if (coupons.isNotEmpty()) {
            bodyBinding.root.findViewById<LinearLayout>(R.id.unavailable_coupon_layout).visibility = View.VISIBLE
            mUnavailableAdapter.setNewData(coupons)
        } else {
            bodyBinding.root.findViewById<LinearLayout>(R.id.unavailable_coupon_layout).visibility = View.GONE
        }
    }

    /**
     * Used to restore a selection before showing, since row taps change the index even when the
     * user never confirms.
     */
    fun updateCurrentPosition(currentPosition: Int) {
        mAvailableAdapter.currentPosition = currentPosition
        mAvailableAdapter.notifyDataSetChanged()
    }

    fun couponConfirms(): Observable<Pair<Int, Long?>> {
        return mCouponSubject
    }

    /**
     * currentPosition is the single chosen row, -1 for none; it is compared against each row's
     * layout position when binding.
     */
    private class AvailableAdapter(data: List<CouponEntity>, var currentPosition: Int = -1)
        : RxBaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.item_order_coupon_available, data) {

        override fun convert(helper: BaseViewHolder, item: CouponEntity) {
            val layoutPosition = helper.layoutPosition
            helper.itemView.findViewById<CouponLeftView>(R.id.view_coupon_left).updateData(
                    item.couponMode, item.couponAmount, item.savedRate, item.couponQuota,
                    expireInDays = item.expireInDays, ruleDescDetail = item.ruleDescDetail)
            // Falls back to the generic coupon description when the item carries no category
            // explanation.
            helper.itemView.findViewById<TextView>(R.id.available_coupon_desc_textview).text =
                    item.explanationForLimitCategory ?: helper.itemView.context.getString(R.string.coupon_list_coupon_desc)
            helper.itemView.findViewById<TextView>(R.id.available_coupon_due_time_textview)
                    .text = CommonUtil.getCouponShowTime(helper.itemView.context, item.validityType, item.relativeDays, item.endTime)

            helper.itemView.findViewById<CheckBox>(R.id.available_coupon_checkbox).isChecked = currentPosition == layoutPosition
        }
    }

    /**
     * Binds the same coupon fields as the available rows but has no checkbox, so these rows cannot
     * be chosen.
     */
    private class UnavailableAdapter(data: List<CouponEntity>) : RxBaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.item_order_coupon_unavailable, data) {

        override fun convert(helper: BaseViewHolder, item: CouponEntity) {
            helper.itemView.findViewById<CouponLeftView>(R.id.view_coupon_unavailable_left).updateData(
                    item.couponMode, item.couponAmount, item.savedRate, item.couponQuota,
                    expireInDays = item.expireInDays, ruleDescDetail = item.ruleDescDetail)
            helper.itemView.findViewById<TextView>(R.id.unavailable_coupon_desc_textview).text =
                    item.explanationForLimitCategory ?: helper.itemView.context.getString(R.string.coupon_list_coupon_desc)
            helper.itemView.findViewById<TextView>(R.id.unavailable_coupon_due_time_textview)
                    .text = CommonUtil.getCouponShowTime(helper.itemView.context, item.validityType, item.relativeDays, item.endTime)
        }
    }
}
