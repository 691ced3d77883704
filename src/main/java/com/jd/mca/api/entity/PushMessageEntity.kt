/*
 * Holds one push message: eight required non-null strings, nullable string fields that can be
 * reassigned after construction, and an optional nested message of the same type.
 */
package com.jd.mca.api.entity

/**
 * extras makes the type recursive; the nesting ends at the first null extras, and generated
 * equals, hashCode and toString walk the whole chain.
 */
data class PushMessageEntity(val LAUNCH_FROM_NOTIFICATION: String,
                             val body: String,
                             val deviceTokenSrc: String,
                             val echo: String,
                             val flowId: String,
                             val msgId: String,
                             val msgType: String,
                             val title: String,
                             var messageType: String?,
                             var markType: String?,
                             var xm_topicCode: String?,
                             var landPageUrl: String?,
                             var membershipId: String?,
                             var businessType: String?,
                             var xm_systemTypeId: String?,
                             var xm_treeId: String?,
                             var orderId: String?,
                             var skuId: String?,
                             var spaceId: String?,
                             val extras: PushMessageEntity?)
