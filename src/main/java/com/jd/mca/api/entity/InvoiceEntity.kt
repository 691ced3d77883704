/*
 * Bundles one order's invoice with its SKU lines, a Float price and a Long order id.
 */
package com.jd.mca.api.entity

data class InvoiceEntity(val invoice: Invoice, val skuInfoList: List<InvoiceSku>, val initFactPrice: Float, val orderId: Long)
