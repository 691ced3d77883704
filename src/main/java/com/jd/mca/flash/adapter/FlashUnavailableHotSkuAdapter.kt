/*
 * Binds flash-sale entities into a list of hot items that cannot currently be bought, and reports
 * each item's first exposure to analytics. The owner sets spaceId and isLucky8 before items bind
 * or scroll into view, because convert and the view holder read them for every item. Each bind
 * fills the image, name, struck-through base price, sale price and an optional tag from the
 * entity. The view holder then tracks the item once, using a flag stored on the entity itself.
 */
package com.jd.mca.flash.adapter

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.jd.mca.R
import com.jd.mca.api.entity.FlashAggregateEntity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemUnavailableHotFlashBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.jd.JDAnalytics
import com.jd.mca.widget.textview.TypeFaces

class FlashUnavailableHotSkuAdapter(
        data: List<FlashAggregateEntity>
) : RxBaseQuickAdapter<FlashAggregateEntity, FlashUnavailableHotSkuAdapter.FlashUnavailableHotSkuViewHolder>(R.layout.item_unavailable_hot_flash, data, true) {

    /**
     * Sent as both "wave" and "activityId" in exposure events; it stays 0 until the owner assigns
     * it.
     */
    var spaceId: Long = 0
    /**
     * Chooses the tag text color, 4955c2 when true and fc5537 otherwise.
     */
    var isLucky8: Boolean = false
    override fun convert(holder: FlashUnavailableHotSkuViewHolder, item: FlashAggregateEntity) {
        with(holder.getBinding<ItemUnavailableHotFlashBinding> { ItemUnavailableHotFlashBinding.bind(it) }) {
            val sku = item.sku
            // The thumbnail is preferred, and midImg is used only when the thumbnail is null.
            skuImageView.updateImage(sku.thumbnail ?: sku.midImg)
            skuNameTextview.text = sku.skuName
            val price = item.skuPrice

            // INVISIBLE hides the base price but keeps its space, so the layout does not shift
            // when the base price equals the sale price.
            basePriceTextview.visibility = if (sku.basePrice == price) View.INVISIBLE else View.VISIBLE
            basePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            basePriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(sku.basePrice))
            skuPriceView.typeface = TypeFaces.getNormalTypeFace();
            skuPriceView.text = CommonUtil.makePriceInfo(mContext.getString(R.string.common_price, CommonUtil.makePrice(price)), 0.6f)

            // A null or empty superRemainNumMsg hides the tag; the old text is left in place but
            // is not shown.
            val hasTag = !item.superRemainNumMsg.isNullOrEmpty()
            if (hasTag) {
                tvTag.text = item.superRemainNumMsg
            }
            tvTag.isVisible = hasTag
            if (isLucky8) {
                tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_4955c2))
            } else {
                tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_fc5537))
            }

        }
    }


    inner class FlashUnavailableHotSkuViewHolder(view: View) : BaseQuickViewHolder<FlashAggregateEntity>(view) {

        /**
         * 商品曝光
         */
        override fun onViewExposed(data: FlashAggregateEntity?, position: Int) {
            super.onViewExposed(data, position)
            // The event is skipped when data is null, because null == false is false, and also
            // when the flag is already true, so each entity is reported only once.
            if (data?.innerExportExposedData == false) {
                data.innerExportExposedData = true
                val params = mutableMapOf<String, String>()
                params["wave"] = spaceId.toString()
                params["status"] = "1"
                params["skuID"] = data.sku.skuId.toString()
                params["activityId"] = spaceId.toString()
                params["superTag"] = if (data.superTag == true) "1" else "0"
                JDAnalytics.trackEvent("flash", "flash_exposure_item", params)
            }

        }
    }
}
