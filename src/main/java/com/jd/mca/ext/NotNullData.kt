/*
 * Wraps one value, possibly nullable, in a data class holder.
 */
package com.jd.mca.ext

data class NotNullData<T>(
    val data: T
)
