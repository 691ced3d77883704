/*
 * Pairs a list of AfterSaleState values with the current one.
 */
package com.jd.mca.aftersale.model

data class AfterSaleStatusDto(
    val allStates: List<AfterSaleState>,
    val currentState: AfterSaleState)
