/*
 * Receives each Unit event and discards it without side effects.
 */
package com.jd.mca.settlement

import io.reactivex.rxjava3.functions.Consumer

private object UnitIgnoreConsumer : Consumer<Unit> {
    override fun accept(unit: Unit) {}
}
