/*
 * Holds a user name and address; the id stays null unless one is supplied.
 */
package com.jd.mca.api.body

data class InvoiceAddressBody(
    val id:Int?=null,
    val userName: String,
    val address: String
)
