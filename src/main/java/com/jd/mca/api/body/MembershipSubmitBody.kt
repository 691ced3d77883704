/*
 * Combines a member id with order, shipment and SKU data into one body.
 */
package com.jd.mca.api.body

data class MembershipSubmitBody(
    val memberId: Long,
    /**
     * order info
     */
    val orderParam: OrderParam,
    /**
     * address
     */
    val shipmentParam: ShipmentParam,
    /**
     * sku list
     */
    val skuInfoList: List<SkuInfo>
)
