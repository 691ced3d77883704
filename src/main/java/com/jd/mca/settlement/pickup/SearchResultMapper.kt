/*
 * Turns a pickup-info API result into either one PickupInfoEntity or no item at all. Along the way
 * it shows the result panel and sets the success, empty or error state on the fragment. Steps
 * after this mapper therefore see only successful results that carry data.
 */
package com.jd.mca.settlement.pickup

import android.view.View
import com.jd.mca.R
import com.jd.mca.api.entity.CodeResultEntity
import com.jd.mca.api.entity.isSuccessful
import com.jd.mca.settlement.model.PickupInfoEntity
import com.jd.mca.widget.stateview.State
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class SearchResultMapper(
    private val fragment: OrderPickupStationFragment,
    private val pageNum: Int
) : Function<CodeResultEntity<PickupInfoEntity>, ObservableSource<out PickupInfoEntity>> {

    override fun apply(result: CodeResultEntity<PickupInfoEntity>): ObservableSource<out PickupInfoEntity> {
        // The result panel becomes visible for every outcome, before the code is checked.
        fragment.mBinding.layoutPickupResult.visibility = View.VISIBLE
        // A success code with null data goes to the failure branch.
        return if (result.code_2.isSuccessful() && result.data != null) {
            fragment.emptyView.updateState(State.SuccessState)
            Observable.just(result.data)
        } else {
            // Code 9999 is shown as an empty result with the keyword tip, not as an error.
            if (9999 == result.code_2) {
                fragment.showEmpty(
                    pageNum,
                    fragment.getString(
                        R.string.order_confirm_pickup_start_point_search_empty_tip,
                        fragment.mapSearchKeyword
                    )
                )
            } else {
                // Other failures show the server message, or the generic API error text when msg
                // is null.
                fragment.showError(
                    pageNum,
                    result.msg ?: fragment.getString(R.string.common_api_error)
                )
            }
            // Returning an empty source means neither an item nor an error reaches downstream for
            // this result.
            Observable.empty()
        }
    }
}
