/*
 * Shows the activity's loading indicator for every value received, ignoring the value itself.
 */
package com.jd.mca.category

import io.reactivex.rxjava3.functions.Consumer

internal class NoAvailableDeleteLoading(private val activity: CategoryResultActivity) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        activity.showLoading()
    }
}
