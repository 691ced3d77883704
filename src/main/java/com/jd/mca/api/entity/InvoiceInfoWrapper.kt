/*
 * Wraps a list of invoice info records so they travel as one object.
 */
package com.jd.mca.api.entity

data class InvoiceInfoWrapper(val infoList: List<InvoiceInfoEntity>)
