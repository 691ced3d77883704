/*
 * Opens a number-entry dialog for one cart sku and returns the cart updates built from the
 * quantities the user confirms. Each confirmation shows loading, sends an update through
 * QuantityEditsRequest and hides loading when its result arrives.
 */
package com.jd.mca.category

import com.jd.mca.R
import com.jd.mca.api.entity.CartSku
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.util.RxUtil
import com.jd.mca.widget.edit.EditNumberDialog

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

class QuantityEditsDialog(private val activity: CategoryResultActivity)
    : Function<CartSku, ObservableSource<out ColorResultEntity<Unit>>> {

    override fun apply(single: CartSku): ObservableSource<out ColorResultEntity<Unit>> {
        val dialog = EditNumberDialog(activity)
        val title = activity.getString(R.string.cart_edit_quantity_title)
        dialog.setTitle(title)
        // The upper bound is the smaller of maxBuyUnitNum and saleNum. For example, 10 and 6 give
        // 6.
        dialog.setData(single.purchaseQuantities, single.maxBuyUnitNum.coerceAtMost(single.saleNum), single.startBuyUnitNum, single.stepBuyUnitNum)


        // Limit hits are tied to the activity's lifecycle and turned into tips by
        // QuantityEditsLimitListener.
        dialog.numberReachLimited()
                .to(RxUtil.autoDispose(activity))
                .subscribe(QuantityEditsLimitListener(single, activity))
        dialog.show()

        // switchMap drops a request still in flight when the user confirms again.
        return dialog.confirms()
                .doOnNext(QuantityEditsLoading(activity))
                .switchMap(QuantityEditsRequest(single, activity))
                .doOnNext(QuantityEditsDismiss(activity))
    }
}
