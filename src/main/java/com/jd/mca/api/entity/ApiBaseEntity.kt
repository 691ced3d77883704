/*
 * Treats an Int status code as success only when it equals zero.
 */
package com.jd.mca.api.entity

fun Int.isSuccessful(): Boolean = this == 0
