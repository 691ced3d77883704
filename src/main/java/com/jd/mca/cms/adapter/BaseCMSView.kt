/*
 * Holds the CMS view-type codes and wraps any floor widget in a RecyclerView holder. The holder's
 * binding is a lambda supplied by the adapter that created it: onBindView hands the entity and
 * position to that lambda and shows the row, or hides the row when there is no data.
 */
package com.jd.mca.cms.adapter

import android.view.View
import com.jd.mca.components.cms.CMSEntity
import com.jd.mca.home.base.BaseView

class BaseCMSView(itemView: View, private val bindingBlock: ((data: CMSEntity, position: Int, itemView: View) -> Unit)? = null) :
    BaseView<CMSEntity>(itemView) {
    /**
     * The same numbers appear as literals in CMSAdapter.getItemViewType and doCreateViewHolder, so
     * a changed value must be changed in both places.
     */
    companion object {
        const val viewTypeCommitment = 1
        const val viewTypeBanner = 2
        const val viewTypeCategory = 3
        const val viewTypeFlashNew = 19
        const val viewTypeChannel = 18
        const val viewTypeMemberBanner = 7
        const val viewTypeCategoryNew = 23
        const val viewTypeCategoryNewNL3 = 33
        const val viewTypeCategoryNewNL4 = 34
        const val viewTypeImageOne = 8
        const val viewTypeImageTwo = 9
        const val viewTypeImageThree = 10
        const val viewTypeProductList = 11
        const val viewTypeVerticalProductList = 12
        const val viewTypeSkuWaterfall = 14
        const val viewTypeSkuOneRowTwoLoadMore = 15
        const val viewTypeSkuPoolOneRowTwoWaterfall = 16
        const val viewTypeTitleText = 20
        const val viewTypeMixScroll = 21
        const val viewTypeNewUserWaterfall = 25
        const val viewTypeImageTop = 26
        const val viewTypeHorizontalScrollWithBack = 28
        const val viewTypeHorizontalImageScrollView = 29
        const val viewTypeLowPriceView = 30
        const val viewTypePromotions = 32
        const val viewTypeOrderAgainView = 31
        const val viewTypeNewTextView = 35
        const val viewTypeCouponManual = 36
    }

    /**
     * A null entity sets the row to GONE and skips bindingBlock; a non-null one runs the block
     * before the row becomes VISIBLE. A holder built without a block only toggles visibility.
     */
    override fun onBindView(data: CMSEntity?, position: Int) {
        itemView.isFocusableInTouchMode = false
        itemView.visibility =
            if (data != null) {
                bindingBlock?.invoke(data, position, itemView)
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
