/*
 * Holds a module's title, "more" text and link, a SKU list that can be replaced, and a single SKU,
 * all nullable.
 */
package com.jd.mca.api.entity

data class LandingModuleInfo(
    val title: String?,
    val moreText: String?,
    val moreLink: String?,
    var skuList: List<AggregateSku>?,
    val skuItem: AggregateSku?
)
