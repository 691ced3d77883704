/*
 * Handles a variation click by logging an analytics event, storing the SKU and quantity on the
 * holder, showing the variation pop-up for them, then emitting the click position.
 */
package com.jd.mca.cart.adapter

import android.view.View
import com.jd.mca.base.RxBaseQuickAdapter.ClickItem
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer

class VariationClickConsumer(
    private val adapter: CartSuitAdapter, private val holder: CartSuitAdapter.CartSuitViewHolder, private val view: View
) : Consumer<ClickItem> {

    override fun accept(clickItem: ClickItem) {
        // The click position indexes the holder's cart list directly, with no header rows
        // subtracted.
        val parameter = mapOf("skuID" to holder.cartAdapter.data[clickItem.position].skuId.toString())
        JDAnalytics.trackEvent(adapter.pageId, "mca_cart_Click_variations", parameter)
        // The pop-up is opened with these holder fields, so they are set before it is shown.
        holder.currentSku = holder.cartAdapter.data[clickItem.position].skuId
        holder.currentCount = holder.cartAdapter.data[clickItem.position].purchaseQuantities
        holder.mProductVariationPopUpWindow.showMiniSkuFromCart(view, adapter.pContext, holder.currentSku, holder.currentCount)
        adapter.mPositionSubject.onNext(clickItem.position)
    }

}
