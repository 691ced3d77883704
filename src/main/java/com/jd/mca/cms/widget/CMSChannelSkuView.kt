/*
 * Shows one product tile: an image loaded with 5dp rounded corners and, when asked, a
 * CMSChannelPriceView with the price and flash flag. setData saves the URL and price in fields,
 * then passes them to the bound views.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.jd.mca.databinding.HomeChannelSkuViewBinding
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.SystemUtil

class CMSChannelSkuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr){
    private lateinit var mBinding: HomeChannelSkuViewBinding
    private var mImageUrl:String = ""
    private var mPrice:String = ""
    init {
        mBinding = HomeChannelSkuViewBinding.inflate(LayoutInflater.from(context),this)
    }

    fun setData(imageUrl:String, price:String,isFlash:Boolean, showPrice:Boolean){
        mImageUrl = imageUrl
        mPrice = price
        ImageUtil.loadImage(mBinding.ivHomeChannelSkuIcon,imageUrl, roundCorner = SystemUtil.dip2px(context,5f))
        // When showPrice is false, the price view is hidden with GONE but not updated, so it still
        // holds whatever it last showed.
        if (showPrice){
            mBinding.pvHomeChannelSkuPrice.setData(isFlash,price)
            mBinding.pvHomeChannelSkuPrice.visibility = View.VISIBLE
        }else{
            mBinding.pvHomeChannelSkuPrice.visibility = View.GONE
        }
    }

}
