/*
 * Wraps exactly one non-null RedeemCodeEntity under the redeemCodeInfo property.
 */
package com.jd.mca.api.entity

data class RedeemCodeInfo(val redeemCodeInfo: RedeemCodeEntity)
