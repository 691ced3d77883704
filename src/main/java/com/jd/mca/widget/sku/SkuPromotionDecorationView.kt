/*
 * Renders a single SKU promotion tag, choosing between a coupon text view and a promotion text
 * view by promo type. Each call hides both views first, styles the promotion view for gift or
 * non-gift use, then shows one of them with the chosen text.
 */
package com.jd.mca.widget.sku

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.jd.mca.R
import com.jd.mca.api.entity.SkuPromo
import com.jd.mca.databinding.SkuPromotionDecorationLayoutBinding
import com.jd.mca.util.SystemUtil

class SkuPromotionDecorationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                                                           defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mBinding =  SkuPromotionDecorationLayoutBinding.inflate(LayoutInflater.from(context), this)

    fun updatePromotion(promo: SkuPromo, isFixWidth: Boolean = false, isGiftItem: Boolean = true,usePromoTitle:Boolean) {
        mBinding.promoTextview.visibility = View.GONE
        mBinding.couponTextview.visibility = View.GONE
        // INVISIBLE keeps this placeholder's space so fixed-width tags line up; GONE lets the tag
        // shrink to its text.
        mBinding.tvInvisible.visibility = if (isFixWidth) View.INVISIBLE else View.GONE

        // Gift styling changes only the promotion view and fixes its height at 18dp; the coupon
        // view is left as laid out.
        if(isGiftItem) {
            mBinding.promoTextview.setBackgroundResource(R.drawable.gift_background)
            mBinding.promoTextview.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            mBinding.promoTextview.updateLayoutParams {
                height = SystemUtil.dip2px(context, 18f)
            }
        }else{
            mBinding.promoTextview.setBackgroundResource(R.drawable.gift_background_old)
            mBinding.promoTextview.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

      // Type -1 uses the coupon view and any other type uses the promotion view; both pick
      // promoTitle only when usePromoTitle is set and the title is non-empty, else promoIconText.
      if (promo.promoType == -1) {
          //优惠券
          mBinding.couponTextview.visibility = View.VISIBLE
          mBinding.couponTextview.text = if (usePromoTitle && !promo.promoTitle.isNullOrEmpty()) promo.promoTitle else promo.promoIconText
      } else {
          mBinding.promoTextview.visibility = View.VISIBLE
          mBinding.promoTextview.text = if (usePromoTitle && !promo.promoTitle.isNullOrEmpty()) promo.promoTitle else promo.promoIconText
      }
    }
}
