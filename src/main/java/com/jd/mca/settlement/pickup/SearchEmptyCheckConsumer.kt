/*
 * Checks a search page that has data: an empty origin list shows the empty state with the keyword
 * in its tip; otherwise the page becomes the fragment's current page.
 */
package com.jd.mca.settlement.pickup

import com.jd.mca.R
import com.jd.mca.settlement.model.PickupInfoEntity
import io.reactivex.rxjava3.functions.Consumer

class SearchEmptyCheckConsumer(
    private val fragment: OrderPickupStationFragment,
    private val pageNum: Int
) : Consumer<PickupInfoEntity> {

    override fun accept(result: PickupInfoEntity) {
        if (result.originInfoList.isEmpty()) {
            fragment.showEmpty(
                pageNum,
                fragment.getString(
                    R.string.order_confirm_pickup_start_point_search_empty_tip,
                    fragment.mapSearchKeyword
                )
            )
        } else {
            // mPageNum only advances on non-empty pages, so an empty page 3 leaves it at 2.
            fragment.mPageNum = pageNum
        }
    }

}
