/*
 * Builds the confirm-then-delete flow for unavailable cart items. It picks a message and an id
 * list by the given code, shows a modal, and on confirmation shows loading and sends the delete
 * request.
 */
package com.jd.mca.cart

import com.jd.mca.R
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.JD
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

/**
 * 弹出确认弹框
 */
class NoAvailableDeleteDialog(private val fragment: CartFragment) :
    Function<Int, ObservableSource<out ColorResultEntity<Unit>>> {

    override fun apply(i: Int): ObservableSource<out ColorResultEntity<Unit>> {
        // Code 1 selects the out-of-stock message and list; any other value selects the down list.
        val message = fragment.getString(if (i == 1) {
            R.string.cart_dialog_delete_out_stock_title
        } else {
            R.string.cart_dialog_delete_down_title
        })
        // The ids are copied into a new list when apply runs, so items added to the fragment's
        // lists after the modal opens are not deleted.
        val toDeleteList = if (i == 1) {
            fragment.outStockList.map { it.id }
        } else {
            fragment.downList.map { it.id }
        }
        return JD.showModal(
            fragment.requireContext(),
            message,
            confirmText = fragment.getString(R.string.cart_delete),
            cancelText = fragment.getString(R.string.common_cancel),
        )
            .filter(CartFragmentNoAvailableDeleteTest)
            .doOnNext(CartFragmentNoAvailableDeleteLoading(fragment))
            .flatMap(NoAvailableDeleteCart(toDeleteList))
    }

}
