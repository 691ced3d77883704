/*
 * Shows an order's SKUs either as one detailed row or as a horizontal strip of thumbnails with a
 * total quantity, and opens a popup listing them when tapped. setSkus picks the layout, fills the
 * strip adapter or the single-row views, and hands the same list and a title to the popup. The tap
 * stream built in init later reads the popup's SKU count and skusType to decide whether to open
 * it. canShowDetail gates both the arrow icon and tap handling, and the hosting context must be a
 * LifecycleOwner for the subscription to be disposed.
 */
package com.jd.mca.settlement.widget

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jd.mca.R
import com.jd.mca.api.entity.ClassifySku
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.OrderItemsLayoutBinding
import com.jd.mca.databinding.SkuItemsViewBinding
import com.jd.mca.settlement.popup.OrderItemsPopupWindow
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable
import kotlin.collections.emptyList

class OrderItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val mBinding = OrderItemsLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val mItemsPopupWindow by lazy { OrderItemsPopupWindow(context) }
    private val mItemsAdapter by lazy { ItemsAdapter(emptyList()) }
    /**
     * Set only by the settlement-page branch of setSkus and used by the tap filter and the
     * analytics event.
     */
    private var skusType = ""
    var canShowDetail = true
        set(value) {
            field = value
            // The arrow goes in the end slot and appears only while detail is allowed; the other
            // compound slots are always cleared.
            mBinding.itemsMultipleCount.setCompoundDrawablesWithIntrinsicBounds(null, null,
                if (value) context.getDrawable(R.drawable.ic_next_gray) else null, null)
        }

    init {
        mBinding.itemsMultipleRecyclerview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.itemsMultipleRecyclerview.adapter = mItemsAdapter

        // Taps on the view itself and on any strip thumbnail feed one pipeline, so both open the
        // same popup.
        Observable.merge(this.clicks(), mItemsAdapter.itemClicks())
            .filter {
                canShowDetail
            }
            .compose(RxUtil.singleClick())
            .filter {
                // While skusType is blank, a single SKU (skuCount 1) does not open the popup, but
                // two do; once a type is set, any SKU opens it.
                return@filter if (skusType.isBlank()) {
                    mItemsPopupWindow.skuCount() > 1
                } else {
                    mItemsPopupWindow.skuCount() > 0
                }
            }
            .to(RxUtil.autoDispose(context as LifecycleOwner))
            .subscribe {
                JDAnalytics.trackEvent("settle", "mca_settlement_Click_goodslist", mapOf("type" to skusType))
                mItemsPopupWindow.show(this)
            }
    }

    fun setSkus(
        skus: List<ClassifySku>,
        isLarge: Boolean = false,
        isFresh: Boolean = false,
        skuType: String = "",
        isSettlementPage: Boolean = false
    ) {
        // An empty list only hides the view, leaving the adapter, popup and previous skusType as
        // they were.
        if (skus.isNotEmpty()) {
            // Total units, not distinct SKUs: skuNum values 2 and 3 give 5.
            val itemsCount = skus.map { it.skuNum }.sum()
            var msgText = context.getString(R.string.order_confirm_items_count, itemsCount)
            // The settlement page always uses the strip, even for one SKU, and drops its side
            // margins.
            if (isSettlementPage) {
                mBinding.itemsMultipleLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = 0
                    marginEnd = 0
                }
                mBinding.itemsMultipleCount.text = msgText
                mBinding.itemsMultipleLayout.visibility = View.VISIBLE
                mBinding.orderSingleItemLayout.singleItemLayout.visibility = View.GONE
                mItemsAdapter.setNewData(skus)
                this.skusType = skuType
            } else {
                // The choice uses distinct SKUs: one SKU with skuNum 4 still gets the single
                // detailed row.
                if (skus.size > 1) {
                    mBinding.itemsMultipleCount.text = msgText
                    mBinding.itemsMultipleLayout.visibility = View.VISIBLE
                    mBinding.orderSingleItemLayout.singleItemLayout.visibility = View.GONE
                    mItemsAdapter.setNewData(skus)
                } else {
                    mBinding.itemsMultipleLayout.visibility = View.GONE
                    mBinding.orderSingleItemLayout.singleItemLayout.visibility = View.VISIBLE
                    updateSingleItemLayout(skus[0])
                }
            }
            // The popup title uses the large-item string when isLarge; the fresh case yields the
            // same count text that msgText already holds.
            msgText =
                if (isLarge) context.getString(R.string.order_confirm_large_pop_title, itemsCount)
                else
                    if (isFresh) context.getString(R.string.order_confirm_items_count, itemsCount)
                    else msgText


            mItemsPopupWindow.setSkus(skus, msgText)
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    private fun updateSingleItemLayout(item: ClassifySku) {
        mBinding.orderSingleItemLayout.skuImageView.updateImage(item.skuImage, true, item.gift)
        mBinding.orderSingleItemLayout.skuNameTextview.text = item.skuName

        // Cleared first so a previous item's text is not carried into the weight suffix below.
        mBinding.orderSingleItemLayout.saleAttrTextview.text = ""
        item.skuSaleAttrs?.let {
            mBinding.orderSingleItemLayout.saleAttrTextview.visibility = View.VISIBLE
            mBinding.orderSingleItemLayout.saleAttrTextview.text = CommonUtil.makeSaleAttrDesc(it)
        } ?: let {
            mBinding.orderSingleItemLayout.saleAttrTextview.visibility = View.INVISIBLE
        }
        // Weight is appended to any attributes, e.g. "Red" plus weight 500 and unit "g" gives
        // "Red, 500g", and forces the text visible.
        if (!TextUtils.isEmpty(item.weight)) {
            val str = mBinding.orderSingleItemLayout.saleAttrTextview.text
            mBinding.orderSingleItemLayout.saleAttrTextview.text =
                if (TextUtils.isEmpty(str)) "${item.weight}${item.weightUnit}"
                else "$str, ${item.weight}${item.weightUnit}"
            mBinding.orderSingleItemLayout.saleAttrTextview.visibility = View.VISIBLE
        }

        // The struck-through base price is shown only when it differs from the discounted price;
        // otherwise its space is kept.
        mBinding.orderSingleItemLayout.basePriceTextview.visibility =
            if (item.basePriceByShow == item.discountPriceByShow) View.INVISIBLE else View.VISIBLE
        // Assigning replaces any earlier paint flags on this view.
        mBinding.orderSingleItemLayout.basePriceTextview.paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        mBinding.orderSingleItemLayout.basePriceTextview.text =
            context.getString(
                R.string.common_price,
                CommonUtil.makePrice(item.basePriceByShow)
            )
        mBinding.orderSingleItemLayout.discountPriceTextview.text =
            context.getString(
                R.string.common_price,
                CommonUtil.makePrice(item.discountPriceByShow)
            )
        mBinding.orderSingleItemLayout.quantityTextview.text = "x${item.skuNum}"
    }

    internal class ItemsAdapter(data: List<ClassifySku>)
        : RxBaseQuickAdapter<ClassifySku, BaseViewHolder>(R.layout.sku_items_view, data) {
        /**
         * Each thumbnail shows the SKU image and, only when skuNum exceeds 1, a quantity badge.
         */
        override fun convert(holder: BaseViewHolder, item: ClassifySku) {
            val viewBinding = holder.getBinding(SkuItemsViewBinding::bind)
            viewBinding.itemSkuImage.updateImage(item.skuImage, true, item.gift)
            if (item.skuNum > 1) {
                viewBinding.itemSkuNum.text = item.skuNum.toString()
                viewBinding.itemSkuNum.visibility = View.VISIBLE
            } else {
                viewBinding.itemSkuNum.visibility = View.GONE
            }
        }
    }
}
