/*
 * Opens the quantity-edit dialog for one sku and turns each confirmed number into a cart update,
 * showing loading first. Because switchMap is used, a newer confirmation drops the result of an
 * earlier one.
 */
package com.jd.mca.cart

import androidx.lifecycle.LifecycleOwner
import com.jd.mca.R
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.edit.EditNumberDialog
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit
import kotlin.ranges.coerceAtMost

/**
 * 弹出数量输入弹框
 */
internal class QuantityEditDialog(private val fragment: CartFragment) :
    Function<CartSku, ObservableSource<out ColorResultEntity<Unit>>> {

    override fun apply(single: CartSku): ObservableSource<out ColorResultEntity<Unit>> {
        return EditNumberDialog(fragment.requireContext()).apply {
            setTitle(fragment.getString(R.string.cart_edit_quantity_title))
            // The upper bound is the smaller of maxBuyUnitNum and saleNum, e.g. 10 and 6 give 6.
            // startBuyUnitNum and stepBuyUnitNum follow it.
            setData(
                single.purchaseQuantities,
                single.maxBuyUnitNum.coerceAtMost(single.saleNum), single.startBuyUnitNum, single.stepBuyUnitNum
            )
            // Limit events go to EditDialogLimitTip through RxUtil.autoDispose on the host
            // context, which must be a LifecycleOwner or the cast fails.
            numberReachLimited().to(
                RxUtil.autoDispose(
                    fragment.context as LifecycleOwner
                )
            )
                .subscribe(
                    EditDialogLimitTip(
                        single, fragment
                    )
                )
            show()
        }
            .confirms()
            .doOnNext(QuantityEditLoading(fragment))
            .switchMap(QuantityEditUpdate(single))
    }
}
