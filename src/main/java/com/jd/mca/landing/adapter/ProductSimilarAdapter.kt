/*
 * Fills a grid product card for each AggregateSku, with a nested flexbox list of promotions on
 * each card, and sends exposure analytics. convert sets the image flags, tag, pre-sale label,
 * promotions, reviews, prices and the cart or subscribe icon, and several of these change when
 * entrancePage equals "searchpage". The inner view holder attaches its own promotion adapter on
 * every bind but subscribes to its clicks only once, passing them to clickItem. onViewExposed
 * stores the latest exposed position and tracks each item once, using the shared trackParams map.
 * entrancePage is read on each bind, so a new value only affects cards bound after it is set.
 */
package com.jd.mca.landing.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jd.mca.Constants
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.cms.adapter.CMSPromotionAdapter
import com.jd.mca.databinding.ItemSimilarProductBinding
import com.jd.mca.review.widget.ReviewStarType
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.RxUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.util.jd.JDAnalytics

/**
 * exposedEventId is passed as the event id to every exposure trackEvent call.
 */
class ProductSimilarAdapter(data: List<AggregateSku>, val exposedEventId: String)  : RxBaseQuickAdapter<AggregateSku, ProductSimilarAdapter.SimilarProductViewHolder>(R.layout.item_similar_product,data,true){
    /**
     * Overwritten by onViewExposed with the position most recently exposed; position at the next
     * line is a read-only view of it.
     */
    var exposurePosition = 0
    val position get() = exposurePosition
    // 搜索类型
    var entrancePage: String = ""
    //埋点参数
    var trackParams = mutableMapOf<String, String?>()
    /**
     * Every item writes into this same map, which is never cleared here, so a key put by one
     * exposure stays for later ones.
     */
    override fun convert(holder: SimilarProductViewHolder, item: AggregateSku) {
        val promoList = CommonUtil.makePromos(item.promoList, item.couponList, 3)
        holder.apply {
            // Attaches the layout manager and this holder's promotion adapter again on each bind,
            // before setNewData may fill that adapter.
            onChangeData()
            addOnClickListener(R.id.grid_add_cart_imageview)
            addOnClickListener(R.id.grid_subscribe_iv)
        }
        getBinding(holder, ItemSimilarProductBinding::bind).apply {
            CommonUtil.expandTouchArea(holder.getView(R.id.grid_add_cart_imageview), 8F)
            gridSkuImageView.updateImage(item.thumbnail ?: item.midImg)
            gridSkuImageView.showFreshFlag(item.fresh ?: false)
            gridSkuImageView.showGlobalFlag(item.crossBorder)
            gridSkuImageView.updateStatus(item.stock, showOutOfStock = true)
            when {
                !item.tagText.isNullOrEmpty() -> {
                    tagTextview.text = item.tagText
                    tagTextview.visibility = View.VISIBLE
                }
                else -> {
                    tagTextview.visibility = View.GONE
                }
            }
            // 预售标签
            gridSkuNameTextview.text = item.skuName
            // A new label view is inflated on every bind, but it is only added to the name view
            // when the item is pre-sale.
            val tagPre = (mContext as Activity).layoutInflater.inflate(R.layout.item_tag_label, null)
            val tvPre = tagPre.findViewById<TextView>(R.id.tag_text)
            if (item.preSale) {
                tagPre.background = tagPre.context.getDrawable(R.drawable.bg_pre_sale_tag) // 预售标签背景
                tvPre.text = tagPre.context.getString(R.string.pre_sale_tag)
                tvPre.setTextColor(ContextCompat.getColor(tagPre.context, R.color.color_f63b00))
                gridSkuNameTextview.addTag(tagPre, right = SystemUtil.dip2px(mContext, 2F))
            }

            // 标签, 搜索页面显示新用户价
            if (entrancePage == "searchpage") {
                val list = mutableListOf<SkuPromo>()
                if (item.newUserPrice) {
                    // Inserted at index 0 so the new-user price comes before the promotions added
                    // next; it uses NEW_USER_PROMO_TYPE and the new-user string for its text
                    // fields.
                    list.add(0, SkuPromo(0L, 0, mContext.getString(R.string.new_user_price), "", mContext.getString(R.string.new_user_price), "", null, 0L, 0L, "", "", null, 0, mContext.getString(R.string.new_user_price), 0, Constants.NEW_USER_PROMO_TYPE, 0L, 0L, false))
                }
                // 加上促销
                list.addAll(promoList)
                if (list.isNotEmpty()) {
                    holder.gridPromoAdapter.setNewData(list)
                    gridPromotionRecyclerview.visibility = View.VISIBLE
                } else {
                    gridPromotionRecyclerview.visibility = View.GONE
                }
            } else {
                // 非搜索页面, 在 item 上直接显示背景
                root.setBackgroundResource(R.drawable.background_white_10_stroke)
            }
            // 根据有无评论显示评论View
            val reviewSummary = item.reviewSummary
            // Reviews show only when totalCount is above 0; for example, 12 reviews shows "(12)"
            // next to the stars. The score text is filled but kept hidden.
            if (reviewSummary != null && reviewSummary.totalCount > 0) {
                gridReviewLayout.visibility = View.VISIBLE
                gridTvReviewAverageScore.visibility = View.GONE
                gridTvReviewCount.text = "(${reviewSummary.totalCount})"
                if (reviewSummary.averagePreciseScore > 0) {
                    gridTvReviewAverageScore.text = "${reviewSummary.averagePreciseScore}"
                } else {
                    gridTvReviewAverageScore.text = ""
                }
                gridVReviewStar.updateStar(reviewSummary.averageImpreciseScore, type = ReviewStarType.MIDDLE)
            } else {
                // 搜索页面隐藏评论, 其它页面保留占位
                if (entrancePage == "searchpage") {
                    gridReviewLayout.visibility = View.GONE
                } else {
                    // INVISIBLE keeps the layout's space, whereas GONE on the search page removes
                    // it.
                    gridReviewLayout.visibility = View.INVISIBLE
                }
            }

            gridSkuPriceView.setMTextColor(ContextCompat.getColor(mContext, R.color.color_142540))
            // The struck-through base price shows only when it differs from price; the flags are
            // set on every bind whether or not it is visible.
            gridBasePriceTextview.visibility = if (item.basePrice == item.price) View.GONE else View.VISIBLE
            gridBasePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            gridBasePriceTextview.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice?.toDouble()))
            gridSkuPriceView.updatePrice(item.price)
            // 加入购物车按钮显隐
            if (entrancePage == "searchpage") {
                // Both icons are hidden first, then exactly one is shown: add-to-cart when stock
                // is above 0, otherwise the subscribe icon in its subscribed or unsubscribed
                // image. On other pages this code does not change either icon.
                gridAddCartImageview.visibility = View.GONE
                gridSubscribeIv.visibility = View.GONE
                if (item.stock > 0) {
                    gridAddCartImageview.visibility = View.VISIBLE
                } else {
                    when {
                        item.subscribed -> {
                            gridSubscribeIv.visibility = View.VISIBLE
                            gridSubscribeIv.setImageResource(R.drawable.ic_search_grid_subscribed)
                        }
                        else -> {
                            gridSubscribeIv.visibility = View.VISIBLE
                            gridSubscribeIv.setImageResource(R.drawable.ic_search_grid_subscribe)
                        }
                    }
                }
            }
        }
    }
    inner class SimilarProductViewHolder(view: View) : BaseQuickViewHolder<AggregateSku>(view) {

        /**
         * One promotion adapter per holder, reused across every item the holder binds.
         */
        val gridPromoAdapter = CMSPromotionAdapter(emptyList(), true)
        private var mView: View = view
        /**
         * Set on the first onChangeData call so later binds don't add duplicate click
         * subscriptions.
         */
        private var clicksSubscribed = false
        fun onChangeData() {
            val view = mView.findViewById<RecyclerView>(R.id.grid_promotion_recyclerview)
            view.layoutManager = FlexboxLayoutManager(view.context, FlexDirection.ROW, FlexWrap.WRAP)
            view.adapter = gridPromoAdapter
            // convert calls this on every bind; the clicks are subscribed once per holder.
            if (clicksSubscribed) return
            clicksSubscribed = true
            gridPromoAdapter.itemClicks().compose(RxUtil.singleClick()).compose(RxUtil.getSchedulerComposer()).to(RxUtil.autoDispose(mContext as LifecycleOwner)).subscribe {
                // Converts the layout position to a data index; with one header, layout position 3
                // becomes item 2.
                clickItem(layoutPosition - headerLayoutCount)
            }
        }

        override fun onViewExposed(data: AggregateSku?, position: Int) {
            // Any exception thrown while tracking is caught and ignored.
            try {
                var pageName = "skulandingpage"
                exposurePosition = position
                data?.let { item ->
                    if (!item.innerExportExposedData){
                        item.innerExportExposedData = true
                        //埋点
                        trackParams.apply {
                            // Every entrance page other than "skulandingpage" is tracked as type
                            // search with a double column under page "similarproduct"; the landing
                            // page keeps "skulandingpage" with type common.
                            if (entrancePage != "skulandingpage"){
                                put("type", "search")
                                put("column", "double")
                                pageName = "similarproduct"
                            }else{
                                put("type", "common")
                            }
                            put("skuName", item.skuName.toString())
                            put("skuID", item.skuId.toString())
                            put("positionNumber", position.toString())
                        }
                        JDAnalytics.trackEvent(pageName, exposedEventId, trackParams)
                    }
                }
            } catch (e: Exception) {}
        }
    }

}
