/*
 * Shows a price badge in a flat card with slightly rounded corners: an optional flash icon next to
 * a formatted price. The raw price goes through CommonUtil.makePrice and the common_price string
 * resource, then CommonUtil.makePriceInfo styles it with a 0.8 factor.
 */
package com.jd.mca.cms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.jd.mca.R
import com.jd.mca.databinding.HomeChannelPriceLayoutBinding
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.textview.TypeFaces

class CMSChannelPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr){
    private lateinit var mBinding: HomeChannelPriceLayoutBinding
    init {
        mBinding = HomeChannelPriceLayoutBinding.inflate(LayoutInflater.from(context),this)
        cardElevation = 0F
        // The 2dp radius is converted to pixels, and the zero elevation removes the card shadow.
        radius = SystemUtil.dip2px(context, 2f).toFloat()
    }


    fun setData(isFlash:Boolean, price:String){
        // Each call sets the icon visibility both ways, so a reused view never keeps an old flash
        // state.
        if (isFlash){
            mBinding.iconFlash.visibility = View.VISIBLE
        }else{
            mBinding.iconFlash.visibility = View.GONE
        }
        val priceText = context.getString(R.string.common_price,CommonUtil.makePrice(price))
        mBinding.tvPrice.setTypeface(TypeFaces.getNormalTypeFace())
        mBinding.tvPrice.text = CommonUtil.makePriceInfo(priceText, 0.8f)
    }

}
