/*
 * Holds a text with an Int type; neither field accepts null.
 */
package com.jd.mca.api.entity

data class SkuPromise(val text: String, val type: Int)
