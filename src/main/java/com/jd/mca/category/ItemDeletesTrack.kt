/*
 * Before a single-sku delete, logs a delete-click analytics event with sku id, name and shop id,
 * then shows loading; shopId is null in the map when the activity has none.
 */
package com.jd.mca.category

import com.jd.mca.api.entity.CartSku
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer

internal class ItemDeletesTrack(private val activity: CategoryResultActivity) : Consumer<CartSku> {
    override fun accept(it: CartSku) {
        JDAnalytics.trackEvent(activity.pageId, "mca_cart_Click_delete", mapOf("skuID" to "${it.skuId}", "skuName" to it.skuName, "shopId" to activity.mShopId?.toString()))
        activity.showLoading()
    }
}
