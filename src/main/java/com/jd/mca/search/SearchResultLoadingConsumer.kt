/*
 * Shows the activity's loading indicator each time the stream emits.
 */
package com.jd.mca.search

import io.reactivex.rxjava3.functions.Consumer

internal class SearchResultLoadingConsumer(
        private val activity: SearchResultActivity
) : Consumer<Unit> {

    override fun accept(t: Unit) {
        activity.showLoading()
    }

}
