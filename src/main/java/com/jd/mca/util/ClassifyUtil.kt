/*
 * Maps "SELF" to 1, "DELIVERY" to 2 and any other string to 0.
 */
package com.jd.mca.util

object ClassifyUtil {
    fun makeClassifyType(str: String): Int {
        return when (str) {
            "SELF" -> 1
            "DELIVERY" -> 2
            else -> 0
        }
    }
}
