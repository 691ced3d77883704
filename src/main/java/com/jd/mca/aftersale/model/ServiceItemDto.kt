/*
 * Mutable data holder pairing a skuId and skuUuid with an applyNum count.
 */
package com.jd.mca.aftersale.model

data class ServiceItemDto(var skuId: Long = 0, var skuUuid: String = "",
                          var applyNum: Int = 0)
