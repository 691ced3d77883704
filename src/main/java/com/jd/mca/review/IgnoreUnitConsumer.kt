/*
 * Consumer that receives Unit values and performs no action on them.
 */
package com.jd.mca.review

import io.reactivex.rxjava3.functions.Consumer

object IgnoreUnitConsumer : Consumer<Unit> {
    override fun accept(t: Unit) {
    }
}
