/*
 * Describes one invoiced item by name, optional logo URL, two Float amounts and sale attributes.
 */
package com.jd.mca.api.entity

data class InvoiceSku(val name: String, val logoImgUrl: String?, val price: Float, val oriAmount: Float, val saleAttrs: String)
