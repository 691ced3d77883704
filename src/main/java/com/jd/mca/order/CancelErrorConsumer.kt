/*
 * Accepts a Boolean from an Rx stream and ignores it, with no side effect.
 */
package com.jd.mca.order

import io.reactivex.rxjava3.functions.Consumer

internal object CancelErrorConsumer : Consumer<Boolean> {

    override fun accept(b: Boolean) {

    }
}
