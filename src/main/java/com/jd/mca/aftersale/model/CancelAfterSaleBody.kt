/*
 * Wraps the serviceId that cancelAfterSale posts as its request body.
 */
package com.jd.mca.aftersale.model

data class CancelAfterSaleBody(val serviceId: Long)
