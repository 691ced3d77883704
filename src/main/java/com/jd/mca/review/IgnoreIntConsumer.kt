/*
 * Consumer that accepts an Int and does nothing with it.
 */
package com.jd.mca.review

import io.reactivex.rxjava3.functions.Consumer

object IgnoreIntConsumer : Consumer<Int> {
    override fun accept(integer: Int) {
    }
}
