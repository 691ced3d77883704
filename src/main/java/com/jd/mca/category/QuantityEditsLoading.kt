/*
 * Shows the activity's loading indicator for each confirmed quantity and ignores the value itself.
 */
package com.jd.mca.category

import io.reactivex.rxjava3.functions.Consumer

class QuantityEditsLoading(private val activity: CategoryResultActivity) : Consumer<Int> {

    override fun accept(t: Int) {
        activity.showLoading()
    }
}
