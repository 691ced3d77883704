/*
 * Holds the input for an after-sale application in a data class whose properties all have
 * defaults, so it can be built with no arguments.
 */
package com.jd.mca.aftersale.model

/**
 * Only serviceDto is read-only; all other properties are var, and lists start empty while nullable
 * ones start null.
 */
data class AfterSaleApplyBody(var serviceItemDtos: List<ServiceItemDto> = emptyList(),
                              val serviceDto: ServiceDto = ServiceDto(),
                              var deliveryDate: String? = null,
                              var addressId: Long? = null,
                              var returnToStoreDate: String? = null,
                              var siteCode: String? = null,
                              var fileUrls: List<String> = emptyList(),
                              var serialNumbers: List<String> = emptyList(),
)
