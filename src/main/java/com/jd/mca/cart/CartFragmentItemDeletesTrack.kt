/*
 * For each CartSku, logs the delete event, then shows the loading indicator and disables the
 * checkout layout. The tracking happens before any UI change, and nothing here undoes the loading
 * state or the disabled layout.
 */
package com.jd.mca.cart

import com.jd.mca.api.entity.CartSku
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.functions.Consumer

class CartFragmentItemDeletesTrack(private val fragment: CartFragment) : Consumer<CartSku> {

    override fun accept(it: CartSku) {
        // shopId holds whatever CommonUtil.getWarehouseId() returns at the time of the call.
        JDAnalytics.trackEvent(
            fragment.pageId, "mca_cart_Click_delete",
            mapOf("skuID" to "${it.skuId}", "skuName" to it.skuName, "shopId" to CommonUtil.getWarehouseId())
        )
        val activity = fragment.context as BaseActivity<*>
        activity.showLoading()
        fragment.mBinding.cartCheckoutLayout.llCartCheckout.isEnabled = false
    }
}
