/*
 * Builds the confirm-then-delete stream for unavailable cart items: modal, keep only a confirm,
 * show loading, delete all out-of-stock ids, hide loading. Cancelling emits nothing.
 */
package com.jd.mca.category

import com.jd.mca.R
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.base.JD
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

internal class NoAvailableDeleteFlow(private val activity: CategoryResultActivity) : Function<Int, ObservableSource<out ColorResultEntity<Unit>>> {
    override fun apply(type: Int): ObservableSource<out ColorResultEntity<Unit>> {
        // Type 1 selects the out-of-stock title; any other value selects the other title.
        val title = activity.getString(if (type == 1) R.string.cart_dialog_delete_out_stock_title else R.string.cart_dialog_delete_down_title)
        return JD.showModal(
            activity,
            title = title,
            confirmText = activity.getString(R.string.cart_delete),
            cancelText = activity.getString(R.string.common_cancel)
        ).filter(NoAvailableDeleteConfirmed)
            .doOnNext(NoAvailableDeleteLoading(activity))
            .flatMap(NoAvailableDeleteRequest(activity.outStockList.map { it.id }.toMutableList(), activity))
            .doOnNext(NoAvailableDeleteDismiss(activity))
    }
}
