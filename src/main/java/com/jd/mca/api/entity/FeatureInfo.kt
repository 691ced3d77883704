/*
 * A single string key/value pair; the backticks let the property be named val, a Kotlin keyword.
 */
package com.jd.mca.api.entity

data class FeatureInfo(
        val key: String,
        val `val`: String
) {
}
