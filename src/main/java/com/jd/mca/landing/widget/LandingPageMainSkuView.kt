/*
 * Shows a landing page's main product card and wires up its two actions. The constructor inflates
 * the layout and subscribes to the clicks once. setData fills the views, stores the sku in mSku
 * and refills trackParams. Both click handlers read those two fields only when clicked, so a click
 * before setData sends its analytics event with an empty map and does nothing else. Every
 * subscription goes through RxUtil.autoDispose with the context cast to LifecycleOwner, so a
 * context of any other type makes the constructor throw.
 */
package com.jd.mca.landing.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.globalLayouts
import com.jd.mca.R
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.cms.adapter.CMSPromotionAdapter
import com.jd.mca.databinding.LandingMainSkuModuleBinding
import com.jd.mca.util.CartUtil
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.firebase.FirebaseAnalyticsUtil
import com.jd.mca.util.jd.JDAnalytics

/**
 * 主品模块
 */
class LandingPageMainSkuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Stays null until setData runs. The handlers read it at click time, so a later setData points
     * them at the new sku without subscribing again.
     */
    private var mSku: AggregateSku? = null

    /**
     * Created on first use and reused by every setData call, so the coupon list keeps one adapter
     * and only its data is swapped.
     */
    private val linearPromoAdapter by lazy { CMSPromotionAdapter(emptyList(), true) }

    private val viewBinding: LandingMainSkuModuleBinding

    /**埋点参数*/
    private val trackParams = mutableMapOf<String, String>()

    init {
        viewBinding = LandingMainSkuModuleBinding.inflate(LayoutInflater.from(context), this, true)

        // Only the first global layout is handled, and it forces the width to MATCH_PARENT. The
        // cast expects the parent to supply MarginLayoutParams; otherwise it throws.
        globalLayouts().take(1).to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
            this.layoutParams = (layoutParams as MarginLayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        // 进主品卡详情
        viewBinding.mainSkuDetail.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                // This event is sent even when no sku has been set yet.
                JDAnalytics.trackEvent("skulandingpage", "skulandingpage_Click_module", trackParams)
                mSku?.let {
                    ProductUtil.jumpProductDetail(
                        it.skuId, it.skuName, it.thumbnail ?: it.midImg
                    )
                }
            }

        // 请求接口加入购物车
        viewBinding.btnAddCart.clicks().compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe {
                JDAnalytics.trackEvent(
                    "skulandingpage", "skulandingpage_Click_addtocart", trackParams
                )
                mSku?.let {
                    // The quantity added is the sku's start-buy unit, truncated to Int.
                    ApiFactory.instance.addCart(it.skuId, it.startBuyUnitNum.toInt()).doOnNext { cart ->
                        if (cart.success == true){
                            // The Firebase add-to-cart event is logged only when success is
                            // exactly true, so null or false skips it. The toast below is still
                            // shown for every response.
                            FirebaseAnalyticsUtil.trackAddToCart(it, it.startBuyUnitNum.toInt())
                        }
                    }.to(RxUtil.autoDispose(context as LifecycleOwner)).subscribe { resp ->
                        // 显示加购结果
                        CartUtil.showAddToast(resp, context)
                    }
                }
            }
    }

    /**
     * Can be called repeatedly. Each call overwrites the views and tracking keys and sends a new
     * exposure event.
     */
    fun setData(sku: AggregateSku, abTest: String) {
        this.mSku = sku
        this.visibility = View.VISIBLE
        // 标题
        viewBinding.skuTitleTextview.text = sku.skuName
        // 商品图片
        viewBinding.skuImageView.updateImage(sku.thumbnail ?: sku.midImg)
        // A null fresh value is treated as false.
        viewBinding.skuImageView.showFreshFlag(sku.fresh ?: false)//新鲜标签
        viewBinding.skuImageView.showGlobalFlag(sku.crossBorder)//角标

        // 优惠券
        if (!sku.promoList.isNullOrEmpty()) {
            // This whole block is skipped when promoList is null or empty, and the coupon list
            // then keeps whatever it showed before.
            val promos = CommonUtil.makePromos(sku.promoList, sku.couponList, 4)
            // A row-direction, wrapping flexbox lets the promo chips flow onto further lines.
            viewBinding.rvCoupon.layoutManager = FlexboxLayoutManager(
                viewBinding.rvCoupon.context, FlexDirection.ROW, FlexWrap.WRAP
            )
            viewBinding.rvCoupon.adapter = linearPromoAdapter
            linearPromoAdapter.setNewData(promos)
        }

        // 原价
        if (!sku.basePrice.isNullOrEmpty()) {
            viewBinding.basePriceTextview.visibility = View.VISIBLE
            viewBinding.basePriceTextview.text = context.getString(
                R.string.common_price, CommonUtil.makePrice(sku.basePrice.toDouble())
            )
            val paint = viewBinding.basePriceTextview.paint
            // Assigning flags replaces every existing paint flag with just anti-aliasing and
            // strike-through.
            paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            viewBinding.basePriceTextview.visibility = View.GONE
        }

        // 现价
        viewBinding.priceTextview.updatePrice(sku.price)
        viewBinding.btnAddCart.visibility = View.VISIBLE

        // 埋点参数
        trackParams["mainSkuID"] = "${sku.skuId}"
        // The keys are written in place, so the handlers that use this same map see the new
        // values. mainSkuID and skuID hold the same id, and the position is always reported as 0.
        trackParams["abTest10"] = abTest
        trackParams["moduleID"] = "mainSkuModule"
        trackParams["positionNumber"] = "0"
        trackParams["skuName"] = sku.skuName
        trackParams["skuID"] = "${sku.skuId}"

        JDAnalytics.trackEvent("skulandingpage", "skulandingpage_floorExposure", trackParams)
    }
}
