/*
 * Bundles a pool name, a total count, and three nullable lists: SKUs, categories and brands.
 */
package com.jd.mca.api.entity

data class DealSearchAggregateEntity(
    val skuPoolName : String,
    val paragraph : MutableList<AggregateSku>?,
    val categoryList : MutableList<DealSearchObj>?,
    val totalNum:Int,
    val brandList : MutableList<DealSearchObj>?
)
