/*
 * Renders one promotion limit entry: an optional icon image, then a left and a right text taken
 * from the same PromotionLimitInfo.
 */
package com.jd.mca.cart.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jd.mca.api.entity.PromotionLimitInfo
import com.jd.mca.databinding.PromotionViewLayoutBinding
import com.jd.mca.util.ImageUtil

class PromotionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val mBinding = PromotionViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null data changes nothing, so the view keeps whatever it showed before.
     */
    fun setData(data: PromotionLimitInfo?) {
        data?.let { info ->
            info.promoSecKillImg?.takeIf { image -> image.isNotEmpty() }?.let { image ->
                mBinding.icon.visibility = View.VISIBLE
                // The icon is made visible before loading, so a reused view that hid it earlier
                // shows it again.
                ImageUtil.loadImage(mBinding.icon, image)
            } ?: run {
                // A null or empty image URL hides the icon with GONE, so it takes no space beside
                // the texts.
                mBinding.icon.visibility = View.GONE
            }
            // The texts are assigned even when null, which clears any earlier text.
            mBinding.leftText.text = info.promoIconText
            mBinding.rightText.text = info.promoLimitText
        }
    }

    /**
     * True only for promotionType 1 with promotionSubType 102; null info gives false.
     */
    private fun isFlashSale(info: PromotionLimitInfo?): Boolean {
        return if (info == null) {
            false
        } else {
            info.promotionType == 1 && info.promotionSubType == 102
        }
    }
}
