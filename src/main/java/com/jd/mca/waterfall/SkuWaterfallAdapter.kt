/*
 * Binds AggregateSku items into a two-type list: type 1 renders a product card and type 2 an ad
 * image, with layouts registered once at construction. convert first hides placeholder items and
 * then branches on the holder's view type. The product branch fills the image, name, reviews,
 * pre-sale tag, promotion chips, delivery text, prices and the cart or subscribe button. Each
 * SkuViewHolder owns a CMSPromotionAdapter inside a wrapping flexbox list, and convert refills it
 * on every bind. Holder exposure events go to the optional track together with the adapter-wide
 * trackParams, and may update exposurePosition.
 */
package com.jd.mca.waterfall

import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jd.mca.Constants
import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.base.BaseQuickViewHolder
import com.jd.mca.base.RxBaseMultiQuickAdapter
import com.jd.mca.cms.adapter.CMSPromotionAdapter
import com.jd.mca.databinding.ItemAdSkuBinding
import com.jd.mca.databinding.ItemCmsHomeWaterfallSkuBinding
import com.jd.mca.review.widget.ReviewStarType
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.SystemUtil

class SkuWaterfallAdapter(
  data: List<AggregateSku>,
  var showPromotion: Boolean = false,
  val track: ITrackEvent?,
  var skuLayoutId: Int = R.layout.item_cms_home_waterfall_sku
) :
  RxBaseMultiQuickAdapter<AggregateSku, SkuWaterfallAdapter.SkuViewHolder>(data, true) {

  /**
   * Read at the moment of each exposure callback, so a replacement map applies only to later
   * exposures.
   */
  var trackParams: Map<String, Any> = emptyMap()
  /**
   * Only switches the card background between a stroked white drawable and none, since resource 0
   * clears it.
   */
  var showStock = false
  /**
   * When false, the count text is blanked but the stars still show.
   */
  var showReviewCount = true
  /**
   * Written by SkuViewHolder.onViewExposed with the last position exposed by an item whose
   * innerExportExposedData is false.
   */
  var exposurePosition = 0

  /**
   * skuLayoutId is read only here, so assigning it after construction does not change the
   * registered type-1 layout.
   */
  init {
    // 1: sku item, 2: ad item
    addItemType(1, skuLayoutId)
    addItemType(2, R.layout.item_ad_sku)
  }

  override fun convert(helper: SkuViewHolder, item: AggregateSku) {
    // Placeholders keep their slot but are drawn INVISIBLE rather than GONE. Recycled holders must
    // be made visible again, which the else branch does.
    if (item.fakeEmptyTag) {
      helper.itemView.visibility = View.INVISIBLE
      return
    } else {
      helper.itemView.visibility = View.VISIBLE
    }

    when (helper.itemViewType) {
      2 -> {
        val view = getBinding(helper, ItemAdSkuBinding::bind)
        ImageUtil.loadScaleImage(view.ivAdContent, item.adImg)
      }
      1 -> {

        val view = getBinding(helper, ItemCmsHomeWaterfallSkuBinding::bind)
        view.apply {
          if (showStock) {
            root.setBackgroundResource(R.drawable.background_white_10_stroke)
          } else {
            root.setBackgroundResource(0)
          }
          // Clicks on these two views reach the adapter's child-click handling.
          helper.addOnClickListener(R.id.add_cart_imageview)
          helper.addOnClickListener(R.id.subscribe_iv)
          // Falls back to midImg when thumbnail is null.
          skuImageView.updateImage(item.thumbnail ?: item.midImg)
          skuImageView.showFreshFlag(item.fresh ?: false)
          skuImageView.showGlobalFlag(item.crossBorder)
          skuImageView.updateStatus(item.stock, false, true)

          skuNameTextview.text = item.skuName

          // Reviews show only when there is at least one. The average score text is always hidden,
          // and the stars come from averageImpreciseScore.
          if (item.reviewSummary != null && item.reviewSummary!!.totalCount > 0) {
            reviewLayout.visibility = View.VISIBLE
            tvReviewCount.text =
              if (showReviewCount) "(${item.reviewSummary!!.totalCount})" else ""
            tvReviewAverageScore.visibility = View.GONE
            vReviewStar.updateStar(item.reviewSummary!!.averageImpreciseScore, ReviewStarType.MIDDLE)
          } else {
            reviewLayout.visibility = View.GONE
          }

          // 促销标签
          val tagView = (mContext as Activity).layoutInflater.inflate(R.layout.item_tag_label, null)
          // Only pre-sale items get the tag attached to the name view, using a 2dp value converted
          // to pixels.
          if (item.preSale) {
            val textView = tagView.findViewById<TextView>(R.id.tag_text)
            tagView.background = tagView.context.getDrawable(R.drawable.bg_pre_sale_tag)
            textView.text = tagView.context.getString(R.string.pre_sale_tag)
            textView.setTextColor(ContextCompat.getColor(tagView.context, R.color.color_f63b00))
            skuNameTextview.addTag(tagView, 0, 0, 0, SystemUtil.dip2px(mContext, 2f))
          }


          // Order matters: the synthetic new-user chip comes first, then promoList. For example,
          // newUserPrice with two promos gives three chips, and a null promoList adds nothing.
          val promotions =
            mutableListOf<SkuPromo>()
          if (item.newUserPrice) {
            val newUserTag = mContext.getString(R.string.new_user_price)
            // A locally built promo typed Constants.NEW_USER_PROMO_TYPE, using the localized
            // new-user label.
            promotions.add(
              SkuPromo(
                0,
                0,
                newUserTag,
                "",
                mContext.getString(R.string.new_user_price),
                "", null, 0L, 0L, "", "", null, 0,
                mContext.getString(R.string.new_user_price),
                0, Constants.NEW_USER_PROMO_TYPE, 0L, 0L, false,
              )
            )
          }
          promotions.addAll(item.promoList ?: mutableListOf())
          // Feeds this holder's own chip adapter, so rows never share promotion data.
          helper.promotion.setNewData(promotions)
          if (promotions.isEmpty()) {
            rvCoupon.visibility = View.GONE
          } else {
            rvCoupon.visibility = View.VISIBLE
          }
          // 配送/自提时效: 如果为空则不展示
          if (item.deliveryTimeDesc.isNullOrEmpty()) {
            tvShippingWord.visibility = View.GONE
          } else {
            tvShippingWord.text = item.deliveryTimeDesc
            tvShippingWord.visibility = View.VISIBLE
          }

          // For example, base 20 and price 15 shows both prices with the base struck through,
          // while equal prices hide it. The text is set either way.
          basePriceTextview.visibility = if (item.basePrice != item.price) View.VISIBLE else View.GONE
          basePriceTextview.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
          basePriceTextview.text =
            mContext.getString(R.string.common_price, CommonUtil.makePrice(item.basePrice))
          skuPriceView.text = mContext.getString(R.string.common_price, CommonUtil.makePrice(item.price))

          // When stock is above 0, the cart button shows. When stock is 0 or below, the subscribe
          // icon shows instead, reflecting subscribed.
          addCartImageview.visibility = if (item.stock > 0) View.VISIBLE else View.GONE
          subscribeIv.visibility = if (item.stock > 0) View.GONE else View.VISIBLE
          subscribeIv.setImageResource(
            if (item.subscribed) R.drawable.ic_search_grid_subscribed else R.drawable.ic_search_grid_subscribe
          )
        }
      }
    }

  }

  /**
   * An inner class, so it reads showPromotion, track, trackParams and exposurePosition from the
   * adapter.
   */
  inner class SkuViewHolder(view: View) : BaseQuickViewHolder<AggregateSku>(view) {
    /**
     * showPromotion is read at holder creation, so changing it later affects only newly created
     * holders.
     */
    val promotion: CMSPromotionAdapter = CMSPromotionAdapter(emptyList(), showPromotion)

    init {
      // Ad layouts without rvCoupon skip this step through the safe call.
      view.findViewById<RecyclerView>(R.id.rvCoupon)?.apply {
        layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        adapter = promotion
      }
    }


    override fun onViewExposed(data: AggregateSku?, position: Int) {
      if (data == null) return
      // Items flagged innerExportExposedData are still reported, but they leave exposurePosition
      // unchanged.
      if (!data.innerExportExposedData) {
        exposurePosition = position
      }
      track?.trackViewExposed(data, position, trackParams)
    }
  }
}
