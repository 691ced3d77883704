/*
 * Holds the app-wide cart state as RxJava subjects: callers push values through the emit methods,
 * and screens subscribe through the getters, which return each subject typed as an Observable.
 * Count, SKU list, added flag and cart list use BehaviorSubject, so a new subscriber gets the
 * latest value at once. Checked count and price use PublishSubject, so a subscriber only gets
 * values emitted after it subscribes. emitCartSkus also derives the checked count, and getCartType
 * maps a shop id and the visible tabs to a tab type.
 */
package com.jd.mca.util

import android.content.Context
import com.jd.mca.R
import com.jd.mca.api.entity.CartEntity
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.CartTab
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.BaseActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

object CartUtil {

    /**
     * Carries the last cart entity with the shop id it was loaded for; either half may be null.
     */
    private val cartListChanges: BehaviorSubject<Pair<CartEntity?, Int?>> = BehaviorSubject.create()

    private val cartCountEmitter: BehaviorSubject<Int> = BehaviorSubject.create()
    private val cartCheckCountEmitter: PublishSubject<Int> = PublishSubject.create()
    private val cartPriceEmitter: PublishSubject<Float> = PublishSubject.create()
    private val cartSkusEmitter: BehaviorSubject<List<CartSku>> = BehaviorSubject.create()

    /**
     * Seeded with true, so the first subscriber is told to fetch the cart list even before any
     * emit.
     */
    private val cartAddedEmitter: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>().apply {
        onNext(true)
    }

    fun cartCountChanges(): Observable<Int> = cartCountEmitter

    fun cartCheckCountChanges(): Observable<Int> = cartCheckCountEmitter

    fun cartPriceChanges(): Observable<Float> = cartPriceEmitter

    fun cartSkusChanges(): Observable<List<CartSku>> = cartSkusEmitter

    fun cartAdded(): Observable<Boolean> = cartAddedEmitter

    /**
     * Unlike the getters above, its return type is the BehaviorSubject itself rather than
     * Observable.
     */
    fun onCartListChanges() = cartListChanges

    fun init() {
        emitCartAdded(true)
    }

    /**
     * The added flag and the cart list keep their values; emitting the empty SKU list also pushes
     * a checked count of 0.
     */
    fun clear() {
        emitCartCount(0)
        emitCartPrice(0f)
        emitCartSkus(emptyList())
    }

    fun emitCartCount(count: Int) {
        cartCountEmitter.onNext(count)
    }

    fun emitCartPrice(count: Float) {
        cartPriceEmitter.onNext(count)
    }

    fun emitCartAdded(needGetCartList: Boolean) {
        cartAddedEmitter.onNext(needGetCartList)
    }

    /**
     * A cart change made outside the cart pages (e.g. buy again): the cart list is fetched again.
     */
    fun emitOtherCartChanged() = emitCartAdded(true)

    /**
     * Subscribers see the list before the checked count. Example: quantities 2 (status 1), 5
     * (status 0) and 3 (status 1) give 5; an empty list gives 0.
     */
    fun emitCartSkus(skus: List<CartSku>) {
        cartSkusEmitter.onNext(skus)
        // 勾选SKU的购买数量合计
        var count = 0
        skus.forEach {
            if (it.status == 1) {
                count += it.purchaseQuantities
            }
        }
        cartCheckCountEmitter.onNext(count)
    }

    fun emitCartList(data: CartEntity?, shopId: Int?) {
        cartListChanges.onNext(Pair(data, shopId))
    }

    /**
     * A null success counts as failure; if context is not a BaseActivity, no toast is shown.
     */
    fun showAddToast(result: ColorResultEntity<Unit?>, context: Context) {
        if (result.success == true) {
            (context as? BaseActivity<*>)?.toast(context.getString(R.string.toast_added_to_cart), TOAST_TYPE_SUCCESS)
        } else {
            (context as? BaseActivity<*>)?.toast(result.getCartMsg(context), TOAST_TYPE_ERROR)
        }
    }

    /**
     * At most one tab gives (0, null). With a shopId, only its non-null state matters: the first
     * tab with a warehouseId decides, where none gives 0, index 0 gives 1 and a later index gives
     * 2, paired with that id. Without a shopId, the first tab lacking a warehouseId decides the
     * same way and the id is always null. Example: tabs [no id, "W1"] give (2, "W1") with a shopId
     * and (1, null) without one.
     */
    fun getCartType(shopId: Int?, cartTabs: List<CartTab>): Pair<Int, String?> {
        return when (cartTabs.size) {
            0, 1 -> {
                Pair(0, null)
            }
            else -> {
                if (shopId != null) {
                    val cartMallWarehouseId = cartTabs.firstOrNull { it.warehouseId != null }?.warehouseId
                    val cartMallIndex = cartTabs.run {
                        var index = 0
                        var num = -1
                        for (tab in this) {
                            if (tab.warehouseId != null) {
                                num = index
                                break
                            }
                            index += 1
                        }
                        num
                    }
                    when {
                        // 并没有进仓购物车，只有NOW/FRESH模块
                        cartMallIndex == -1 -> {
                            Pair(0, null)
                        }
                        // 进仓购物车在显示列表的第一位
                        cartMallIndex == 0 -> {
                            Pair(1, cartMallWarehouseId)
                        }
                        // 进仓购物车没有在显示列表的第一位
                        else -> {
                            Pair(2, cartMallWarehouseId)
                        }
                    }
                } else {
                    // 无shopId时按第一个没有warehouseId的tab定位
                    val cartMallWarehouseId: String? = null
                    val cartMallIndex = cartTabs.indexOfFirst { it.warehouseId == null }
                    when {
                        cartMallIndex == -1 -> {
                            Pair(0, null)
                        }
                        cartMallIndex == 0 -> {
                            Pair(1, cartMallWarehouseId)
                        }
                        else -> {
                            Pair(2, cartMallWarehouseId)
                        }
                    }
                }
            }
        }
    }

}
