/*
 * Holds one invoice recipient record made of an Int id, a user name and an address.
 */
package com.jd.mca.api.entity

data class InvoiceInfoEntity(val id: Int, val userName: String, val address: String)
