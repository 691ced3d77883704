/*
 * Passes clicks on either the sale attribute arrow or its text, so both act alike.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter.ClickItem
import io.reactivex.rxjava3.functions.Predicate

object SaleAttrClickPredicate : Predicate<ClickItem> {

    override fun test(item: ClickItem): Boolean {
        return item.view.id == R.id.sale_attr_arrow || item.view.id == R.id.sale_attr_text
    }
}
