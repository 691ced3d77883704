/*
 * Consumes each integer and discards it with no side effect.
 */
package com.jd.mca.settlement

import io.reactivex.rxjava3.functions.Consumer

private object IntegerIgnoreConsumer : Consumer<Int> {
    override fun accept(integer: Int) {}
}
