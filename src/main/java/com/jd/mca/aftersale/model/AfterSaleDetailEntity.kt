/*
 * Gathers an after-sale record's states, SKUs, postal, return, sender, refund, quantity, pending
 * and service parts into one data class of read-only properties.
 */
package com.jd.mca.aftersale.model

/**
 * No property has a default, so every argument must be passed; allStates, currentState,
 * afsDetailSkuInfos and afsServiceVM can never be null.
 */
data class AfterSaleDetailEntity(val appCancelBtnStat: Int,
                                 val needPostalInfo: Boolean,
                                 val afsPostalDto: AfterSalePostalEntity?,
                                 val allStates: List<AfterSaleState>,
                                 val currentState: AfterSaleState,
                                 val afsReturnVM: AfterSaleReturn?,
                                 val afsSenderAddressVM: AfterSaleSender?,
                                 val afsDetailSkuInfos: List<AfterSaleSku>,
                                 val afsRefundVM: AfterSaleRefund?,
                                 val afsDetailReturnQuantityInfo: AfterSaleQuantity?,
                                 val afsPendingVM: AfterSalePending?,
                                 val afsServiceVM: AfterSaleService)
