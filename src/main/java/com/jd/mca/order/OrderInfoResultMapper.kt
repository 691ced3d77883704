/*
 * Unwraps an order-info response into a stream of its order, emitting one item when data is
 * present and none otherwise.
 */
package com.jd.mca.order

import com.jd.mca.R
import com.jd.mca.api.entity.ColorResultEntity
import com.jd.mca.api.entity.OrderEntity
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class OrderInfoResultMapper(private val activity: OrderDetailActivity) :
    Function<ColorResultEntity<OrderEntity>, ObservableSource<out OrderEntity>> {

    override fun apply(result: ColorResultEntity<OrderEntity>): ObservableSource<out OrderEntity> {
        // Present data wins even when success is false. The inner return exits apply directly with
        // that single item.
        return result.data?.let { data ->
            return Observable.just(data)
        } ?: run {
            // When there is no data, only a success that is not true shows the network error
            // state. A successful but empty response just completes without emitting anything.
            if (result.success != true) {
                activity.mBinding.stateView.updateState(State.ErrorState(activity.getString(R.string.error_network_tips)))
            }
            return Observable.empty()
        }
    }
}
