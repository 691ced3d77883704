/*
 * Renders SKU promotion labels in one of three ways. A null item hides the row. A promoType of -1
 * always shows the plain text line. Otherwise the styled label appears only when showPromotion is
 * true, and every other case hides both views.
 */
package com.jd.mca.cms.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemHomePromotionLabelBinding
import com.jd.mca.util.ImageUtil

class CMSPromotionAdapter(
    data: List<SkuPromo>,
    val showPromotion: Boolean
) : RxBaseQuickAdapter<SkuPromo, BaseViewHolder>(R.layout.item_home_promotion_label, data) {

    /**
     * Visibility, background and text colour are set on every bind, so a recycled holder carries
     * nothing over from a previous item.
     */
    override fun convert(holder: BaseViewHolder, item: SkuPromo?) {
        if (item == null) {
            holder.itemView.visibility = View.GONE
            return
        }
        holder.itemView.visibility = View.VISIBLE
        val binding = getBinding(holder, ItemHomePromotionLabelBinding::bind)
        binding.apply {
            val promoTitle = item.promoTitle
            llPromotion.background =
                ContextCompat.getDrawable(mContext, R.drawable.bg_home_product_promo_label)
            promoText.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            when {
                // This branch ignores showPromotion. The text is promoTitle, or promoIconText when
                // the title is null or empty.
                item.promoType == -1 -> {
                    llPromotion.visibility = View.GONE
                    tvContent.visibility = View.VISIBLE
                    tvContent.text =
                        if (promoTitle.isNullOrEmpty()) item.promoIconText else promoTitle
                }
                // Shows promoTitle, or promoSimpleDesc when the title is null or empty. The icon
                // is loaded only when promoIconImg is non-empty.
                showPromotion -> {
                    llPromotion.visibility = View.VISIBLE
                    promoText.text = if (promoTitle.isNullOrEmpty()) {
                        item.promoSimpleDesc
                    } else {
                        promoTitle
                    }

                    //图片有值就展示，不然不展示
                    if (item.promoIconImg.isNullOrEmpty()) {
                        promoIcon.visibility = View.GONE
                    } else {
                        promoIcon.visibility = View.VISIBLE
                        ImageUtil.loadImage(promoIcon, item.promoIconImg)
                    }

                    tvContent.visibility = View.GONE
                }
                else -> {
                    llPromotion.visibility = View.GONE
                    tvContent.visibility = View.GONE
                }
            }
        }

    }
}
