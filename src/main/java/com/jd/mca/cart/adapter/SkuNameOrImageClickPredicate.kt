/*
 * Passes clicks on either a SKU's image placeholder or its name text, so either view can be
 * handled as one click type.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter.ClickItem
import io.reactivex.rxjava3.functions.Predicate

object SkuNameOrImageClickPredicate : Predicate<ClickItem> {

    override fun test(clickItem: ClickItem): Boolean {
        return clickItem.view.id == R.id.sku_iamge_placeholder
                || clickItem.view.id == R.id.sku_name_textview
    }

}
