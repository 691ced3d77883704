/*
 * Groups the SKU and quantity pairs for one add, and shopId defaults to null.
 */
package com.jd.mca.api.body

data class AddCartBody(
    val skuList: List<AddCartSku>,
    val shopId: Int? = null
)
