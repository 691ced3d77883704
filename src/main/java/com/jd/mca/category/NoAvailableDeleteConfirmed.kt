/*
 * Keeps only confirmed modal answers, so a cancel never reaches the delete.
 */
package com.jd.mca.category

import io.reactivex.rxjava3.functions.Predicate

internal object NoAvailableDeleteConfirmed : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
