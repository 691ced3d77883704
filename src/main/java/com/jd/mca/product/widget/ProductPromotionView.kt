/*
 * Shows a product's promotion rows and small coupon chips in a rounded card, and opens a full
 * promotion popup on taps. Callers push data in: updatePromotions fills up to three promotion rows
 * and forwards the SKU to the popup, updateSmallCoupons fills the chips, and updateCoupons hands
 * coupon entities to the popup and decides whether the whole card is shown. Taps on rows, chips or
 * the card go through single-click filtering and are disposed with the hosting lifecycle. The
 * popup dims the activity window when shown and restores it when dismissed, so the host context
 * must be a BaseActivity that is also a LifecycleOwner.
 */
package com.jd.mca.product.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.CouponEntity
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.base.BaseActivity
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemProductPromotionBinding
import com.jd.mca.databinding.ProductPromotionLayoutBinding
import com.jd.mca.util.ProductUtil
import com.jd.mca.util.PromotionUtil
import com.jd.mca.util.RxUtil

class ProductPromotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var mBinding: ProductPromotionLayoutBinding

    /**
     * Valid promos from the last updatePromotions call, including coupon-type entries; only
     * updateView reads it.
     */
    private var mPromos: List<SkuPromo>? = null
    private var mCoupons: List<CouponEntity>? = null

    /**
     * Built on first use; its dismiss stream restores the window alpha that
     * showPromotionPopupWindow lowered, so each show is paired with a recovery.
     */
    private val mPromotionPopupWindow: ProductPromotionPopupWindow by lazy {
        ProductPromotionPopupWindow(context).apply {
            windowDismiss()
                .compose(RxUtil.getSchedulerComposer())
                .to(RxUtil.autoDispose(context as LifecycleOwner))
                .subscribe { (context as BaseActivity<*>).recoverWindowAlpha() }
        }
    }

    private val mPromotionAdapter: PromotionAdapter by lazy { PromotionAdapter(emptyList()) }
    private val couponAdapter: CouponAdapter by lazy { CouponAdapter(emptyList(), false) }
    private val flexboxLayoutManager:FlexboxLayoutManager by lazy { FlexboxLayoutManager(context) }

    init {
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, com.jd.mca.R.drawable.common_white_corner_12_background)
        mBinding = ProductPromotionLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // The card stays INVISIBLE, keeping its space, until updateCoupons runs updateView;
        // updatePromotions never changes it, so call updatePromotions before updateCoupons for the
        // promos to count.
        visibility = View.INVISIBLE

        with(mBinding.promotionRecyclerview) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mPromotionAdapter
        }
        with(mBinding.rvCouponList){
            layoutManager = flexboxLayoutManager
            adapter = couponAdapter
        }
        // 优惠事件
        mPromotionAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe { position ->
                val item = mPromotionAdapter.data[position]
                // Gift subtypes open the first gift's detail page; when the gift list is null or
                // empty the tap does nothing, not even the popup.
                when (item.promoSubType) {
                    // 点击赠品跳转商品详情页
                    200, 302 -> item.giftList?.firstOrNull()?.let {
                        ProductUtil.jumpProductDetail(
                            it.skuId,
                            it.skuName
                        )
                    }
                    else -> showPromotionPopupWindow()
                }
            }

        // 优惠券
        couponAdapter.itemClicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                showPromotionPopupWindow()
            }

        // 点击展示弹窗
        clicks()
            .compose(RxUtil.singleClick())
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                showPromotionPopupWindow()
            }
    }

    /**
     * Dims the activity first, then shows the popup at the top of this view's window.
     */
    private fun showPromotionPopupWindow() {
        (context as BaseActivity<*>).setWindowAlpha()
        mPromotionPopupWindow.showAtLocation(this, Gravity.TOP, 0, 0)
        mPromotionPopupWindow.update()
    }

    fun updatePromotions(sku: AggregateSku) {
        mPromos = PromotionUtil.getValidPromos(sku.promoList)
        // promoType 为 -1 的是优惠券
        val promotions = mPromos
            ?.filter { it.promoType != -1 }
            .orEmpty()

        // The row list collapses when every valid promo is a coupon (promoType -1), since those
        // are shown as chips instead.
        if (promotions.isEmpty()) {
            mBinding.promotionRecyclerview.visibility = View.GONE
        } else {
            mBinding.promotionRecyclerview.visibility = View.VISIBLE
            //最多展示3个
            mPromotionAdapter.maxLengthText = ""
            mPromotionAdapter.setNewData(promotions.take(3))
            // The posted rebind runs after the first binding pass, when maxLengthText holds the
            // longest of the shown titles, so every row is rebound with that final width.
            mBinding.promotionRecyclerview.post {
                mPromotionAdapter.notifyDataSetChanged()
            }
        }

        mPromotionPopupWindow.updatePromotions(sku)

    }

    fun updateSmallCoupons(promos: List<SkuPromo>?){
        // Reads only the list passed in; mPromos is neither read nor changed here.
        val list = promos.orEmpty().filter { it.promoType == -1 }
        if (list.isEmpty()) {
            mBinding.rvCouponList.visibility = View.GONE
        } else {
            mBinding.rvCouponList.visibility = View.VISIBLE
            couponAdapter.setNewData(list)
            mBinding.rvCouponList.post {
                couponAdapter.notifyDataSetChanged()
            }
        }
    }

    fun updateCoupons(coupons: List<CouponEntity>?) {
        mCoupons = coupons
        mPromotionPopupWindow.updateCoupons(coupons)
        updateView()
    }

    // 优惠和优惠券都为空时隐藏
    private fun updateView() {
        // Example: mPromos empty and mCoupons null gives GONE; one coupon with no promos gives
        // VISIBLE.
        visibility = if (mPromos.isNullOrEmpty() && mCoupons.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Binds each promo row with its decoration and description, and widens every row's label area
     * to the longest title seen.
     */
    private class PromotionAdapter(data: List<SkuPromo>) : RxBaseQuickAdapter<SkuPromo, BaseViewHolder>(com.jd.mca.R.layout.item_product_promotion, data) {
        var maxLengthText: String = ""

        override fun convert(holder: BaseViewHolder, item: SkuPromo) {
            val binding: ItemProductPromotionBinding = getBinding(holder, ItemProductPromotionBinding::bind)
            binding.promotionDecorationView.apply {
                updatePromotion(item, usePromoTitle = false)
            }
            binding.promotionDescTextview.apply { text = item.promoDesc }

            // 获取最长文案
            var title = item.promoTitle
            // Falls back to the icon text when the promo has no title.
            if (title.isNullOrEmpty()){
               title = item.promoIconText
            }
            // The longest title seen so far is kept across every bound row and is reset only when
            // updatePromotions loads new data, so all rows share the width of the widest label.
            // With titles "满减" and "满200减20", the
            // first row is re-stretched once the second is bound.
            if (title.length > maxLengthText.length){
                maxLengthText = title
            }

            // 用不可见的TextView撑开宽度
            val view = binding.promotionDecorationView.findViewById<TextView>(com.jd.mca.R.id.tv_invisible)
            // The hidden TextView inside the decoration view sets the label width; it shows
            // maxLengthText, not this row's own title.
            view.text = maxLengthText
        }
    }
}
