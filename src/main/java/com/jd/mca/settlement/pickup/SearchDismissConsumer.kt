/*
 * Hides the fragment's loading indicator whenever a pickup-info search result arrives, whatever
 * its code or content. It pairs with the showLoading call in SearchLoadingConsumer.
 */
package com.jd.mca.settlement.pickup

import com.jd.mca.api.entity.CodeResultEntity
import com.jd.mca.settlement.model.PickupInfoEntity
import io.reactivex.rxjava3.functions.Consumer

class SearchDismissConsumer(private val fragment: OrderPickupStationFragment) :
    Consumer<CodeResultEntity<PickupInfoEntity>> {
    override fun accept(ignore: CodeResultEntity<PickupInfoEntity>) {
        fragment.dismissLoading()
    }
}
