/*
 * Binds category result SKUs into list rows. Each row shows at most one badge: the new-user price
 * takes priority, then a promo of subtype 102; a chip list of up to three promos appears only when
 * no badge applies. Each row holder owns nested promo and spec adapters, whose chip clicks are
 * merged into one throttled stream that reports the row's own item click. The first exposure of a
 * SKU sends one analytics event built from the shared trackParams. mContext must be a
 * LifecycleOwner for the holder's subscription.
 */
package com.jd.mca.category

import android.graphics.Paint
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.api.entity.SkuSpecEntity
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemCategoryResultBinding
import com.jd.mca.databinding.ItemSearchResultPromotionBinding
import com.jd.mca.databinding.ItemSearchResultSpecGridBinding
import com.jd.mca.review.widget.ReviewStarType
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.Observable

class CategoryResultAdapter(
        data: MutableList<AggregateSku>,
        val pageId: String,
        val exposed_eventId: String
) :
        RxBaseQuickAdapter<AggregateSku, CategoryResultAdapter.ResultViewHolder>(R.layout.item_category_result, data, true) {

    /**
     * Holds the position of the latest SKU reported as exposed.
     */
    var exposurePosition = 0
    /**
     * Copied into every exposure event first, so the skuID, positionNumber and page keys added
     * afterwards override any entries with the same name.
     */
    var trackParams = mapOf<String, String>()

    override fun convert(holder: ResultViewHolder, item: AggregateSku) {
        // Computed on every bind, but the chips are shown only when no badge is active.
        val promos = CommonUtil.makePromos(item.promoList, item.couponList, maxCount = 3)
        // Sends add-to-cart taps to the adapter's child-click handling, and widens the button's
        // touch target by 8f.
        holder.addOnClickListener(R.id.iv_add_to_cart)
        CommonUtil.expandTouchArea(holder.getView(R.id.iv_add_to_cart), 8f)
        val binding = getBinding(holder, ItemCategoryResultBinding::bind)

        //超级五折逻辑
        var hasSuperHalfPrice = false
        // Stops at the first promo of subtype 102, which is enough to choose the badge branch.
        item.promoList?.let {
            for (p in it) {
                if (p.promoSubType == 102) {
                    hasSuperHalfPrice = true
                    break
                }
            }
        }

        // The new-user price is checked before subtype 102, so it wins when both apply; this badge
        // shows only text and hides the icon.
        if (item.newUserPrice) {
            //新客低价
            binding.uniquePromoLl.visibility = View.VISIBLE
            binding.uniquePromoTv.text = mContext.getString(R.string.new_user_price)
            binding.uniquePromoIv.visibility = View.GONE
        } else if (hasSuperHalfPrice) {
            //超级五折
            val promotion = item.promoList?.firstOrNull { it.promoSubType == 102 }
            if (promotion == null) {
                binding.uniquePromoLl.visibility = View.GONE
            } else {
                binding.uniquePromoLl.visibility = View.VISIBLE
                //设置促销文案
                if (promotion.promoTitle.isNullOrEmpty()) {
                    binding.uniquePromoTv.text = promotion.promoIconText
                } else {
                    binding.uniquePromoTv.text = promotion.promoTitle
                }
                if (promotion.promoIconImg.isNullOrEmpty()) {
                    binding.uniquePromoIv.visibility = View.GONE
                } else {
                    binding.uniquePromoIv.visibility = View.VISIBLE
                    ImageUtil.loadImage(binding.uniquePromoIv, promotion?.promoIconImg)
                }
                if (promotion == null) {
                    binding.uniquePromoLl.visibility = View.GONE
                }
            }
        } else {
            binding.uniquePromoLl.visibility = View.GONE
        }

        // Uses the thumbnail, and falls back to midImg when the thumbnail is null.
        binding.ivCategoryResultSku.updateImage(item.thumbnail ?: item.midImg)
        binding.ivCategoryResultSku.updateStatus(item.stock, false, true)
        binding.tvSkuName.text = item.skuName

        //评论
        val reviewSummary = item.reviewSummary
        // Hidden when the summary is missing or the count is zero. The numeric average view stays
        // hidden, so only the stars and the count in brackets are shown.
        if (reviewSummary != null && reviewSummary.totalCount > 0) {
            binding.reviewLayout.visibility = View.VISIBLE
            binding.tvReviewCount.text = "(${reviewSummary.totalCount})"
            binding.tvReviewAverageScore.visibility = View.GONE
            binding.vReviewStar.updateStar(reviewSummary.averageImpreciseScore, ReviewStarType.MIDDLE)
        } else {
            binding.reviewLayout.visibility = View.GONE
        }

        // Skipped whenever a badge is shown, so a row never shows both a badge and promo chips.
        if (promos.isNotEmpty() && !hasSuperHalfPrice && !item.newUserPrice) {
            holder.promoAdapter.setNewData(promos)
            binding.promotionRecyclerview.visibility = View.VISIBLE
        } else {
            binding.promotionRecyclerview.visibility = View.GONE
        }

        // Visibility, flags and text are set on every bind because holders are recycled. The base
        // price is hidden only when it equals the price.
        binding.basePriceTextview.visibility = if (item.basePrice == item.price) View.GONE else View.VISIBLE
        binding.basePriceTextview.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        binding.basePriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice?.toDouble()))
        binding.skuPriceView.setMTextColor(mContext.resources.getColor(R.color.color_142540))
        binding.skuPriceView.updatePrice(item.price)

        // The add-to-cart button is hidden when stock is zero or negative.
        if (item.stock > 0) {
            binding.ivAddToCart.visibility = View.VISIBLE
        } else {
            binding.ivAddToCart.visibility = View.GONE
        }
    }

    inner class ResultViewHolder(view: View) : BaseQuickViewHolder<AggregateSku>(view) {

        /**
         * One nested adapter per holder, refilled through setNewData on each bind instead of being
         * recreated.
         */
        val promoAdapter = PromoAdapter(emptyList())
        val specAdapter = GridSpecAdapter(emptyList())

        init {
            view.findViewById<RecyclerView>(R.id.promotion_recyclerview).apply {
                layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                adapter = promoAdapter
            }

            view.findViewById<RecyclerView>(R.id.spec_recyclerview).apply {
                layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                adapter = specAdapter
            }

            // A tap on a promo or spec chip calls clickItem with the row's data index, which is
            // the layout position minus the header count. The cast fails if mContext is not a
            // LifecycleOwner.
            Observable.merge(promoAdapter.itemClicks(), specAdapter.itemClicks())
                    .compose(RxUtil.singleClick())
                    .compose(RxUtil.getSchedulerComposer())
                    .to(RxUtil.autoDispose(mContext as LifecycleOwner))
                    .subscribe { clickItem(layoutPosition - headerLayoutCount) }
        }

        /**
         * The innerExportExposedData flag lives on the SKU object, so each SKU is reported at most
         * once, even when its row is rebound. Page is derived from position: positions 0 to 9 give
         * page 1, and position 23 gives page 3.
         */
        override fun onViewExposed(data: AggregateSku?, position: Int) {
            if (data == null || data.innerExportExposedData) return
            exposurePosition = position
            data.innerExportExposedData = true
            val params = mutableMapOf<String, String>().also { map ->
                map.putAll(trackParams)
                map["skuID"] = data.skuId.toString()
                map["positionNumber"] = position.toString()
                map["page"] = (position / 10 + 1).toString()
            }
            JDAnalytics.trackEvent(pageId, exposed_eventId, params)
        }
    }


    // 促销
    class PromoAdapter(dataList: List<SkuPromo>) : RxBaseQuickAdapter<SkuPromo, BaseViewHolder>(R.layout.item_search_result_promotion, dataList) {
        /**
         * Each promo chip is drawn with usePromoTitle set to false.
         */
        override fun convert(holder: BaseViewHolder, item: SkuPromo) {
            val binding = getBinding(holder, ItemSearchResultPromotionBinding::bind)
            binding.promotionDecorationView.updatePromotion(item, usePromoTitle = false)
        }
    }


    // 规格
    class GridSpecAdapter(dataList: List<SkuSpecEntity>) : RxBaseQuickAdapter<SkuSpecEntity, BaseViewHolder>(R.layout.item_search_result_spec_grid, dataList) {
        override fun convert(holder: BaseViewHolder, item: SkuSpecEntity) {
            val binding = getBinding(holder, ItemSearchResultSpecGridBinding::bind)
            // Joins the value names with "/", so ["Red", "XL"] becomes "Red/XL". An empty list
            // gives null, which leaves the text empty.
            binding.gridSpecValueTextview.text = item.attrValNames.reduceOrNull { s, s1 -> "$s/$s1" }
        }
    }

}
