/*
 * Binds each SkuPromo to a coupon label, using the promo title, or its icon text when there is no
 * title. The text size and the label height depend on isHome.
 */
package com.jd.mca.product.widget

import android.util.TypedValue

import com.chad.library.adapter.base.BaseViewHolder
import com.jd.mca.R
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.base.RxBaseQuickAdapter
import com.jd.mca.databinding.ItemProductDetailCouponBinding
import com.jd.mca.util.SystemUtil

class CouponAdapter(data: List<SkuPromo>, val isHome: Boolean = true)
    : RxBaseQuickAdapter<SkuPromo, BaseViewHolder>(R.layout.item_product_detail_coupon, data) {

    override fun convert(holder: BaseViewHolder, item: SkuPromo?) {
        val binding = getBinding(holder, ItemProductDetailCouponBinding::bind)
        val promoTitle = item?.promoTitle
        // A null item makes text null, which becomes an empty label below.
        val text =  if (promoTitle.isNullOrEmpty() && item!= null) {
            item.promoIconText
        } else {
            promoTitle
        }
        binding.tvContent.text = text ?: ""
        // Home uses 10sp text on a 16dp-high label; otherwise it uses 12sp text on an 18dp-high
        // label.
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isHome) 10f else 12f)
        // The params are assigned back so the changed height causes a new layout pass.
        binding.tvContent.layoutParams = binding.tvContent.layoutParams.apply {
            height = SystemUtil.dip2px(mContext, if (isHome) 16f else 18f)
        }
    }
}
