/*
 * Carries one Long service id in a data class compared by value.
 */
package com.jd.mca.aftersale.model

data class AfterSaleApplyEntity(val serviceId: Long)
