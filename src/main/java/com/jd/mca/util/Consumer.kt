/*
 * Declares a one-method callback that receives a single item of type T.
 */
package com.jd.mca.util

interface Consumer<T> {
    fun accept(item: T)
}
