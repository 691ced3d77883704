package com.jd.mca.api.entity

/**
 * "rid"		String	rid标识
"pvSid"		String	pvSid值
"title"		String	标题
"content"		String	内容
"skuVOS"		Object	商品分页数据
 */
data class BestSellerSkuPageInfo (
    val title: String?,
    val content: String?,
    val skuVOS: BestSellerSkuPageEntity?,
    val shareButton: ShareInfo?,
    val rid: String? = null,
    val pvSid: String? = null
)
