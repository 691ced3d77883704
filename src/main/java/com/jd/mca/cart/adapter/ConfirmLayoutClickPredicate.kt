/*
 * Passes only clicks on the confirm layout view, for filtering a click stream to that target.
 */
package com.jd.mca.cart.adapter

import com.jd.mca.R
import com.jd.mca.base.RxBaseQuickAdapter.ClickItem
import io.reactivex.rxjava3.functions.Predicate

object ConfirmLayoutClickPredicate : Predicate<ClickItem> {

    override fun test(item: ClickItem): Boolean {
        return item.view.id == R.id.confirm_layout
    }
}
