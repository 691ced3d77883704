/*
 * Shows the fragment's loading indicator each time a Unit arrives; the value itself is ignored.
 */
package com.jd.mca.search

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

internal class ShowLoadingConsumer(private val fragment: SearchResultFragment) : Consumer<Unit> {
    override fun accept(page: Unit) {
        fragment.showLoading()
    }
}
