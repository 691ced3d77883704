/*
 * Wraps a single nullable location string and carries no other data.
 */
package com.jd.mca.aftersale.model

data class AfterSaleSender(
    val userLocation: String?
)
