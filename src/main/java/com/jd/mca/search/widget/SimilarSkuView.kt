/*
 * A rounded card showing one similar product's thumbnail and price. The constructor inflates the
 * layout and keeps its image and price views, and setData later fills them from an AggregateSku.
 * Calling setData again overwrites both views and the stored item.
 */
package com.jd.mca.search.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.jd.mca.R
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.ImageUtil
import com.jd.mca.util.SystemUtil
import com.jd.mca.widget.textview.TypeFaces

class SimilarSkuView : CardView {

    private var skuData: AggregateSku? = null

    private val imageView: ImageView
    private val skuPrice: TextView

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This runs after the constructors, so inflate attaches the layout to this card before the two
     * child views are looked up. Both are vals assigned only here.
     */
    init {
        val view = inflate(context, R.layout.layout_search_similar_sku, this)
        imageView = view.findViewById(R.id.iv_sku_pic)
        skuPrice = view.findViewById(R.id.tv_sku_price)

        cardElevation = 0f
        // RADIUS is passed through SystemUtil.dip2px, and the integer result becomes the corner
        // radius.
        radius = SystemUtil.dip2px(context, RADIUS).toFloat()
    }

    fun setData(data: AggregateSku) {
        skuData = data
        if (data != null) {
            // If thumbnail is null, midImg is loaded instead.
            ImageUtil.loadImage(imageView, data.thumbnail ?: data.midImg)
            // The price goes through CommonUtil.makePrice first, and the result fills the
            // common_price string resource.
            skuPrice.text = context.getString(R.string.common_price, CommonUtil.makePrice(data.price))
            skuPrice.typeface = TypeFaces.getNormalTypeFace()
        }
    }

    companion object {

        //单位dp
        private const val RADIUS = 5f
    }

}
