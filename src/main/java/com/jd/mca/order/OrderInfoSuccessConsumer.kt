/*
 * Applies a loaded order to the activity. It clears the first-load flag, switches the state view
 * to success, stores the order and then refreshes each section in turn.
 */
package com.jd.mca.order

import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.functions.Consumer

internal class OrderInfoSuccessConsumer(private val activity: OrderDetailActivity) : Consumer<OrderEntity> {

    override fun accept(order: OrderEntity) {
        activity.mIsFirstLoad = false
        activity.mBinding.stateView.updateState(State.SuccessState)

        // The order is stored before the refresh calls below, none of which takes the order as an
        // argument.
        activity.mOrder = order

        activity.updateStatusLayout()
        activity.mOrderPackageStatusView.update(order, true)
        activity.updateItemsLayout()
        activity.updatePriceLayout()
        activity.updateBottomLayout()
    }
}
