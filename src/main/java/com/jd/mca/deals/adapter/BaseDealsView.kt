/*
 * Shows a DealsEntity row through an optional caller-supplied binding block, and hides the item
 * view when the data is null.
 */
package com.jd.mca.deals.adapter

import android.view.View
import com.jd.mca.components.cms.DealsEntity
import com.jd.mca.home.base.BaseView

class BaseDealsView(itemView: View, private val bindingBlock: ((DealsEntity, Int, View) -> Unit)? = null) : BaseView<DealsEntity>(itemView) {
    companion object{
        const val viewTypeBanner = 1
        const val viewTypeProductList = 2
        const val viewTypeMixScroll = 3
        const val viewTypeText = 4
        const val viewTypeSkuPoolOneRowThreeWaterfall = 6
        const val viewTypeSkuPoolWaterfallTitle = 7
        const val viewTypeTopPick = 8
    }

    override fun onBindView(data: DealsEntity?, position: Int) {
        itemView.isFocusableInTouchMode = false
        // Null data skips the block and collapses the view to GONE, while non-null data runs the
        // block first and then sets VISIBLE.
        itemView.visibility = if (data!=null){
            bindingBlock?.invoke(data, position, itemView)
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
