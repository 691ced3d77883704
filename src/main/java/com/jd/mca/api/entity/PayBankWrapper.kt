/*
 * Pairs a bank list with an optional recently used bank, which can be reassigned later.
 */
package com.jd.mca.api.entity

data class PayBankWrapper(
    val bankMOS: List<PayBankEntity>,
    var recentlyUsed:  PayBankEntity?
)
