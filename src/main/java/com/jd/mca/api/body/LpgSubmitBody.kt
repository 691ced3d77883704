/*
 * Request body submitting a list of order entities together with an email.
 */
package com.jd.mca.api.body

import com.jd.mca.api.entity.LowestPriceGuaranteedOrderEntity

data class LpgSubmitBody(
    val applyList: List<LowestPriceGuaranteedOrderEntity>,
    val email: String
)
