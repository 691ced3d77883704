/*
 * Maps each Unit emission to the constant false.
 */
package com.jd.mca.review

import io.reactivex.rxjava3.functions.Function

object ToFalseFunction : Function<Unit, Boolean> {
    override fun apply(it: Unit): Boolean {
        return false
    }
}
