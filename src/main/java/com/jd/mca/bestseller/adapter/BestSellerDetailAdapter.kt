/*
 * Binds each best-seller SKU into a ranked list row, showing its name, rounded thumbnail, star
 * rating, wrapped promotion chips, current price and a struck-through base price. The row's layout
 * position picks the rank badge, so ranks follow list order. Each view holder owns its own
 * promotion adapter, and the row's promotion list is pointed at it on every bind. Exposure
 * analytics are sent from the holder and merged with the adapter-wide trackParams, while a flag on
 * each item keeps it from reporting twice.
 */
package com.jd.mca.bestseller.adapter

import android.graphics.Paint
import android.view.View

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.adapter.CMSPromotionAdapter
import com.jd.mca.databinding.ItemBestSellerDetailSkuBinding
import com.jd.mca.review.widget.ReviewStarType
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.jd.JDAnalytics

class BestSellerDetailAdapter(data: MutableList<AggregateSku>) : RxBaseQuickAdapter<AggregateSku, BestSellerDetailAdapter.BestSellerDetailViewHolder>(R.layout.item_best_seller_detail_sku, data) {

    /**
     * Extra key/value pairs added to every exposure event; because they are added last, they
     * override built-in keys with the same name.
     */
    val trackParams: MutableMap<String, String> = mutableMapOf()

    override fun convert(holder: BestSellerDetailViewHolder, item: AggregateSku) {
        val position = holder.layoutPosition
        // Registers the add-to-cart icon so its taps go to the adapter's child-click handling
        // instead of the row click.
        holder.addOnClickListener(R.id.iv_add_to_cart)
        val binding = holder.getBinding(ItemBestSellerDetailSkuBinding::bind)

        //skuName
        binding.tvSkuName.text = item.skuName

        //image
        ImageUtil.loadImage(binding.ivSku, item.thumbnail, radius = 6)

        val reviewSummary = item.reviewSummary
        // Stars appear only when at least one review exists, so a null summary or a zero count
        // hides them.
        if (reviewSummary != null && reviewSummary.totalCount > 0) {
            binding.vReviewStar.visibility = View.VISIBLE
            binding.vReviewStar.updateStar(reviewSummary.averageImpreciseScore, ReviewStarType.SMALL)
        } else {
            binding.vReviewStar.visibility = View.GONE
        }

        // A wrapping row flexbox lets chips flow onto extra lines; the layout manager is recreated
        // on every bind.
        binding.rvPromotion.layoutManager = FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP)
        binding.rvPromotion.adapter = holder.promoAdapter
        val promotions = CommonUtil.makePromos(item.promoList, item.couponList)
        if (promotions.isNotEmpty()) {
            // Data is replaced only when non-empty; when the list is empty it is hidden, but the
            // holder's adapter keeps the chips from its previous bind.
            holder.promoAdapter.setNewData(promotions)
            binding.rvPromotion.visibility = View.VISIBLE
        } else {
            binding.rvPromotion.visibility = View.GONE
        }

        //price
        binding.skuPriceView.updatePrice(CommonUtil.makePrice(item.price))

        // Equal prices mean no markdown, so the base price is hidden, though its text is still set
        // below either way.
        if (item.price == item.basePrice) {
            binding.basePriceTextview.visibility = View.GONE
        } else {
            binding.basePriceTextview.visibility = View.VISIBLE
        }

        //显示原价
        binding.basePriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice))
        //显示的是删除线
        binding.basePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG


        // Position is 0-based: 0 to 2 get distinct medal images, 3 to 9 get a generic badge with
        // the 1-based rank over it (position 4 shows "5"), and from 10 onward there is no badge.
        when (position) {
            0 -> {
                binding.ivTop.setImageResource(R.drawable.ic_best_seller_top_one)
                binding.ivTop.visibility = View.VISIBLE
                binding.tvTop.visibility = View.GONE
            }
            1 -> {
                binding.ivTop.setImageResource(R.drawable.ic_best_seller_top_second)
                binding.ivTop.visibility = View.VISIBLE
                binding.tvTop.visibility = View.GONE
            }
            2 -> {
                binding.ivTop.setImageResource(R.drawable.ic_best_seller_top_third)
                binding.ivTop.visibility = View.VISIBLE
                binding.tvTop.visibility = View.GONE
            }
            3, 4, 5, 6, 7, 8, 9 -> {
                val top = position + 1
                binding.ivTop.visibility = View.VISIBLE
                binding.ivTop.setImageResource(R.drawable.ic_best_seller_top_normal)
                binding.tvTop.visibility = View.VISIBLE
                binding.tvTop.text = top.toString()
            }
            else -> {
                binding.ivTop.visibility = View.GONE
                binding.tvTop.visibility = View.GONE
            }
        }

    }


    inner class BestSellerDetailViewHolder(view: View) : BaseQuickViewHolder<AggregateSku>(view) {
        /**
         * Created once per holder and reused across rebinds of that holder.
         */
        val promoAdapter: CMSPromotionAdapter = CMSPromotionAdapter(listOf(), true)
        override fun onViewExposed(data: AggregateSku?, position: Int) {
            super.onViewExposed(data, position)
            // The flag lives on the item itself, so the event fires once per item object even if
            // the row scrolls away and back.
            data?.let { skuBean ->
                if (!skuBean.innerExportExposedData) {
                    skuBean.innerExportExposedData = true
                    // "sort" is the 1-based rank and "positionNumber" the 0-based index (position
                    // 0 sends "1" and "0"); a missing review summary sends the string "null" as
                    // ratingNum, and isStock is "1" only when stock is above zero.
                    JDAnalytics.trackEvent(
                            "Bestsellers_Sub",
                            "Bestsellers_Sub_Product_Expo",
                            mapOf(
                                    "skuID" to skuBean.skuId,
                                    "firprice" to skuBean.price,
                                    "secprice" to skuBean.basePrice,
                                    "ratingNum" to skuBean.reviewSummary?.averageImpreciseScore.toString(),
                                    "sort" to (position + 1).toString(),
                                    "positionNumber" to position.toString(),
                                    "isStock" to if (skuBean.stock > 0) "1" else "0", "broker_info" to skuBean.brokerInfo4Analytics
                            ) + trackParams
                    )
                }
            }
        }
    }

}
