/*
 * One page of AggregateSku results with its paging counts and SKU pool id; pageList may be null.
 */
package com.jd.mca.components.cms

import com.jd.mca.api.entity.AggregateSku

data class PageSkus(
    val pageList: List<AggregateSku>?,
    val page: Int,
    val pageSize: Int,
    val totalPage: Int,
    val totalCount: Int,
    val skuPoolId: Long?
)
