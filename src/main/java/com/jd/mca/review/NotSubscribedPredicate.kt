/*
 * Filter that passes an emission only while the held SKU is not subscribed, so taps after
 * SubscribeSuccessConsumer sets the flag are dropped.
 */
package com.jd.mca.review

import com.jd.mca.api.entity.AggregateSku
import io.reactivex.rxjava3.functions.Predicate

class NotSubscribedPredicate(
    private val aggregateSku: AggregateSku
) : Predicate<Unit> {
    override fun test(it: Unit): Boolean {
        return !aggregateSku.subscribed
    }
}
