/*
 * After a subscribe response is emitted, marks the SKU as subscribed and swaps the header's
 * subscribe label for the subscribed one.
 */
package com.jd.mca.review

import android.view.View
import com.jd.mca.api.entity.AggregateSku
import com.jd.mca.api.entity.BaseResultEntity
import io.reactivex.rxjava3.functions.Consumer

class SubscribeSuccessConsumer(
    private val aggregateSku: AggregateSku,
    private val fragment: ReviewReplyListFragment
) : Consumer<BaseResultEntity> {
    override fun accept(t: BaseResultEntity) {
        // Setting this flag makes NotSubscribedPredicate filter out later subscribe taps.
        aggregateSku.subscribed = true
        fragment.mHeaderViewBinding.run {
            linearSubscribeTextview.visibility = View.GONE
            linearSubscribedTextview.visibility = View.VISIBLE
        }
    }
}
