/*
 * Pairs an activity id with an optional sku id, which defaults to null when omitted.
 */
package com.jd.mca.components.cms

data class ActivitySkuBody(val activityId: String, val skuId: Long? = null)
