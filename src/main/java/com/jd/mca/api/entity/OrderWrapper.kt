/*
 * One page of OrderEntity results, tagged with its page number and page size.
 */
package com.jd.mca.api.entity

data class OrderWrapper(
    val page: Int,
    val pageSize: Int,
    val content: List<OrderEntity>
)
