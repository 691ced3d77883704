/*
 * Binds one deals list item by handing it to an optional bindingBlock, and keeps integer constants
 * that name the deals view types.
 */
package com.jd.mca.deals

import android.view.View
import com.jd.mca.components.cms.DealsEntity
import com.jd.mca.home.base.BaseView

class BaseDealsView(itemView: View,private val bindingBlock: ((dealsEntity: DealsEntity, position: Int, itemView: View) -> Unit?)? = null ) : BaseView<DealsEntity>(itemView) {

    companion object {
        const val viewTypeBanner = 1

        const val viewTypeProductList = 2
        const val viewTypeMixScroll = 3
        const val viewTypeText = 4
        const val viewTypeMixPool = 5
        const val viewTypeSkuPoolOneRowThreeWaterfall = 6
    }

    /**
     * 数据绑定
     */
    override fun onBindView(data: DealsEntity?, position: Int) {
        itemView.isFocusableInTouchMode = false
        // A null item is hidden with GONE; otherwise the block, if one was given, binds it and the
        // view is made visible.
        itemView.visibility = if(data != null){
            bindingBlock?.invoke(data!!, position, itemView)
            View.VISIBLE
        }else View.GONE
    }

}
