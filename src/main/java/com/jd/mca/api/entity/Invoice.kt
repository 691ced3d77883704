/*
 * Pairs an invoice file URL with its invoice time, both kept as plain strings.
 */
package com.jd.mca.api.entity

data class Invoice(val fileUrl: String, val invoiceTime: String)
