/*
 * Handles a variant or quantity choice for one item of a suit row by calling the cart API, then
 * notifies the adapter through its subjects. The input is ((chosen SKU, count), item position),
 * and the holder's current SKU and count pick the request. Each request is auto-disposed with the
 * adapter's context, which must be a LifecycleOwner or the cast throws.
 */
package com.jd.mca.cart.adapter

import androidx.lifecycle.LifecycleOwner
import com.jd.mca.api.ApiFactory
import com.jd.mca.api.body.SkuItem
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.util.CartUtil
import com.jd.mca.util.RxUtil
import io.reactivex.rxjava3.functions.Consumer

class CartSuitItemChangeConsumer(
    private val holder: CartSuitAdapter.CartSuitViewHolder,
    private val adapter: CartSuitAdapter
) : Consumer<Pair<Pair<AggregateSku, Int>, Int>> {

    override fun accept(pair: Pair<Pair<AggregateSku, Int>, Int>) {
        val originalSku = pair.first.first
        val newCount = pair.first.second
        val position = pair.second
        // A different variant is added as a new cart item; the same variant only gets its count updated
        if (originalSku.skuId != holder.currentSku) {
            ApiFactory.instance.addCart(skuId = originalSku.skuId, quantity = newCount)
                .doOnNext(AddToCartResultConsumer(sku = originalSku, count = newCount))
                .doOnNext(CartSuitAddRefreshConsumer(adapter))
                .to(RxUtil.autoDispose(adapter.pContext as LifecycleOwner))
                .subscribe { result ->
                    CartUtil.showAddToast(result, adapter.pContext)
                    if (result.success == true) {
                        // Only on success, the suit's data index (layout position minus header
                        // rows) and the item position go to the delete subject.
                        adapter.mDeleteSubject.onNext(holder.layoutPosition - adapter.headerLayoutCount to position)
                    }
                }
        } else if (newCount != holder.currentCount) {
            // Updates the existing cart line by its id at that position, with status 1.
            ApiFactory.instance.updateCart(
                skuItem = SkuItem(
                    id = holder.cartAdapter.data[position].id,
                    skuId = originalSku.skuId,
                    quantity = newCount,
                    status = 1
                )
            ).to(RxUtil.autoDispose(adapter.pContext as LifecycleOwner))
                .subscribe {
                    // Any emitted update result, whatever its content, pings the update subject.
                    adapter.mUpdateSubject.onNext(Unit)
                }
        }
    }
}
