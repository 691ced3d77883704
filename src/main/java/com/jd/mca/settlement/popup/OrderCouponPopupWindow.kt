/*
 * Lets the user pick at most one order coupon from a list or apply a typed redeem code, then
 * reports the choice to the caller. setCoupons fills the adapter and records the confirmed
 * position. show resets the code field, restores that position and, on the first show only,
 * requests a redeem code with an empty string. Apply emits the ticked redeemed code (or null), the
 * selected position and the matching coupon params through couponConfirms, then dismisses. The
 * context must be a LifecycleOwner, because every subscription casts it for auto-disposal.
 */
package com.jd.mca.settlement.popup

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.CouponParam
import com.jd.mca.api.body.CouponSku
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.api.entity.RedeemCodeEntity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.CouponListPopupWindowBinding
import com.jd.mca.databinding.ItemOrderCouponAvailableBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.popup.BasePopupWindow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class OrderCouponPopupWindow(private val mContext: Context) :
    BasePopupWindow<CouponListPopupWindowBinding>(
        mContext, CouponListPopupWindowBinding::inflate
    ) {

    /**
     * Emits once per Apply press: the ticked redeemed code or null, then the position (-1 for
     * none) and a list holding at most one CouponParam; as a PublishSubject it only reaches
     * subscribers already attached.
     */
    private val mCouponSubject = PublishSubject.create<Pair<RedeemCodeEntity?, Pair<Int, List<CouponParam>>>>()
    private val couponAdapter: CouponAdapter by lazy { CouponAdapter(emptyList()) }
    /**
     * Last confirmed list selection; show puts the adapter back to it, so a tap the user never
     * applied is undone (confirmed 2, tapped 4, closed outside: next show selects 2 again).
     */
    private var tempPosition = -1
    /**
     * Set by a successful redeem response, dropped on Apply when the checkbox is unticked and on
     * dismiss.
     */
    private var redeemedCode: RedeemCodeEntity? = null
    /**
     * Sent with every redeem request together with skuItems; set both before the first show, since
     * that show already sends a request.
     */
    var redeemCodePrice = 0f
    var skuItems: List<CouponSku> = emptyList()
    /**
     * Keeps the empty-code request in show to a single call per popup instance.
     */
    private var isFirstShow = true

    init {
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        setData(mContext.getString(R.string.order_confirm_coupon_popup_title))

        // Releasing a touch outside the focused code field clears its focus, and the focus
        // listener then hides the keyboard.
        setTouchInterceptor { view, event ->
            if (event.action == MotionEvent.ACTION_UP && !isTouchInView(bodyBinding.editCouponCode, event) && bodyBinding.editCouponCode.isFocused) {
                bodyBinding.editCouponCode.clearFocus()
            }
            view.performClick()
        }

        bodyBinding.voucherListRecyclerview.adapter = couponAdapter
        bodyBinding.voucherListRecyclerview.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        bodyBinding.btnCouponApply.clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(mContext as LifecycleOwner))
            .subscribe { _ ->
                val position = couponAdapter.currentPosition
                // Recording the applied position here lets the next show restore it.
                tempPosition = position
                // A position of -1 gives an empty list, while position 1 gives
                // listOf(CouponParam(data[1].couponId)).
                val coupons: List<CouponParam> =
                    if (position >= 0) listOf(CouponParam(couponAdapter.data[position].couponId)) else emptyList()
                redeemedCode = if (bodyBinding.viewRedeemedCouponCheckbox.isChecked) redeemedCode else null
                //埋点: 点击确定按钮
                JDAnalytics.trackEvent(
                    "settle",
                    "mca_settlement_Click_voucher_detail",
                    mapOf(
                        Pair("batchId", if (position >= 0 && couponAdapter.data.size > position) {
                            // The size check guards against a position past the data; no selection
                            // is tracked as "-1".
                            couponAdapter.data[position].batchId.toString()
                        } else "-1"),
                        Pair("redeemCode", when (redeemedCode != null) {
                            true -> redeemedCode?.code
                            else -> ""
                        })
                    )
                )
                // The pair already holds the code reference, so dismiss clearing redeemedCode
                // afterwards does not affect what was emitted.
                mCouponSubject.onNext(Pair(redeemedCode, Pair(position, coupons)))
                dismiss()
            }

        // RxBinding's textChanges also emits the current text on subscribe, so the button
        // background is set at once; every edit clears a shown error and its red border.
        bodyBinding.editCouponCode.textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .to(RxUtil.autoDispose(mContext as LifecycleOwner))
            .subscribe {
                bodyBinding.tvInvalidCode.isVisible = false
                bodyBinding.editCouponCodeLayout.background = ContextCompat.getDrawable(mContext, R.drawable.coupon_edit_stroke_4_grey_border)
                if (it.isNotEmpty()) {
                    bodyBinding.btnRedeemCode.background = ContextCompat.getDrawable(mContext, R.drawable.bg_btn_coupon_redeem)
                } else {
                    bodyBinding.btnRedeemCode.background = ContextCompat.getDrawable(mContext, R.drawable.bg_btn_coupon_redeem_unavailable)
                }
            }

        bodyBinding.editCouponCode.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) SystemUtil.hideSoftInput(v)
        }

        // The grey background is only visual; clicks still arrive, so the empty-text check is what
        // stops a request.
        bodyBinding.btnRedeemCode.clicks()
            .to(RxUtil.autoDispose(mContext as LifecycleOwner))
            .subscribe {
                if (bodyBinding.editCouponCode.text.isNotEmpty()) {
                    //埋点: 点击兑换按钮
                    JDAnalytics.trackEvent(
                        "settle", "mca_settle_Click_redeem", mapOf(
                            Pair("redeemCode", bodyBinding.editCouponCode.text.toString())
                        )
                    )
                    getRedeemCode(bodyBinding.editCouponCode.text.toString())
                }
            }

        // Tapping the redeemed coupon row toggles its checkbox, except when the checkbox was
        // disabled for an unusable code.
        bodyBinding.redeemedCouponLayout.clicks()
            .to(RxUtil.autoDispose(mContext as LifecycleOwner))
            .subscribe {
                if (bodyBinding.viewRedeemedCouponCheckbox.isEnabled)
                    bodyBinding.viewRedeemedCouponCheckbox.isChecked = !bodyBinding.viewRedeemedCouponCheckbox.isChecked
            }
        // Ticking the redeemed code clears the list selection; together with the item-click
        // handler the two choices stay exclusive.
        bodyBinding.viewRedeemedCouponCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) couponAdapter.currentPosition = -1
        }

        // Tapping the selected coupon again deselects it: with currentPosition 3, a tap on 3 gives
        // -1 and a tap on 1 gives 1. Here a missing batchId is tracked as "" rather than "-1".
        couponAdapter.itemClicks()
            .compose(RxUtil.getSchedulerComposer())
            .to(RxUtil.autoDispose(mContext as LifecycleOwner))
            .subscribe {
                //埋点: 点击优惠券卡片
                JDAnalytics.trackEvent(
                    "settle", "mca_settlement_Click_voucher_detail", mapOf(
                        Pair("batchId", when (couponAdapter.data.size > it) {
                            true -> couponAdapter.data[it].batchId.toString()
                            false -> ""
                        })
                    )
                )
                couponAdapter.currentPosition = if (couponAdapter.currentPosition == it) -1 else it
                if (bodyBinding.redeemedCouponLayout.isVisible) {
                    // Choosing a list coupon unticks any redeemed code, so Apply leaves it out
                    // unless it is ticked again.
                    bodyBinding.viewRedeemedCouponCheckbox.isChecked = false
                }
            }
    }

    /**
     * Compares the view's on-screen rectangle with the event's raw screen coordinates: a view at
     * (100,400) sized 300x80 covers (100,400)-(400,480), so a touch at (250,450) is inside.
     */
    private fun isTouchInView(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    private fun getRedeemCode(redeemCode: String? = null) {
        // A null code is sent as "", which is how show requests a code without user input.
        ApiFactory.getInstance().getRedeemCode(redeemCodePrice, skuItems, redeemCode ?: "")
            .to(RxUtil.autoDispose(mContext as LifecycleOwner))
            .subscribe {
                bodyBinding.tvInvalidCode.isVisible = false
                bodyBinding.editCouponCodeLayout.background = ContextCompat.getDrawable(mContext, R.drawable.coupon_edit_stroke_4_grey_border)
                // A response with redeem info shows the coupon; any other response counts as a
                // failure.
                if (it.data?.redeemCodeInfo != null) {
                    redeemedCode = it.data!!.redeemCodeInfo
                    //展示兑换的优惠券
                    updateRedeemCodeLayout(redeemedCode!!)
                    // For the empty-code request the coupon is shown but the checkbox keeps its
                    // enabled and checked state.
                    if (!redeemCode.isNullOrEmpty()) {
                        // A usable typed code is enabled and ticked, which also clears the list
                        // selection; an unusable one gets a disabled checkbox so the row cannot
                        // tick it, while its checked state stays unchanged.
                        if (redeemedCode!!.isUsable) {
                            //用户手动输入兑换码且兑换有效, 默认勾选兑换成功的优惠券
                            bodyBinding.viewRedeemedCouponCheckbox.isEnabled = true
                            bodyBinding.viewRedeemedCouponCheckbox.isChecked = true
                            couponAdapter.currentPosition = -1
                        } else bodyBinding.viewRedeemedCouponCheckbox.isEnabled = false
                    }
                } else { //兑换失败
                    // Failure text appears only for a code the user typed, so an empty-code
                    // request fails silently, also when it answers after a code was typed.
                    if (!redeemCode.isNullOrEmpty()) {
                        bodyBinding.tvInvalidCode.text = it.retMsg
                        bodyBinding.tvInvalidCode.isVisible = true
                        bodyBinding.editCouponCodeLayout.background = ContextCompat.getDrawable(mContext, R.drawable.coupon_edit_stroke_4_red_border)
                    }
                }
                // Result tracking covers typed codes only; codeEnable is "1" only for present and
                // usable info, and a null success reports "0" with an empty failMessage.
                if (redeemCode.isNullOrEmpty().not()) {
                    //埋点: 点击兑换结果返回
                    JDAnalytics.trackEvent("settle", "mca_settle_Click_redeemResult", mapOf(
                        Pair("redeemCode", bodyBinding.editCouponCode.text.toString()),
                        Pair("codeEnable", when (it.data?.redeemCodeInfo != null && it.data!!.redeemCodeInfo!!.isUsable) {
                            true -> "1"
                            false -> "0"
                        }),
                        Pair("success", when (it.success == true) {
                            true -> "1"
                            false -> "0"
                        }),
                        Pair("failMessage", when(it.success == false) {
                            true -> it.retMsg
                            false -> ""
                        })
                    ))
                }
            }
    }

    /**
     * Clearing the code and hiding its row means a later show has no redeemed coupon until a new
     * redeem succeeds, because the empty-code request does not run again; the checkbox state is
     * not reset here.
     */
    override fun dismiss() {
        super.dismiss()
        redeemedCode = null
        bodyBinding.redeemedCouponLayout.isGone = true
    }

    override fun show(anchor: View) {
        bodyBinding.editCouponCode.text.clear()
        bodyBinding.editCouponCodeLayout.background = ContextCompat.getDrawable(mContext, R.drawable.coupon_edit_stroke_4_grey_border)
        bodyBinding.tvInvalidCode.isVisible = false
        // The currentPosition setter redraws every row, so it is only called when the value
        // actually differs.
        if (tempPosition != couponAdapter.currentPosition) couponAdapter.currentPosition = tempPosition
        // The list sections are shown when data exists but never hidden here, so an emptied list
        // keeps them visible.
        if (couponAdapter.data.size > 0) {
            bodyBinding.couponDividerLayout.isVisible = true
            bodyBinding.voucherListRecyclerview.isVisible = true
            bodyBinding.tvVoucherTitle.isVisible = true
        }
        if (isFirstShow) {
            getRedeemCode()
            isFirstShow = false
        }
        super.show(anchor)
    }

    /**
     * Sets both the adapter and tempPosition, so the given position counts as confirmed; it should
     * be -1 or a valid index into coupons.
     */
    fun setCoupons(coupons: List<CouponEntity>, currentPosition: Int) {
        couponAdapter.setNewData(coupons)
        setCurrentPosition(currentPosition)
    }

    fun setCurrentPosition(position: Int) {
        tempPosition = position
        couponAdapter.currentPosition = position
    }

    /**
     * Reveals the redeemed row and fills its coupon view from the entity; usability only changes
     * how the view appears, while enabling the checkbox is left to getRedeemCode.
     */
    private fun updateRedeemCodeLayout(redeemCode: RedeemCodeEntity) {
        bodyBinding.redeemedCouponLayout.isVisible = true
        val couponShowTime = CommonUtil.getCouponShowTimeNew(mContext, redeemCode.validityType, redeemCode.relativeDays, redeemCode.startTime, redeemCode.endTime)
        bodyBinding.viewRedeemedCoupon.updateData(1, redeemCode.discountAmount, "",
            redeemCode.minAmount, couponShowTime, 1, redeemCode.expireDays, null, true, redeemCode.code)
        bodyBinding.viewRedeemedCoupon.setCouponIsUsable(redeemCode.isUsable)
    }

    /**
     * Callers subscribe here to receive each Apply result.
     */
    fun couponConfirms(): Observable<Pair<RedeemCodeEntity?, Pair<Int, List<CouponParam>>>> {
        return mCouponSubject
    }

    /**
     * Keeps a single selection in currentPosition; its setter redraws all rows, so both the old
     * and the new row update their checkbox.
     */
    private class CouponAdapter(data: List<CouponEntity>) :
        RxBaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.item_order_coupon_available, data) {
        var currentPosition = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(helper: BaseViewHolder, item: CouponEntity) {
            val position = helper.layoutPosition
            val couponBinding = getBinding(helper, ItemOrderCouponAvailableBinding::bind)
            // A start or end time of 0 falls back to the coupon batch's start or end.
            val couponShowTime = CommonUtil.getCouponShowTimeNew(mContext, item.validityType, item.relativeDays, if (item.startTime == 0L) item.batchStart else item.startTime, if (item.endTime == 0L) item.batchEnd else item.endTime)
            couponBinding.viewCouponLeft.updateData(
                item.couponMode,
                item.couponAmount,
                item.savedRate,
                item.couponQuota,
                couponShowTime,
                1,
                item.expireInDays,
                null,
                true
            )
            // Only the row at currentPosition is ticked, and -1 ticks none.
            couponBinding.viewCouponCheckbox.isChecked = currentPosition == position
        }
    }
}
