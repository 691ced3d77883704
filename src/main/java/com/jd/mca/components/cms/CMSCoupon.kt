/*
 * Carries one coupon's data as an entry for a multi-type list adapter; most fields are nullable,
 * and the mutable viewType decides which item type the adapter reports.
 */
package com.jd.mca.components.cms

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * viewType and innerExportExposedData are the only var fields, so only these can change after
 * construction; innerExportExposedData starts false.
 */
data class CMSCoupon(
    val showType: Int,
    val activityId: String?,
    val batchId: Long?,
    val savedRate: String?,
    val couponMode: Int,
    val couponAmount: Number?,
    val couponQuota: Number?,
    val discountMax: Number?,
    val ruleDescDetail: String?,
    val ruleDescSimple: String?,
    val discountRate: Int,
    val startTime: Long?,
    val endTime: Long?,
    val expireInDays: Int,
    val encryptedBatchId: String?,
    val validityType: Int?,
    val relativeDays: Int?,
    val batchEnd: Long?,
    val batchStart: Long?,
    var viewType: Int,
    var innerExportExposedData: Boolean = false
) : MultiItemEntity {
    /**
     * Reads viewType on each access, so assigning a new viewType also changes itemType.
     */
    override val itemType: Int
        get() = viewType

}
