/*
 * Maps a (suit index, item index) pair to an updateCart request that flips the addressed SKU's
 * check status, for use where an Observable per pair is expected.
 */
package com.jd.mca.cart

import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.entity.ColorResultEntity
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class CartFragmentItemChecksUpdate(private val fragment: CartFragment) : Function<Pair<Int, Int>, ObservableSource<out ColorResultEntity<Unit>>> {

    override fun apply(it: Pair<Int, Int>): ObservableSource<out ColorResultEntity<Unit>> {
        // Both indices must be in range for mCartSuits and that suit's singlePromoInfoList;
        // otherwise this throws IndexOutOfBoundsException.
        val cartSku = fragment.mCartSuits[it.first].singlePromoInfoList[it.second]
        // toggle the check state of the sku
        val skuItem = SkuItem(cartSku.id, cartSku.skuId, cartSku.purchaseQuantities, if (cartSku.status > 0) 0 else 1)
        // The id, skuId and quantity are sent unchanged; only the status differs. For example, 1
        // becomes 0, while 0 or -1 becomes 1.
        return ApiFactory.instance.updateCart(skuItem)
    }
}
