/*
 * Shows the settlement page's coupon row, which opens a coupon popup when tapped and keeps its own
 * text and colour in step with the chosen coupon. Callers push coupon lists through updateCoupons,
 * prices through updateDesc and redeemed SKUs through updateSkuInfo. The popup is created lazily
 * on first use, and its confirmations update the remembered redeem code, selected position and
 * batchId, which are then sent with the click analytics event. The host context must be a
 * LifecycleOwner.
 */
package com.jd.mca.settlement.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.body.CouponParam
import com.jd.mca.api.body.CouponSku
import com.jd.mca.api.entity.CouponContent
import com.jd.mca.api.entity.RedeemCodeEntity
import com.jd.mca.settlement.popup.OrderCouponPopupWindow
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.tile.TextTileView
import io.reactivex.rxjava3.core.Observable

/**
 * 结算页面优惠券view封装类
 */
class OrderCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Lazy, so the popup and its confirmation subscription are created once, on the first click or
     * update call that touches it. Each confirmation is a pair of the redeem code and a pair of
     * position and chosen coupons.
     */
    private val mCouponPopupWindow:OrderCouponPopupWindow by lazy {
        OrderCouponPopupWindow(context).apply {
            couponConfirms().compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe{
                    mRedeemCode = it.first
                    mCurrentPosition = it.second.first
                    // Only the first chosen coupon's id is kept; an empty selection clears batchId
                    // to null.
                    batchId = if (it.second.second.isNotEmpty()) it.second.second[0].couponId.toString() else null
                }
        }
    }

    private val tileView:TextTileView
    private var mRedeemCode:RedeemCodeEntity? = null //兑换码对象
    /**
     * A value of -1 means no coupon is selected; updateDesc and updateCoupons both reset it to
     * that value.
     */
    private var mCurrentPosition = -1   //当前优惠券选中的position值
    private var batchId: String? = null

    init {
        inflate(context, R.layout.order_tile_item_view, this)

        tileView = findViewById(R.id.order_tile_view)
        tileView.title.setTextColor(Color.parseColor("#1C1C1C"))
        tileView.title.setTextSize(12F)

        tileView.tipNormal.setTextColor(Color.parseColor("#1C1C1C"))
        tileView.tipNormal.setTextSize(12F)

        tileView.tip.setTextColor(Color.parseColor("#1C1C1C"))
        tileView.tip.setTextSize(12F)
        tileView.tip.setTypeface(Typeface.DEFAULT_BOLD)

        tileView.setData(R.string.order_confirm_coupon_popup_title)

        // singleClick drops rapid repeat taps, and the analytics event is sent before the popup is
        // shown.
        tileView.clicks()
            .compose(RxUtil.singleClick())
            .switchMap {
                // Before any confirmation, both the redeem code and batchId are sent as null.
                JDAnalytics.trackEvent("settle", "mca_settlement_Click_vouchers", mapOf("redeemCode" to mRedeemCode?.code, "batchId" to batchId))
                Observable.just(Unit)
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { mCouponPopupWindow.show(tileView) }
    }

    /**
     * 更新优惠券列表
     */
    fun updateCoupons(couponContents: List<CouponContent>, selected: Long? = null) {
        mCurrentPosition = if (selected != null) {
            // Entries without a coupon compare as -1L, and indexOfFirst yields -1 when nothing
            // matches, which leaves no coupon selected.
            couponContents.indexOfFirst { it.coupon?.couponId ?: -1L == selected }
        } else {
            -1  //未指定时不选中
        }
        // Entries whose coupon is null are dropped before the list goes to the popup.
        mCouponPopupWindow.setCoupons(couponContents.filter { null != it.coupon }.map { it.coupon!! }, mCurrentPosition)
    }
    /**
     * 更新选择了哪张优惠券
     */
    private fun setCurrentPosition(position: Int) {
        mCouponPopupWindow.setCurrentPosition(position)
    }

    /**
     * 更新描述
     */
    fun updateDesc(rePrice: Float, redeemedCodePrice: Float) {
        //1 优惠券已选中,显示 -rePrice价格
        //2 优惠券未选,而redeemedCodePrice有值,说明有已兑换的商品可以折抵,显示 -redeemedCodePrice价格
        //3 优惠券未选,redeemedCodePrice无值,提示请选择,并换个颜色

        //rePrice<=0 时视为未选中优惠券
        if (rePrice <= 0) {
            mCurrentPosition = -1
        }
        // For example, position 2 with rePrice 5 shows the negative price of 5 in orange; position
        // -1 with redeemedCodePrice 3 shows the negative price of 3; if both prices are zero, the
        // row shows the select prompt in dark text.
        val color = when {
            //有券有值
            mCurrentPosition >= 0 -> {
                tileView.setData(context.getString(R.string.common_price_negative, CommonUtil.makePrice(rePrice)), true)
                Color.parseColor("#FE5620")
            }
            //无券有值
            redeemedCodePrice > 0 -> {
                tileView.setData(context.getString(R.string.common_price_negative, CommonUtil.makePrice(redeemedCodePrice)), true)
                Color.parseColor("#FE5620")
            }
            //无券无值
            else -> {
                tileView.setData(context.getString(R.string.order_confirm_select_apply), true, true)
                Color.parseColor("#1C1C1C")
            }
        }
        tileView.tip.setTextColor(color)

        // Keeps the popup's highlighted coupon in step with the position that may have just been
        // reset.
        setCurrentPosition(mCurrentPosition)
    }

    /* 兑换到的商品信息*/
    fun updateSkuInfo(redeemCodePrice: Float, skuItems: List<CouponSku>) {
        // The popup keeps these values for its own display of redeemed items.
        mCouponPopupWindow.redeemCodePrice = redeemCodePrice
        mCouponPopupWindow.skuItems = skuItems
    }

    /**
     * 确认选择后的兑换码与优惠券参数
     */
    fun couponConfirms(): Observable<Pair<RedeemCodeEntity?, List<CouponParam>>>{
        // Drops the selected position and keeps the redeem code and coupon params; calling this
        // creates the popup if it does not exist yet.
        return mCouponPopupWindow.couponConfirms().map { it.first to it.second.second }
    }
}
