/*
 * Carries a single barcode string, and equality and hashing follow that string.
 */
package com.jd.mca.api.body

data class StoreBuyQueryBody(
        val barcode:String
)
