/*
 * Sends the cart update after an increase. It reads the sku by indices, shows loading, disables
 * checkout, logs an add-to-cart analytics event, and then requests the stored quantity.
 */
package com.jd.mca.cart

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.BaseActivity
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.jd.JDAnalytics
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair
import kotlin.Unit

/**
 * 更新数量
 */
class QuantityIncreaseUpdate(private val fragment: CartFragment) : Function<Pair<Int, Int>, ObservableSource<out ColorResultEntity<Unit>>> {

    override fun apply(it: Pair<Int, Int>): ObservableSource<out ColorResultEntity<Unit>> {
        // Unlike the decrease path there is no bounds check here, so out-of-range indices throw
        // before loading or tracking happens.
        val sku = fragment.mCartSuits[it.first].singlePromoInfoList[it.second]
        val number = sku.purchaseQuantities
        (fragment.context as BaseActivity<*>).showLoading(false)
        (fragment.mBinding).cartCheckoutLayout.llCartCheckout.isEnabled = false
        // The event records the sku id as text, the warehouse id as shopId, and the sku name.
        JDAnalytics.trackEvent(
            fragment.pageId,
            "mca_cart_Click_addtocart",
            mapOf("skuID" to sku.skuId.toString(), "shopId" to CommonUtil.getWarehouseId(), "skuName" to sku.skuName)
        )
        return ApiFactory.instance.updateCart(SkuItem(sku.id, sku.skuId, number, 1))
    }
}
