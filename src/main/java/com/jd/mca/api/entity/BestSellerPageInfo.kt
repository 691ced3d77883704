package com.jd.mca.api.entity

/**
 * "rid"		String	rid标识
"pvSid"		String	pvSid值
"title"		String	标题
"content"		String	内容
"shareButton"		Object	分享按钮信息
"bestSellerCateVOS"		List	畅销栏目列表页面数据
"imgUrl"		String	图片地址
 */
data class BestSellerPageInfo(
    val imgUrl: String?,
    val title: String?,
    val content:String?,
    val bestSellerCateVOS: List<BestSellerCateVOS>?,
    val shareButton: ShareInfo?,
    val rid: String? = null,
    val pvSid: String? = null
)
