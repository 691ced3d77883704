/*
 * Wraps a single Int count held in afsReturnNum.
 */
package com.jd.mca.aftersale.model

data class AfterSaleQuantity(val afsReturnNum: Int)
