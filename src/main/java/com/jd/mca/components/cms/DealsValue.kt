/*
 * Carries a deals floor's images, text, deal contents, jump link, SKUs and nested floors, plus a
 * refresh flag defaulting true.
 */
package com.jd.mca.components.cms

import com.jd.mca.api.entity.AggregateSku

data class DealsValue(
    val actPool: Int? = -1, // 活动商品池类型
    val images: List<CMSImage>?,
    val textContent: String?,
    val dealContents: List<DealsData>?,
    val jumpUrl:String?,
    val skus: List<AggregateSku>?,
    var refresh: Boolean=true,
    val dealsFloor:List<DealsSkuPoolOneRowThreeWaterfallCat>? = null,
    val abTestFloor: DealsAbTestFloor?,
)
